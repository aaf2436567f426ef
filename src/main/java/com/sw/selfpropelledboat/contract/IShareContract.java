/*
 * Defines the model, view and presenter roles for sharing. The model loads a creation, service,
 * task or user home by id, each as its own bean type, and records the share itself. The view has
 * one success callback for each loaded type. Every presenter method returns void, so results reach
 * the caller through those callbacks or onFaliure.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.CreativeDetailsBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;

import io.reactivex.Observable;

/**
 * 分享 MVP
 */

public interface IShareContract {

    interface IShareModle {

        Observable<CreativeDetailsBean> creationDetails(String activityId);

        Observable<ServiceDetailsBean> serviceDetails(String activityId);

        Observable<TaskDetailsBean> taskDetails(String activityId);

        Observable<MineHomeBean> mineMessage(String userId);

        /**
         * Takes type and id as ints and the platform as a String; the three detail loaders take
         * the id as a String instead.
         */
        Observable<BaseBean> share(int type, int id, String platformType);
    }


    interface IShareView extends BaseView {

        /**
         * The parameter is a MineHomeBean.DataBean even though it is named activityId.
         */
        void onMyHomeSuccess(MineHomeBean.DataBean activityId);

        void onCreationSuccess(CreativeDetailsBean.DataBean dataBean);

        void onFaliure(String message);

        void onTaskSuccess(TaskDetailsBean.DataBean dataBean);

        void onServiceSuccess(ServiceDetailsBean.DataBean dataBean);

        void onShareSuccess(String msg);
    }



    interface ISharePresenter {
        void creationDetails(String activityId);
        void  serviceDetails(String activityId);
        void  taskDetails(String activityId);
        void  requestMyHome(String userId);
        /**
         * Passes the same three values as the model's share call.
         */
        void onShare(int type,int id,String platformType);
    }
}
