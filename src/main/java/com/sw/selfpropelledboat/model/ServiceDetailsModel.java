/*
 * Gathers the network calls of the service-details screen, from loading the service, its owner's
 * home data and its appraisals to liking, collecting, following, rewarding and deleting. Each
 * method fetches the API from the RetrofitClient singleton at call time and returns its Observable
 * unchanged, so threading, subscription and error handling belong to the caller. The methods share
 * no state and can be called in any order.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.AppraisListBean;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.contract.IServiceDetailsContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class ServiceDetailsModel implements IServiceDetailsContract.IServiceDetailsModle {
    @Override
    public Observable<ServiceDetailsBean> requestServiceDetails(String serviceId) {
        return RetrofitClient.getInstance().getApi().serviceDetails(serviceId);
    }

    @Override
    public Observable<BaseBean<MyHome>> requestMyHome(String userId) {
        return RetrofitClient.getInstance().getApi().myHome(userId);
    }

    @Override
    public Observable<BaseBean> requestCollect(String collectId, String userId) {
        return RetrofitClient.getInstance().getApi().collectThis(collectId, userId);
    }

    @Override
    public Observable<BaseBean> requestLike(int targetType, int isLike, int Id) {
        return RetrofitClient.getInstance().getApi().like(targetType, isLike, Id);
    }

    @Override
    public Observable<BaseBean> requestAttention(String followId) {
        // Following reuses the concernOthers API call, the same one SearchCrewModel.concernOthers
        // makes.
        return RetrofitClient.getInstance().getApi().concernOthers(followId);
    }

    @Override
    public Observable<AppraisListBean> appraiseList(int detalisId, int currentPage) {
        // The caller supplies the id and the page; a constant 10 is always sent as the third
        // argument.
        return RetrofitClient.getInstance().getApi().appraiseList(detalisId, currentPage, 10);
    }

    @Override
    public Observable<CommentBean> loveComment(int commentId) {
        // Unlike most methods here, this returns a CommentBean rather than a BaseBean.
        return RetrofitClient.getInstance().getApi().loveComment(commentId);
    }

    @Override
    public Observable<BaseBean> reward(int type, int amount, String password) {
        // The password travels with the reward request itself. verificationPassword below is a
        // separate call, and nothing here makes one wait for the other.
        return RetrofitClient.getInstance().getApi().reward(type, amount, password);
    }

    @Override
    public Observable<BaseBean> verificationPassword(String password) {
        return RetrofitClient.getInstance().getApi().verificationPassword(password);
    }

    @Override
    public Observable<BaseBean> upperFrames(int detalisId) {
        return RetrofitClient.getInstance().getApi().upperFrames(detalisId);
    }

    @Override
    public Observable<BaseBean> delService(int detalisId) {
        return RetrofitClient.getInstance().getApi().delService(detalisId);
    }

    @Override
    public Observable<BaseBean> deleteComment(int commentId) {
        return RetrofitClient.getInstance().getApi().deleteComment(commentId);
    }
}
