/*
 * Declares the contract for one help article: the presenter requests it by id, and the view
 * receives its title and content, or a failure message.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

public interface IHelpDetailsContract {
    interface IHelpDetailsPresenter {
        void getHelpDetails(int helpId);
    }

    interface IHelpDetailsView extends BaseView {
        /**
         * Title and content come as two Strings, while the model returns a BaseBean, so both are
         * read out of that reply.
         */
        void onGetHelpDetailsSuccess(String title, String content);

        void onGetHelpDetailsFailure(String message);
    }

    interface IHelpDetailsModel {
        Observable<BaseBean> helpDetail(int helpId);
    }
}
