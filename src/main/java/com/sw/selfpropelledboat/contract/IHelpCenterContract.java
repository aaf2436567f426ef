/*
 * Declares the contract for loading help-center topics: the model returns a HelpCenterBean, and
 * the view receives a HelpCenterDealWithBean or a failure message.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.HelpCenterBean;
import com.sw.selfpropelledboat.bean.HelpCenterDealWithBean;

import io.reactivex.Observable;

public interface IHelpCenterContract {
    interface IHelpCenterPresenter {
        void getHelpCenterList();
    }

    interface IHelpCenterView extends BaseView {
        /**
         * Takes a different type from the model's HelpCenterBean, so the reply is turned into
         * HelpCenterDealWithBean before it reaches the view.
         */
        void onGetHelpCenterListSuccess(HelpCenterDealWithBean data);

        void onGetHelpCenterListFailure(String message);
    }

    interface IHelpCenterModel {
        Observable<HelpCenterBean> getHelpCenterList();
    }
}
