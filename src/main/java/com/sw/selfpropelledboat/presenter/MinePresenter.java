/*
 * Fetches the personal-page data through MineModel.indexPersonal and reports back to the mine
 * view. A status of 200 passes the whole reply object to onPersonalSuccess, any other status sends
 * only its message to onPersonalFail, and a failed stream goes to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IMineContract;
import com.sw.selfpropelledboat.model.MineModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class MinePresenter extends BasePresenter<IMineContract.IMineView> implements IMineContract.IMinePresenter {

    MineModel mModel = new MineModel();

    @Override
    public void RequestPersonal() {
        mModel.indexPersonal()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(personalBean -> {
                    if (personalBean.getStatus() == 200) {
                        mView.onPersonalSuccess(personalBean);
                    } else {
                        mView.onPersonalFail(personalBean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }
}
