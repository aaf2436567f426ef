/*
 * Defines the model, view and presenter roles for searching creations by topic. The presenter's
 * two calls carry the same arguments as the model's two Observable calls.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CreativeTopicBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * search创作 MVP
 */

public interface ISearchCreativeContract {

    interface ISearchCreativeModle {

        Observable<CreativeTopicBean> searchCreateByTopic(String keyword, int sortType, int pageSize);

        Observable<BaseBean> requestLike(int creationId, int sortId, int status);
    }

    interface ISearchCreativeView extends BaseView {

        void onFail(String msg);

        void onCreativeSuccess(List<CreativeTopicBean.DataBean> allTopic);

        /**
         * Receives the whole BaseBean rather than a message string, so the view can read the full
         * like response.
         */
        void onLikeSuccess(BaseBean result);
    }

    interface ISearchCreativePresenter {

        /**
         * The topic text is named topicName here but keyword in the model; the values are in the
         * same position.
         */
        void searchCreateByTopic(String topicName, int sortType, int pageSize);

        void requestLike(int creationId, int sortId, int status);
    }

}
