/*
 * Declares the contract for the home screen's task panel. Its shape matches the crew task
 * contract: load a CrewTaskStatusBean, complete one task by id, and report the data, a completion
 * message or a failure String.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.CrewTaskStatusBean;

import io.reactivex.Observable;

public interface IHomeContract {
    interface IHomePresenter {
        void boatPartnerTask();

        /**
         * The id goes to the model's accomplishTask, which returns a BaseBean.
         */
        void accomplishTask(int id);
    }

    interface IHomeView extends BaseView {
        void onHomeSuccess(CrewTaskStatusBean.DataBean data);

        void onRenWuSuccess(String result);

        void onFail(String result);
    }


    interface IHomeModle {
        Observable<CrewTaskStatusBean> boatPartnerTask();

        Observable<BaseBean> accomplishTask(int id);
    }
}
