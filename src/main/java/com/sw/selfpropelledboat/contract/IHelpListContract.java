/*
 * Declares the contract for a help list filtered by type: the model returns a HelpListBean, and
 * the view receives its DataBean list or a failure message.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.HelpListBean;

import io.reactivex.Observable;

import java.util.List;

public interface IHelpListContract {
    interface IHelpListPresenter {
        /**
         * The type goes unchanged to the model's selectItem.
         */
        void selectItem(int type);
    }

    interface IHelpListView extends BaseView {
        void onGetHelpListSuccess(List<HelpListBean.DataBean> list);

        void onGetHelpListFailure(String message);
    }

    interface IHelpListModel {
        Observable<HelpListBean> selectItem(int type);

    }
}
