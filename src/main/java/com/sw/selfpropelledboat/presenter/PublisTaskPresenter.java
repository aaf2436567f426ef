/*
 * Loads the skill list for the publish-task screen through PublisTaskModel on the IO-to-main
 * scheduler, bound to the view's lifetime. Status 200 hands the whole response to onSuccessSkiil,
 * and other statuses pass the server message to onFailure.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IPublishTaskContract;
import com.sw.selfpropelledboat.model.PublisTaskModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class PublisTaskPresenter extends BasePresenter<IPublishTaskContract.IPublishTaskView> implements IPublishTaskContract.IPublishTaskPresenter {

    PublisTaskModel mModel = new PublisTaskModel();

    @Override
    public void selectSkiil() {
        mModel.requestSkill()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onSuccessSkiil(bean);
                    } else {
                        mView.onFailure(bean.getMsg());
                    }

                }, throwable -> mView.onServerError(throwable));
    }
}
