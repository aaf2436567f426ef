/*
 * Declares the contract for a creation's detail page: loading details, collecting, following the
 * author, liking, tipping after a pay-password check, and managing comments. Each presenter method
 * has a model method of the same name and parameters returning an RxJava Observable. The view gets
 * one success callback per action and a single onFail for every error.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.CreativeDetailsBean;

import io.reactivex.Observable;

public interface ICreationDetailsContract {
    interface ICreationDetailsPresenter {
        /**
         * Ids here are Strings, while the like, comment and delete calls use int ids, so callers
         * convert depending on the action.
         */
        void requestCreationCollect(String id, String collectType);

        void requestCreationDetails(String creationId);

        void requestAttention(String userId);

        /**
         * Takes status, otherId and relationType in that order, the same order as the model's
         * requestLike.
         */
        void requestLike(int status, int otherId, int relationType);

        /**
         * The reward amount is an int and the message travels as content; the model's reward takes
         * the same three arguments.
         */
        void reward(int rewardAmount, int otherUserId, String content);

        /**
         * Reported through onPaymentSuccess, separate from onRewardSuccess, so the view can tell a
         * password check apart from the reward request that follows it.
         */
        void verificationPassword(String payPassword);

        /**
         * Pages comments by page and pageSize; the reply is a CommentBean whose DataBean goes to
         * onCommentList.
         */
        void commentList(int status, int otherUserId, int page, int pageSize);

        /**
         * relationId identifies what is liked; the model returns a CommentBean for it, not a plain
         * BaseBean.
         */
        void loveComment(int relationId);

        void deleteComment(int commentId);

        void deleteCreate(int creationId);

        /**
         * Mixes an int relationId and relationType with String user ids; replyUserId marks the
         * user being replied to.
         */
        void insertComment(int relationId, String userId, int relationType, String content, String replyUserId);
    }

    interface ICreationDetailsView extends BaseView {
        void onCreationDetailsSuccess(CreativeDetailsBean.DataBean dataBean);

        void onAttentionSuccess(String result);

        void onRewardSuccess(String result);

        void onLikeSuccess(BaseBean result);

        void onCreationCollectSuccess(String result);

        void onPaymentSuccess(String result);

        void onFail(String result);

        void onCommentList(CommentBean.DataBean data);

        void onloveComment(String result);

        void onDeleteCommentSuccess(String result);

        void onDeleteCreateSuccess(String result);

        void onCommentSuccess(String result);
    }


    interface ICreationDetailsModle {
        Observable<CreativeDetailsBean> requestCreationDetails(String creationId);

        Observable<BaseBean> requestAttention(String userId);

        Observable<BaseBean> requestLike(int status, int otherId, int relationType);

        Observable<BaseBean> reward(int rewardAmount, int otherUserId, String content);

        Observable<BaseBean> verificationPassword(String payPassword);

        Observable<BaseBean> requestCreationCollect(String id, String collectType);

        Observable<CommentBean> commentList(int status, int otherUserId, int page, int pageSize);

        /**
         * Returns a CommentBean, unlike the other single-action calls here, which return BaseBean.
         */
        Observable<CommentBean> loveComment(int relationId);

        Observable<BaseBean> deleteComment(int commentId);

        Observable<BaseBean> deleteCreate(int creationId);

        Observable<BaseBean> insertComment(int relationId, String userId, int relationType, String content, String replyUserId);
    }
}
