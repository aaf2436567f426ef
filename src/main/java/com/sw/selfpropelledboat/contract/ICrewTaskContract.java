/*
 * Declares the contract for a crew task list. The presenter loads the task status and marks one
 * task done by its actionId. The model returns a CrewTaskStatusBean or a BaseBean. The view
 * receives the status data, a completion message or a failure String.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.CrewTaskStatusBean;

import io.reactivex.Observable;

public interface ICrewTaskContract {
    interface ICrewTaskPresenter {
        void boatPartnerTask();

        /**
         * The actionId goes unchanged to the model's accomplishTask.
         */
        void accomplishTask(int actionId);
    }

    interface ICrewTaskView extends BaseView {
        void onCrewTaskSuccess(CrewTaskStatusBean.DataBean data);

        void onRenWuSuccess(String result);

        void onFail(String result);
    }


    interface ICrewTaskModle {
        Observable<CrewTaskStatusBean> boatPartnerTask();

        Observable<BaseBean> accomplishTask(int actionId);
    }
}
