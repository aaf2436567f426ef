/*
 * Loads the current user's skill labels for the label view through MineLabelModel.mySkill. A reply
 * with status 200 hands its data to onLabelList, any other status passes the server message to
 * onFail, and an error in the stream itself goes to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IMineLabelContract;
import com.sw.selfpropelledboat.model.MineLabelModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class MineLabelPresenter extends BasePresenter<IMineLabelContract.IMineLabelView> implements IMineLabelContract.IMineLabelPresenter {

    private MineLabelModel model = new MineLabelModel();

    @Override
    public void mySkill() {
        // mView is used as soon as the call starts, so the view must be attached before mySkill
        // runs.
        model.mySkill()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        mView.onLabelList(bean.getData());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }
}
