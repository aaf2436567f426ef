/*
 * Handles invitation codes: it fetches the user's own invite data and submits a code the user
 * entered, both through InviteFriendsModel. A status of 200 sends the result to the view, which is
 * the whole response bean when fetching and the server message when submitting. Any other status
 * sends the message to onFailure, and stream errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IInviteFriendsContract;
import com.sw.selfpropelledboat.model.InviteFriendsModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class InviteFriendsPresenter extends BasePresenter<IInviteFriendsContract.IInviteFriendsView> implements IInviteFriendsContract.IInviteFriendsPresenter {
    private InviteFriendsModel mModel;

    public InviteFriendsPresenter() {
        mModel = new InviteFriendsModel();
    }


    @Override
    public void inputInviteCode() {
        String code = mView.getCode();
        // Only the length is checked, and getCode must not return null since length() is called on
        // it. Codes under six characters stop with a prompt and no request, while longer ones are
        // sent as they are: "12345" is refused and "1234567" goes to the server.
        if (code.length() < 6) {
            mView.onEmpty("请输入六位邀请码!");

        } else {
            mModel.inputInviteCode(code)
                    .compose(RxScheduler.obsIoMain())
                    .as(mView.bindAutoDispose())
                    .subscribe(baseBean -> {
                        if (baseBean.getStatus() == 200) {
                            mView.onInviteSuccess(baseBean.getMsg());
                        } else {
                            mView.onFailure(baseBean.getMsg());
                        }
                    }, throwable -> mView.onServerError(throwable));
        }
    }

    @Override
    public void getInviteCode() {

        mModel.getInviteCode()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(intviteFriendsBean -> {
                    if (intviteFriendsBean.getStatus() == 200) {
                        mView.onInviteCode(intviteFriendsBean);
                    } else {
                        mView.onFailure(intviteFriendsBean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
