/*
 * Defines the model, view and presenter roles for the search entry screen. The model fetches the
 * search data and hot topics with no arguments. The presenter also has history methods with no
 * model counterpart, and the view receives the history list, an empty-input signal and the hot
 * topics.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.HotTopicBean;
import com.sw.selfpropelledboat.bean.SearchBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索 MVP
 */

public interface ISearchContract {

    interface ISearchModel {

        /**
         * Takes no keyword; the presenter's search() also has no argument, and the text is offered
         * by the view through getSearchContent.
         */
        Observable<SearchBean> request();

        Observable<HotTopicBean> hotTopic();
    }

    interface ISearchView extends BaseView {

        String getSearchContent();

        void onFailure(String msg);

        void onSearchHistoryGone(String msg);

        void onSearchContentEmpty();

        void onSetSearchHistory(List<String> historyList);

        void onTopicSuccess(List<HotTopicBean.DataBean> topicAll);
    }

    interface ISearchPresenter {

        void search();

        void getSearchHistory();

        void clearSearchHistory();

        void saveSearchHistory(String key);

        void hotTopic();
    }

}
