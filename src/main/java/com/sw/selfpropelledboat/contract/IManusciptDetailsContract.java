/*
 * Declares the MVP contract for a manuscript detail screen. It covers loading details and paged
 * comments, posting, liking and deleting comments, liking, collecting, following, rewarding,
 * selecting, anonymity and pay-password checks. Presenter calls pass ids and flags straight
 * through, and the model returns one Observable per request. Details and comment lists use their
 * own beans, while most other requests use the generic BaseBean. Most view callbacks carry only a
 * message string, and onFailed is the only failure callback.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.ManuscriptDetailsBean;
import com.sw.selfpropelledboat.bean.MyHome;

import io.reactivex.Observable;

public interface IManusciptDetailsContract {
    interface IManusciptDetailsView extends BaseView {
        void onDetailsSuccess(ManuscriptDetailsBean.DataBean data);
        void onCommentList(CommentBean.DataBean data);//评论列表
        void onCommentSuccess(String msg);//评论
        void onloveComment(String msg);//评论点赞
        void onDeleteSuccess(String msg);//删除投稿
        void onDeleteCommentSuccess(String msg);//删除评论
        void onLikeSuccess(String msg);//点赞
        void onCollectSuccess(String msg);//收藏
        void onAttentionSuccess(String msg);//关注
        void onRewardSuccess(String msg);//赞赏
        void onFailed(String msg);
        void onSelectSuccess(String msg);
        void onPaymentSuccess(String msg);//支付
        void onMyHomeSuccess(MyHome myHome);//我的动态
        void onUpdateAnonymouSuccess();//点击匿名
    }
    interface IManusciptDetailsPresenter {
      /**
       * The product id is a String here and in the model's matching method, while the other calls
       * use int ids.
       */
      void  requestManusciptDetails(String  productId);
      /**
       * The argument order is manuscriptId, page, userId, pageSize, and the model method uses the
       * same order, so arguments can be passed through positionally.
       */
      void  commentList(int  manuscriptId , int  page, int  userId,int  pageSize);//评论列表
      void  insertComment(int  manuscriptId, String  content, int  upType ,String  replyNickname,String replyId);//评论
      void  deleteComment(int  id);//删除评论
      void  delContribute(int   manuscriptId);//删除自己的投稿
      /**
       * The reward carries the pay password together with the id and price in one call.
       */
      void  reward(int  id,int  price,String  pay_password);
      void  loveComment(int  id);//赞和 取消赞
      void  requestLike (int  id, int   status, int  isDel);//赞和 取消赞
      /**
       * Maps to the model's requestCollect, with both the type and the creation id kept as
       * Strings.
       */
      void  requestCreationCollect(String   type, String   creationId);//收藏数据
      void  requestAttention(String userId);
      /**
       * The model offers select and selectSecond with identical parameters while the presenter
       * exposes only select, so which model call runs is decided inside the presenter.
       */
      void  select(int status, int selectId);
      void  verificationPassword(String  pay_password);
      void  alertAnonymous(int status);
    }
    interface IManusciptDetailsModel {
        Observable<ManuscriptDetailsBean> requestManusciptDetails(String   productId);
        Observable<CommentBean> commentList( int  manuscriptId , int  page, int  userId,int  pageSize);//评论列表
        Observable<BaseBean> insertComment(int  manuscriptId,String  content, int  upType ,String  replyNickname,String replyId);//评论
        /**
         * Unlike the other actions, the comment like comes back as a CommentBean rather than a
         * BaseBean, so its response is parsed with the comment list's shape.
         */
        Observable<CommentBean> loveComment(int  id);//评论点赞
        Observable<BaseBean> deleteComment(int  id);//删除
        Observable<BaseBean> delContribute(int  id);
        Observable<BaseBean> reward(int  id,int  price,String  pay_password);
        Observable<BaseBean> requestAttention(String userId);//关注
        Observable<BaseBean> requestLike(int id, int status, int  isDel);
        Observable<BaseBean> requestCollect(String   type, String    creationId);
        Observable<BaseBean> select(int status, int selectId);
        Observable<BaseBean> selectSecond(int status, int selectId);
        Observable<BaseBean> verificationPassword(String  pay_password);
        Observable<BaseBean> alertAnonymous(int status);

    }
}
