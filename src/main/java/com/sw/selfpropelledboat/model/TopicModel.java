/*
 * Supplies the hot topic list and topic name searches, both forwarded to the shared API with their
 * Observables returned unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.HotTopicBean;
import com.sw.selfpropelledboat.bean.SearchTopicBean;
import com.sw.selfpropelledboat.contract.ITopicContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class TopicModel implements ITopicContract.ITopicModle {
    @Override
    public Observable<HotTopicBean> hotTopic() {
        return RetrofitClient.getInstance().getApi().hotTopic();
    }

    @Override
    public Observable<SearchTopicBean> searchTopic(String topicName) {
        // topicName is passed as received, with no trimming or empty check.
        return RetrofitClient.getInstance().getApi().searchTopic(topicName);
    }
}
