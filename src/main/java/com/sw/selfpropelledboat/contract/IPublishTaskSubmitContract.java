/*
 * Defines the model, view and presenter roles for the task submit page. The view exposes the
 * assembled PublisTaskBean plus the deadline, money, item-number and flag values. It also has one
 * error callback for each rejected field, a success callback and payment callbacks. The model
 * sends everything in one requestTask call that returns an Observable of BaseBean.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.PublisTaskBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布任务提交页面
 */

public interface IPublishTaskSubmitContract {

    interface IPublishTaskSubmitModel {

        /**
         * Title, content, address and sort go in as OkHttp RequestBody values and pictures as
         * MultipartBody.Part entries, the shape used for a multipart upload. Every other setting
         * is a plain int, so any money or count read as a String from the view must become an int
         * before this call.
         */
        Observable<BaseBean> requestTask(RequestBody title, RequestBody content, RequestBody addr, List<MultipartBody.Part> parts, int taskModel, int isLocal, int skillId, int deadline, int getType, int hasAnonymous, int hasHide, int itemNumber, int price, RequestBody sort);
    }

    interface IPublishTaskSubmitView extends BaseView {

        PublisTaskBean getTaskBean();

        void onRewardError();

        void onMoneyRewardError();

        void onPieceCountError();

        int getDeadline();

        void onDeadlineEmpty();

        String getTaskMoney();

        String getIncrementMoney();

        void onMoneyRewardEmpty();

        void onSubmitSuccess();

        boolean IsYanZheng();

        String getItemNumber();

        int getCurrencyType();

        int gethasAnonymous();

        int gethasHide();

        void onFailure(String failure);

        /**
         * payMoney is a boxed Double, so it can be null, unlike the int type beside it.
         */
        void onSuccess(String orderNo, Double payMoney, int type);

        void onTickPayment(Double payMoney);
    }

    interface IPublishTaskSubmitPresenter {

        void preview();

        void submit();
    }

}
