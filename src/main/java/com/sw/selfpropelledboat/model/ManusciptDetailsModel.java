/*
 * Supplies the network calls behind a manuscript details screen: fetching the manuscript,
 * collecting, liking, following a user, posting, listing and liking comments, selecting comments,
 * rewarding, checking a pay password, and changing or deleting the contribution. Each method gets
 * the API object through RetrofitClient.getInstance().getApi() and returns that API method's
 * Observable as is, with no threading, mapping or error handling added. The caller therefore
 * decides when to subscribe and on which scheduler. The class holds no state, so its calls need no
 * particular order.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.ManuscriptDetailsBean;
import com.sw.selfpropelledboat.contract.IManusciptDetailsContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class ManusciptDetailsModel implements IManusciptDetailsContract.IManusciptDetailsModel {
    @Override
    public Observable<ManuscriptDetailsBean> requestManusciptDetails(String manuscriptId) {
        return RetrofitClient.getInstance().getApi().ManuscriptDetails(manuscriptId);
    }

    @Override
    public Observable<BaseBean> requestCollect(String id, String contributeId) {
        return RetrofitClient.getInstance().getApi().collectThis(id, contributeId);
    }

    /**
     * The three ints go to like() in the order status, id, type; MineCollectModel and
     * RecommendModel make the same call, so a change to like() affects all three.
     */
    @Override
    public Observable<BaseBean> requestLike(int status, int id, int type) {
        return RetrofitClient.getInstance().getApi().like(status, id, type);
    }

    @Override
    public Observable<BaseBean> requestAttention(String userId) {
        return RetrofitClient.getInstance().getApi().concernOthers(userId);
    }

    @Override
    public Observable<BaseBean> insertComment(int typeName, String content, int id, String toUserId, String topCommentId) {
        return RetrofitClient.getInstance().getApi().insertComment(typeName, content, id, toUserId, topCommentId);
    }

    /**
     * pageNum and pageSize are neither checked nor defaulted here, so zero or negative values
     * reach the API as given.
     */
    @Override
    public Observable<CommentBean> commentList(int commentTypeId, int pageNum, int pageSize, int cormmentType) {
        return RetrofitClient.getInstance().getApi().commentList(commentTypeId, pageNum, pageSize, cormmentType);
    }

    /**
     * This call is typed as Observable<CommentBean>, not BaseBean, so the caller gets whatever
     * CommentBean the API produces for a comment like.
     */
    @Override
    public Observable<CommentBean> loveComment(int commentId) {
        return RetrofitClient.getInstance().getApi().loveComment(commentId);
    }

    /**
     * payPassword is forwarded as given; nothing here requires verificationPassword to run first.
     */
    @Override
    public Observable<BaseBean> reward(int id, int status, String payPassword) {
        return RetrofitClient.getInstance().getApi().reward(id, status, payPassword);
    }

    /**
     * select and selectSecond both take two ints, so swapping commentId with status or id would
     * still compile and send wrong values.
     */
    @Override
    public Observable<BaseBean> select(int commentId, int status) {
        return RetrofitClient .getInstance().getApi().select(commentId, status);
    }

    @Override
    public Observable<BaseBean> selectSecond(int commentId, int id) {
        return RetrofitClient.getInstance().getApi().selectSecond(commentId, id);
    }

    @Override
    public Observable<BaseBean> verificationPassword(String password) {
        return RetrofitClient.getInstance().getApi().verificationPassword(password);
    }

    @Override
    public Observable<BaseBean> deleteComment(int commentId) {
        return RetrofitClient.getInstance().getApi().deleteComment(commentId);
    }

    @Override
    public Observable<BaseBean> alertAnonymous(int id) {
        return RetrofitClient.getInstance().getApi().alertAnonymous(id);
    }

    @Override
    public Observable<BaseBean> delContribute(int id) {
        return RetrofitClient.getInstance().getApi().delContribute(id);
    }
}
