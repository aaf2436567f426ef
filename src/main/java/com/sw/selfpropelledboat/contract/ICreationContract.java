/*
 * Declares the contract for a paged list of creations with likes. The presenter fetches a page or
 * likes an item, and the model returns a CreationBean or a BaseBean. The view receives the
 * DataBean list, a like result or a failure String.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.CreationBean;

import io.reactivex.Observable;

import java.util.List;

public interface ICreationContract {
    interface ICreationPresenter {
        /**
         * Takes six ints in the same order as the model's requestCreation; the page and pageSize
         * values control paging.
         */
        void requestCreation(int type, int status, int otherUserId, int page, int sortRule, int pageSize);

        void requestLike(int creationId, int otherUserId, int status);
    }

    interface ICreationView extends BaseView {
        void onCreationSuccess(List<CreationBean.DataBean> list);

        void onFail(String result);

        /**
         * Receives the raw BaseBean, so the view reads the like outcome from it directly.
         */
        void onLikeSuccess(BaseBean result);
    }


    interface ICreationModle {
        Observable<CreationBean> requestCreation(int type, int status, int otherUserId, int page, int sortRule, int pageSize);

        Observable<BaseBean> requestLike(int creationId, int otherUserId, int status);
    }
}
