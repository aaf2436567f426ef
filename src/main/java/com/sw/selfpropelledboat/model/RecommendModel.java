/*
 * Backs a recommendation feed with paged loading, like and addToDeal, each returning the API's
 * Observable without subscribing.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.Recommend;
import com.sw.selfpropelledboat.contract.RecommendContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class RecommendModel implements RecommendContract.IRecommendModel {
    /**
     * Only the page number comes from the caller; the second argument is fixed at 12. For example,
     * indexRecommend(3) sends recommend(3, 12).
     */
    @Override
    public Observable<BaseBean<List<Recommend>>> indexRecommend(int pageNum) {
        return RetrofitClient.getInstance().getApi().recommend(pageNum, 12);
    }

    @Override
    public Observable<BaseBean> requestLike(int status, int id, int type) {
        return RetrofitClient.getInstance().getApi().like(status, id, type);
    }

    @Override
    public Observable<BaseBean> addToDeal(int contributeId) {
        return RetrofitClient.getInstance().getApi().addToDeal(contributeId);
    }
}
