/*
 * Fetches a user's home profile through EditDataModel, either for the current user or for someone
 * else. Both methods call the same requestMyHome endpoint and differ only in the view callback
 * that receives the data. The view therefore tells its own profile from another's by which
 * callback fires. Non-200 statuses go to failure and errors to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ICertificationContract;
import com.sw.selfpropelledboat.model.EditDataModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class CertificationPresenter extends BasePresenter<ICertificationContract.ICertificationView> implements ICertificationContract.ICertificationPresenter {

    private EditDataModel mModel;

    public CertificationPresenter() {
        this.mModel = new EditDataModel();
    }

    @Override
    public void requestMyHome(String userId) {
        mModel.requestMyHome(userId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onMyHomeSuccess(bean.getData());
                    } else {
                        mView.failure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void requestOthers(String usrId) {
        // Same model call as requestMyHome. Only the success callback, onOthersSuccess, is
        // different.
        mModel.requestMyHome(usrId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onOthersSuccess(bean.getData());
                    } else {
                        mView.failure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }
}
