/*
 * Provides the search screen's hot-topic list by delegating to the shared API client and returning
 * its Observable as is.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.HotTopicBean;
import com.sw.selfpropelledboat.bean.SearchBean;
import com.sw.selfpropelledboat.contract.ISearchContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class SearchModel implements ISearchContract.ISearchModel {
    @Override
    public Observable<SearchBean> request() {
        return null;
    }

    @Override
    public Observable<HotTopicBean> hotTopic() {
        // TopicModel.hotTopic makes this same API call.
        return RetrofitClient.getInstance().getApi().hotTopic();
    }

}
