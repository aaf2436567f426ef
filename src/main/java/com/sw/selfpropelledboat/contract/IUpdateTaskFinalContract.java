/*
 * Declares the final step of editing a task. The view exposes the entered title, content,
 * pictures, location and coordinates, and has one callback per empty field, as well as callbacks
 * for the city name, parsed LocationBean entries and loaded task details. The presenter can load
 * details by task id, request the city, parse city data and move on, while the model returns
 * Observables for an address lookup and for task details.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.PicListBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;

import io.reactivex.Observable;

import java.util.List;

public interface IUpdateTaskFinalContract {

    interface IUpdateTaskFinalView extends BaseView {

        int getTaskModel();

        String getTaskTitle();

        String getTaskContent();

        void onTaskTitleEmpty();

        void onTaskContentEmpty();

        void onTaskPicEmpty();

        List<PicListBean> getTaskPic();

        int getTaskSkiilId();

        String getTaskLocation();

        //获取城市名称
        void onTaskCity(String city);

        void onDetailsSuccess(TaskDetailsBean.DataBean data);

        void fail(String s);

        TaskDetailsBean.DataBean getData();

        String getItem();

        String getSort();

        String getLat();

        String getLog();

        void onFailure(String message);

        void onParseCitySuccess(List<LocationBean> locationBeans);
        int getTaskIsLocal();
    }

    interface IUpdateTaskFinalPresenter {

        void onNext();

        void selectPhoto(int position);

        void getCity();

        void taskDetails(String taskId);

        void parseCityJson();
    }

    interface IUpdateTaskFinalModel {

        /**
         * Coordinates are passed as Strings, matching the view's getLat and getLog.
         */
        Observable<BaseBean> address(String lat, String log);

        Observable<TaskDetailsBean> taskDetails(String taskId);
    }
}
