/*
 * Declares the MVP contract for setting the pay password. next takes no arguments, so its input is
 * the type, the password and the earlier-entered password that the view exposes. The model can
 * verify a password or set a new one, and the view is told about a failure, a mismatch or
 * completion.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

public interface IPayPasswordSettingContract {
    interface IPayPasswordSettingView extends BaseView{

        int getType();

        String getPassword();

        String getLastPassword();

        void onFailure(String msg);
        //密码不相同
        void onPasswordNotSame();
        //结束，密码设置成功
        void onFinish();
    }
    interface IPayPasswordSettingPresenter{
        void next();
    }
    interface IPayPasswordSettingModel{
        Observable<BaseBean> requetsVerifyPassword(String pay_password);

        Observable<BaseBean> settingPassword(String pay_password);
    }
}
