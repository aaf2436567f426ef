/*
 * Defines the model, view and presenter roles for the service detail page. The model has
 * Observable calls for details, collecting, following, the owner's home data, password check,
 * paged appraisals, likes, comment delete and love, shelving, deletion and rewards. The view has
 * one success callback per action plus a shared onFail. The presenter also takes an Activity for
 * onFanKui, so that call works with a live screen rather than only data.
 */
package com.sw.selfpropelledboat.contract;

import android.app.Activity;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.AppraisListBean;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 服务详情页面
 */

public interface IServiceDetailsContract {

    interface IServiceDetailsModle {

        /**
         * Service ids are Strings in these first calls but ints in the later appraisal, shelving,
         * delete and reward calls.
         */
        Observable<ServiceDetailsBean> requestServiceDetails(String serviceId);

        Observable<BaseBean> requestCollect(String serviceId, String skillServiceId);

        Observable<BaseBean> requestAttention(String userId);

        /**
         * Wrapped in BaseBean<MyHome>, so the MyHome payload is typed; the view receives it
         * unwrapped through onMyHomeSuccess.
         */
        Observable<BaseBean<MyHome>> requestMyHome(String userId);

        Observable<BaseBean> verificationPassword(String trim);

        Observable<AppraisListBean> appraiseList(int serviceId, int page);

        Observable<BaseBean> requestLike(int likedType, int likedId, int likesStatus);

        Observable<BaseBean> deleteComment(int messageId);

        /**
         * Returns CommentBean rather than BaseBean, unlike the other comment call.
         */
        Observable<CommentBean> loveComment(int messageId);

        Observable<BaseBean> upperFrames(int serviceId);

        Observable<BaseBean> delService(int serviceId);

        /**
         * amount is a String, so the reward value is passed as text, not a number.
         */
        Observable<BaseBean> reward(int serviceId, int rewardType, String amount);
    }

    interface IServiceDetailsView extends BaseView {

        void onDetailsSuccess(ServiceDetailsBean.DataBean data);

        void onCollectSuccess(String msg);

        void onAttentionSuccess(String msg);

        void onFail(String failure);

        void onMyHomeSuccess(MyHome data);

        void onPaymentSuccess(String msg);

        /**
         * pageCount comes with each page of appraisals, so the view can tell whether more pages
         * exist.
         */
        void onCommentList(List<AppraisListBean.DataBean> data, int pageCount);

        void onLikeSuccess(String msg);

        void onDeleteCommentSuccess(String msg);

        void onloveComment(String msg);

        void onCommentSuccess(String msg);

        void onShangXiaSuccess(String msg);

        void onDelSuccess();

        void onRewardSuccess(String msg);
    }

    interface IServiceDetailsPresenter {

        void requestBillServiceDetails(String serviceId);

        void requestCreationCollect(String serviceId, String skillServiceId);

        void requestAttention(String userId);

        void requestMyHome(String userId);

        void verificationPassword(String trim);

        void appraiseList(int serviceId, int serviceAppraisal);

        void requestLike(int likedType, int likedId, int likesStatus);

        void deleteComment(int messageId);

        void loveComment(int messageId);

        void onFanKui(Activity mActivity, int serviceId);

        void upperFrames(int serviceId);

        void reward(int serviceId, int rewardType, String amount);
    }
}
