/*
 * Defines the model, view and presenter roles for the final publish-task form. The view supplies
 * every form value through getters and receives empty-field, city and failure callbacks. The
 * model's one network call returns an RxJava Observable of BaseBean.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LocationBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 发布任务最后一步
 */

public interface IPublishTaskFinalContract {

    interface IPublishTaskFinalModel {

        Observable<BaseBean> address(String city, String address);
    }

    interface IPublishTaskFinalView extends BaseView {

        String getTaskTitle();

        void onTaskTitleEmpty();

        String getTaskContent();

        void onTaskContentEmpty();

        List<String> getTaskPic();

        void onTaskPicEmpty();

        int getTaskIsLocal();

        int getTaskSkiilId();

        int getTaskModel();

        String getTaskLocation();

        String getLog();

        String getLat();

        /**
         * There are two city callbacks: this one takes a single city string, while
         * onParseCitySuccess takes a list of LocationBean.
         */
        void onTaskCity(String city);

        void onParseCitySuccess(List<LocationBean> cities);

        void fail(String message);

        String getSort();

        String getItem();
    }

    interface IPublishTaskFinalPresenter {

        void getCity();

        void onNext();

        void parseCityJson();

        /**
         * maxNum is passed as given; this signature sets no limit on its value.
         */
        void selectPhoto(int maxNum);
    }

}
