/*
 * Declares the contract for a profile page with certification details. The presenter can load the
 * user's own home data or another user's, the view receives MyHome objects or a failure String,
 * and the model fetches the own-profile data as a BaseBean wrapping MyHome.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.MyHome;

import io.reactivex.Observable;

import java.util.List;

public interface ICertificationContract {
    interface ICertificationPresenter {
        void requestMyHome(String type);

        /**
         * Has a separate view callback, onOthersSuccess, so the view can tell another user's
         * profile apart from its own.
         */
        void requestOthers(String type);
    }

    interface ICertificationView extends BaseView {
        void onMyHomeSuccess(MyHome result);

        void onOthersSuccess(MyHome result);

        void onParseCitySuccess(List<LocationBean> locationBeanList);

        void failure(String result);
    }


    interface ICertificationModel {
        /**
         * Wraps MyHome in BaseBean while the view callbacks take MyHome itself, so the payload is
         * taken out of the wrapper before the view sees it.
         */
        Observable<BaseBean<MyHome>> requestMyHome(String type);

    }
}
