/*
 * Defines the model, view and presenter roles for the task detail page. The model has Observable
 * calls for details, collecting, password check, delete, check, add to deals, cancel, like and
 * reward. Some presenter methods also take an Android View or Activity, so they run with the
 * screen's widgets or context. The view has one success callback per action and a shared onFailed.
 */
package com.sw.selfpropelledboat.contract;

import android.app.Activity;
import android.view.View;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;

import io.reactivex.Observable;

/**
 * 任务详情页面
 */

public interface ITaskDetailsContract {

    interface ITaskDetailsModel {

        /**
         * The task id is a String here and in the collect call, but an int in delete, check,
         * cancel and add to deals.
         */
        Observable<TaskDetailsBean> requestTaskDetails(String activityId);

        Observable<BaseBean> requestTaskCollect(String schemeActivityId,String type);

        Observable<BaseBean> verificationPassword(String trim);

        Observable<BaseBean> delTask(int taskId);

        Observable<BaseBean> checkTask(int taskId);

        Observable<BaseBean> addToDeal(int taskId);

        Observable<BaseBean> cancelTask(int taskId);

        Observable<BaseBean> like(int likedType, int likedId, int likesStatus);

        Observable<BaseBean> reward(int rewardType, int rewardId, String amount);
    }

    interface ITaskDetailsView extends BaseView {

        void onDetailsSuccess(TaskDetailsBean.DataBean data);

        void onFailed(String failure);

        void onTaskCollectSuccess(String msg);

        void onDelSuccess(String msg);

        void onSureSuccess(String msg);

        void onDealSuccess(String msg);

        void onCalSuccess(String msg);
    }

    interface ITaskDetailsPresenter {

        void requestTaskDetails(String taskId);

        void requestTaskCollect(String taskId,String type);

        /**
         * Takes the View as well as the id; the model's delTask needs only the id.
         */
        void onDelTask(int taskId, View view);

        void onCalTask(int taskId, View view);

        void addToDeal(int taskId);

        /**
         * Receives money as a double and the delay terms as ints; no model call has this
         * signature.
         */
        void onAddDelay(Activity mActivity, double money, int schemeId, int afterDay, int proportion, int invitationDaetail);

        void onAcceptancePayment(int taskId);

        void onFanKui(Activity mActivity, int taskId);

        /**
         * The parameter names differ from the model's reward, but the order of type, id and amount
         * is the same.
         */
        void reward(int likedType, int likedId, String amount);
    }
}
