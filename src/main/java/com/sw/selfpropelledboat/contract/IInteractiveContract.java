/*
 * Declares the contract for an interactions list with likes. The presenter likes a creation or
 * loads the list by sort rule. The view receives a like result, the InteractiveBean DataBean list
 * or a failure String.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.InteractiveBean;

import io.reactivex.Observable;

import java.util.List;

public interface IInteractiveContract {
    interface IInteractivePresenter {
        /**
         * Passes creationId, otherUserId and status in that order to the model's requestLike.
         */
        void requestLike(int creationId, int otherUserId, int status);

        /**
         * Only the sort rule is passed; the signature has no page parameter.
         */
        void interactiveList(int sortRule);
    }

    interface IInteractiveView extends BaseView {
        void onLikeSuccess(String result);

        void onInteractiveList(List<InteractiveBean.DataBean> list);

        void onFailure(String result);
    }


    interface IInteractiveModel {
        Observable<BaseBean> requestLike(int creationId, int otherUserId, int status);

        Observable<InteractiveBean> interactiveList(int sortRule);
    }
}
