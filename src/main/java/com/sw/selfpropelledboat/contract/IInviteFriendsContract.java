/*
 * Declares the contract for invite codes. The presenter fetches the user's own code or submits
 * one, and the view supplies the code and receives results, failures or an empty-input message.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.IntviteFriendsBean;

import io.reactivex.Observable;

public interface IInviteFriendsContract {
    interface IInviteFriendsPresenter {
        void getInviteCode();

        /**
         * Takes no arguments; the model's inputInviteCode needs a String code, which the view's
         * getCode can supply.
         */
        void inputInviteCode();
    }

    interface IInviteFriendsView extends BaseView {
        void onInviteCode(IntviteFriendsBean data);

        void onInviteSuccess(String result);

        String getCode();

        void onFailure(String result);

        /**
         * Separate from onFailure, so a blank code can be reported without a request.
         */
        void onEmpty(String result);
    }


    interface IInviteFriendsModel {
        Observable<IntviteFriendsBean> getInviteCode();

        Observable<BaseBean> inputInviteCode(String code);
    }
}
