/*
 * Defines the model, view and presenter roles for topic keywords: loading hot topics and searching
 * topics by text.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.HotTopicBean;
import com.sw.selfpropelledboat.bean.SearchTopicBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 关键词 MVP
 */

public interface ITopicContract {

    interface ITopicModle {

        Observable<HotTopicBean> hotTopic();

        Observable<SearchTopicBean> searchTopic(String busContent);
    }

    interface ITopicView extends BaseView {

        void onFail(String failure);

        void onTopicSuccess(List<HotTopicBean.DataBean> allTopic);

        /**
         * Receives plain Strings, while onTopicSuccess receives HotTopicBean.DataBean items.
         */
        void onSearchSuccess(List<String> allTopic);
    }

    interface ITopicPresenter {

        void hotTopic();

        void searchTopic(String busContent);
    }

}
