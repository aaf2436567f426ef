/*
 * Declares the first step of editing a service. The view supplies title, content and picture list
 * and has one callback per failed field check. The model fetches a ServiceDetailsBean by id, and
 * the view can take its DataBean through onDetailsSuccess and hand it back through getDataBean.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.PicListBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;

import io.reactivex.Observable;

import java.util.List;

public interface IUpdateServiceFirstStepContract {
    interface IUpdateServiceFirstStepView extends BaseView {
        String getServiceTitle();

        String getServiceContent();

        List<PicListBean> getServiceList();

        void onServiceTitleEmpty();

        void onServiceContentEmpty();

        void onServiceContentFile();

        void onDetailsSuccess(ServiceDetailsBean.DataBean s);

        ServiceDetailsBean.DataBean getDataBean();

        void onFailure(String message);
    }

    interface IUpdateServiceFirstStepPresenter {
        void next();

        void selectPhoto(int position);

        void serviceDetails(String serviceId);
    }

    interface IPublishServiceFirstStepModel {
        /**
         * The id is a String, matching the presenter's serviceDetails parameter.
         */
        Observable<ServiceDetailsBean> serviceDetails(String serviceId);
    }
}
