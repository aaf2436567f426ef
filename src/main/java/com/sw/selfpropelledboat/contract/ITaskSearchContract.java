/*
 * Defines the model, view and presenter roles for the task search page. The presenter passes the
 * same ten filter values to the model's requestTask. It also adds tasks to deals and parses cities
 * for the view.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.TaskBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 任务搜索页面 MVP
 */

public interface ITaskSearchContract {

    interface ITaskSearchModle {

        /**
         * Mostly String filters, with pageSize, immediateSettle and disabled as ints. The
         * presenter signature matches, so both must change together.
         */
        Observable<TaskBean> requestTask(String keyword, int pageSize, String area, String sort, String skillName, String countryName, String rewardMoneyName, int immediateSettle, int disabled, String location);

        Observable<BaseBean> addToDeal(int taskId);
    }

    interface ITaskSearchView extends BaseView {

        void onFail(String fauilre);

        void onTaskSuccess(List<TaskBean.DataBean.ListBean> taskAll);

        void onDealSuccess(String msg);

        void onParseCitySuccess(List<LocationBean> cityList);
    }

    interface ITaskSearchPresenter {

        void requestTask(String keyword, int pageSize, String area, String sort, String skillName, String countryName, String rewardMoneyName, int immediateSettle, int disabled, String location);

        void addToDeal(int taskId);

        void parseCityJson();
    }

}
