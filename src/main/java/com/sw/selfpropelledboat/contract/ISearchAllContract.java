/*
 * Defines the model, view and presenter roles for the search-all results. The presenter methods
 * mirror the three model calls with the same parameters. Each model call returns an Observable,
 * and its outcome reaches the view as a list, a message or a failure string.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.SearchAllBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索全部
 */

public interface ISearchAllContract {

    interface ISearchAllModel {

        Observable<SearchAllBean> searchAll(String keyword, int searchType, int serviceLabelId);

        Observable<BaseBean> addToDeal(int taskId);

        /**
         * Takes three ints: liked type, liked id and like status. The same parameters appear in
         * the service and task detail contracts.
         */
        Observable<BaseBean> requestLike(int likedType, int likedId, int likesStatus);
    }

    interface ISearchAllView extends BaseView {

        void onAllSuccess(List<SearchAllBean.DataBean> all);

        void onFailure(String failure);

        void onAddDealSuccess(String msg);

        void onLikeSuccess(String msg);

    }

    interface ISearchAllPresenter {

        void searchAll(String keyword, int searchType, int serviceLabelId);

        void addToDeal(int taskId);

        /**
         * Returns void, so the caller sees its result only through onLikeSuccess or onFailure on
         * the view.
         */
        void requestLike(int likedType, int likedId, int likesStatus);

    }

}
