/*
 * Declares the MVP contract for phone login with an SMS code that is gated by an image captcha.
 * The view supplies the phone number, captcha id, typed captcha and SMS code through getters, and
 * it receives outcomes through callbacks. The presenter's methods take no arguments and return
 * nothing, so their input can only come from the view. The model turns each request into an RxJava
 * Observable of the matching response bean.
 */
package com.sw.selfpropelledboat.contract;

import android.widget.TextView;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.GetVerifyBean;
import com.sw.selfpropelledboat.bean.ImageCodeBean;
import com.sw.selfpropelledboat.bean.LoginBean;

import io.reactivex.Observable;

public interface ILoginContract {
    interface ILoginView extends BaseView {
        //获取图片验证码的入参 captchaId，因为要通过它给用户发送短信
        String getCaptchaId();
        //获取输入的图片验证码
        String getImageCode();

        //获取输入的手机号
        String getPhone();
        //获取输入的验证码
        String getVerify();
        TextView getTextView();


        void onPhoneEmpty();

        void onPhoneError();

        void onVerifyEmpty();

        void onImg(String img);

        void onLoginSuccess();

        void onLoginFailure(String message);

        void onGetVerifySuccess();

        void onGetVerifyFailure(String message);

        void setLoginBtnBg(boolean state);
    }

    interface ILoginPresenter {
        void checkEditContent();

        void login();

        void getVerify();

        void getImage();

        void disposeTime();
    }

    interface ILoginModel {
        /**
         * Login sends the captcha id along with the phone and code, so the id that came with the
         * image must still be held when the user logs in.
         */
        Observable<LoginBean> login(String phone, String code,String captchaId);

        Observable<GetVerifyBean> getVerify(String phone, String imageCode, String captchaId);

        Observable<ImageCodeBean> getImage();
    }
}
