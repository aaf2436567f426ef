/*
 * Backs the combined search screen. Each method fetches the API from the RetrofitClient singleton
 * at call time and returns its Observable untouched, leaving subscription, threading and errors to
 * the caller.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.SearchAllBean;
import com.sw.selfpropelledboat.contract.ISearchAllContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class SearchAllModel implements ISearchAllContract.ISearchAllModel {
    @Override
    public Observable<SearchAllBean> searchAll(String key, int page, int size) {
        // A fixed 16 is sent as the fourth argument after key, page and size, so every call shares
        // that value.
        return RetrofitClient.getInstance().getApi().searchAll(key, page, size, 16);
    }

    @Override
    public Observable<BaseBean> addToDeal(int targetId) {
        return RetrofitClient.getInstance().getApi().addToDeal(targetId);
    }

    @Override
    public Observable<BaseBean> requestLike(int targetType, int Id, int likeType) {
        return RetrofitClient.getInstance().getApi().like(targetType, Id, likeType);
    }
}
