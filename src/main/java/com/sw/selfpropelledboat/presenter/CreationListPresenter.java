/*
 * Requests the skill list for the publish-task view through CreationListModel, applying
 * RxScheduler.obsIoMain and binding the subscription to the view's lifetime. A status of 200
 * passes the whole response to onSuccessSkiil, any other status sends its message to onFailure,
 * and thrown errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IPublishTaskContract;
import com.sw.selfpropelledboat.model.CreationListModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class CreationListPresenter extends BasePresenter<IPublishTaskContract.IPublishTaskView> implements IPublishTaskContract.IPublishTaskPresenter {
    CreationListModel mModel;

    public CreationListPresenter() {
        mModel = new CreationListModel();
    }

    @Override
    public void selectSkiil() {
        mModel.requestSkill()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onSuccessSkiil(result);
                    } else {
                        mView.onFailure(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
