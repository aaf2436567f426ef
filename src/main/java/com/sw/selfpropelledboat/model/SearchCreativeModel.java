/*
 * Serves creative-topic search and liking by passing arguments straight to the shared API. It
 * returns the API's Observable with no scheduling or error handling.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CreativeTopicBean;
import com.sw.selfpropelledboat.contract.ISearchCreativeContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class SearchCreativeModel implements ISearchCreativeContract.ISearchCreativeModle {
    @Override
    public Observable<CreativeTopicBean> searchCreateByTopic(String key, int currentPage, int size) {
        // A constant 10 follows the caller's key, page and size on every request.
        return RetrofitClient.getInstance().getApi().searchCreateByTopic(key, currentPage, size, 10);
    }

    @Override
    public Observable<BaseBean> requestLike(int creationId, int sortId, int status) {
        return RetrofitClient.getInstance().getApi().like(creationId, sortId, status);
    }
}
