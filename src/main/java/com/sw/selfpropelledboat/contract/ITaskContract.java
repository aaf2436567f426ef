/*
 * Defines the model, view and presenter roles for the task list screen. The model lists tasks with
 * eleven filter values, loads skill labels and adds a task to deals. The presenter adds city
 * parsing. The view receives a list of ListBean, the raw skill response, a deal message and the
 * parsed cities.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.TaskBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 任务 MVP
 */

public interface ITaskContract {

    interface ITaskModle {

        /**
         * The presenter's requestTask has the same eleven parameters in the same order, so a new
         * filter must be added to both.
         */
        Observable<TaskBean> requestTask(String questType, int sortType, String province, String city, String label, String orderStatus, String rewardState, int serviceLabelId, int typeState, int immediateSettle, int questDate);

        /**
         * The nested generic keeps the label list typed; the view gets the whole BaseBean through
         * onSuccessSkiil, not just the list.
         */
        Observable<BaseBean<List<LabelBean>>> requestSkill();

        Observable<BaseBean> addToDeal(int taskId);
    }

    interface ITaskPresenter {

        void requestTask(String questType, int sortType, String province, String city, String label, String orderStatus, String rewardState, int serviceLabelId, int typeState, int immediateSettle, int questDate);

        void selectSkiil();

        void parseCityJson();

        void addToDeal(int taskId);
    }

    interface ITaskView extends BaseView {

        void onTaskSuccess(List<TaskBean.DataBean.ListBean> lists);

        void onFail(String failure);

        void onSuccessSkiil(BaseBean<List<LabelBean>> labelList);

        void onDealSuccess(String msg);

        void onParseCitySuccess(List<LocationBean> cityList);
    }

}
