/*
 * Declares the MVP contract for a user's home messages and for following another user. The model
 * returns Observables for those two requests, while clearAllMessage has no model method here. The
 * view receives either the data bean or a failure message.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.MineHomeBean;

import io.reactivex.Observable;

public interface IMessageContract {
    interface IMessageView extends BaseView{
        void onHomeSuccess(MineHomeBean.DataBean msg);

        void onFailure(String msg);
    }
    interface IMessagePresenter{
        void mineMessage(String userId);

        void concernOthers(String userId);

        void clearAllMessage();
    }
    interface IMessageModel{
        Observable<MineHomeBean> mineMessage(String userId);

        Observable<BaseBean> concernOthers(String userId);
    }
}
