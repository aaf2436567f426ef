/*
 * Declares the contract for following and fans lists. The presenter loads either list or follows a
 * user, each keyed by a String. Both list requests return an AttentionBean, and the view receives
 * its DataBean list through separate callbacks, onConcernList and onFansList.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.AttentionBean;

import io.reactivex.Observable;

import java.util.List;

public interface IAttentionContract {
    interface IAttentionPresenter {
        void indexConcernList(String type);

        void indexFansList(String type);

        /**
         * The parameter is spelled typ here and in the model, and it is a String like the list
         * requests' type.
         */
        void concernOthers(String typ);
    }

    interface IAttentionView extends BaseView {
        void onConcernList(List<AttentionBean.DataBean> list);

        void onFansList(List<AttentionBean.DataBean> list);

        void onAttSuccess(String resule);

        /**
         * Single failure callback shared by all three presenter actions.
         */
        void onFailure(String film);
    }


    interface IAttentionModel {
        Observable<AttentionBean> indexConcernList(String type);

        Observable<AttentionBean> indexFansList(String type);

        Observable<BaseBean> concernOthers(String typ);

    }
}
