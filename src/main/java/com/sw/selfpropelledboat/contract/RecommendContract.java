/*
 * Declares a paged recommendation feed. The presenter requests a page, a like with type and
 * status, or addToDeal by news id. The model returns an Observable for each call, and only the
 * page call is typed as a list of Recommend.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.Recommend;

import io.reactivex.Observable;

import java.util.List;

public interface RecommendContract {

    interface IRecommendPresenter {

        void indexRecommend(int pageNumber);

        void requestLike(int newsId, int type, int status);

        void addToDeal(int newsId);
    }

    interface IRecommendModel {
        Observable<BaseBean<List<Recommend>>> indexRecommend(int pageNumber);

        Observable<BaseBean> requestLike(int newsId, int type, int status);

        Observable<BaseBean> addToDeal(int newsId);
    }

    interface IRecommendView extends BaseView {
        void onSuccess(List<Recommend> recommends);

        void onFail(String message);

        void onLikeSuccess(BaseBean message);
        /**
         * Shares its name with the presenter's addToDeal, but here it is a view callback taking a
         * String.
         */
        void addToDeal(String s);
    }
}
