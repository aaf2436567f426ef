/*
 * Declares the contract for requesting a pay-password reset code. The presenter asks the model for
 * a code, and the view exposes an Android TextView and receives success or failure Strings.
 */
package com.sw.selfpropelledboat.contract;

import android.widget.TextView;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

public interface IForgetPassWordContract {
    interface IForgetPassWordPresenter {
        void getPayCode();
    }

    interface IForgetPassWordView extends BaseView {

        /**
         * Returns the widget itself, not its text, so the presenter can read or change the
         * TextView directly.
         */
        TextView getTextView();

        void onForgetSuccess(String result);

        void onFail(String result);
    }

    interface IForgetPassWordModle {
        Observable<BaseBean> getPayCode();
    }
}
