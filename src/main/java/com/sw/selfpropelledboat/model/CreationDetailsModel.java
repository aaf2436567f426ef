/*
 * Backs the creation-detail screen. It loads the detail, collects, follows the author, likes,
 * rewards, checks the password, and adds, lists, loves or deletes comments, and it can delete the
 * creation itself. Each method makes one call on the shared Retrofit API and returns that
 * Observable unchanged, so the presenter decides the order of calls and the threading.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.CreativeDetailsBean;
import com.sw.selfpropelledboat.contract.ICreationDetailsContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class CreationDetailsModel implements ICreationDetailsContract.ICreationDetailsModle {

    /**
     * Ids on the first three calls are strings, while the later calls take ints, so callers
     * convert as each method needs.
     */
    @Override
    public Observable<CreativeDetailsBean> requestCreationDetails(String id) {
        return RetrofitClient.getInstance().getApi().comfortableCreationDetails(id);
    }

    @Override
    public Observable<BaseBean> requestCreationCollect(String id, String userId) {
        return RetrofitClient.getInstance().getApi().collectThis(id, userId);
    }

    /**
     * Following an author reuses the concernOthers endpoint that AttentionModel also calls.
     */
    @Override
    public Observable<BaseBean> requestAttention(String id) {
        return RetrofitClient.getInstance().getApi().concernOthers(id);
    }

    @Override
    public Observable<BaseBean> requestLike(int type, int targetId, int userId) {
        return RetrofitClient.getInstance().getApi().like(type, targetId, userId);
    }

    @Override
    public Observable<BaseBean> reward(int orderId, int price, String passWord) {
        return RetrofitClient.getInstance().getApi().reward(orderId, price, passWord);
    }

    /**
     * parentId links a reply to an earlier comment. The nickname and userId are sent by the caller
     * and are not looked up here.
     */
    @Override
    public Observable<BaseBean> insertComment(int creationId, String content, int parentId, String nickname, String userId) {
        return RetrofitClient.getInstance().getApi().insertComment(creationId, content, parentId, nickname, userId);
    }

    /**
     * One page of comments is picked by pageSize and index. The userId is sent along with each
     * request.
     */
    @Override
    public Observable<CommentBean> commentList(int creationId, int pageSize, int index, int userId) {
        return RetrofitClient.getInstance().getApi().commentList(creationId, pageSize, index, userId);
    }

    /**
     * Returns a CommentBean, the same type as commentList, so both results can feed one comment
     * adapter.
     */
    @Override
    public Observable<CommentBean> loveComment(int creationId) {
        return RetrofitClient.getInstance().getApi().loveComment(creationId);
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
    public Observable<BaseBean> deleteCreate(int creationId) {
        return RetrofitClient.getInstance().getApi().delCreate(creationId);
    }

}
