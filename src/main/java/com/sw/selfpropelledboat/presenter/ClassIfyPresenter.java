/*
 * Loads the skill categories. On status 200 the whole response bean goes to onSuccessSkiil, other
 * statuses go to onFailure and errors to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IClassIfyContract;
import com.sw.selfpropelledboat.model.ClassIfyModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class ClassIfyPresenter extends BasePresenter<IClassIfyContract.IClassIfyView> implements IClassIfyContract.IClassIfyPresenter {

    ClassIfyModel mModel = new ClassIfyModel();

    @Override
    public void selectSkiil() {
        // Unlike the other presenters, this passes the full response to the view rather than only
        // its data.
        mModel.requestSkill()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onSuccessSkiil(bean);
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }
}
