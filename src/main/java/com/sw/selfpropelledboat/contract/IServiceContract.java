/*
 * Defines the presenter, model and view roles for the service home screen. It covers a hot-service
 * list and recommendations filtered by a service type. Each is an Observable in the model and a
 * list callback on the view.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.RecommendServiceBean;
import com.sw.selfpropelledboat.bean.ServiceBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 服务 MVP
 */

public interface IServiceContract {

    interface IServicePresenter {

        void hotService();

        /**
         * serviceType is passed through with the same int type the model's recommendForYou takes.
         */
        void recommendForYou(int serviceType);
    }

    interface IServiceModle {

        Observable<ServiceBean> hotService();

        Observable<RecommendServiceBean> recommendForYou(int serviceType);
    }

    interface IServiceView extends BaseView {

        void onFail(String failure);

        void onServiceSuccess(List<ServiceBean.DataBean> serviceTop);

        void onRecommendService(List<RecommendServiceBean.DataBean> dataList);
    }

}
