/*
 * Runs the login screen's logic: fetches an image captcha, requests an SMS code with a
 * sixty-second resend countdown, then logs the user in and picks the next screen. getImage stores
 * the captcha id in a field that getVerify later sends, so the captcha must load first. On a
 * successful login the token, phone and a JSON user profile go into SharedPreferences, and the
 * phone becomes the JPush alias. A returning user is also signed in to the chat SDK first,
 * creating the chat account in some cases, and MainActivity is then started from the chat
 * callbacks.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.utils.SPUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.LoginBean;
import com.sw.selfpropelledboat.contract.ILoginContract;
import com.sw.selfpropelledboat.manager.CrewManager;
import com.sw.selfpropelledboat.model.LoginModelImpl;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.WelcomeActivity;

import java.lang.ref.WeakReference;

/**
 * 功能描述: 用户登录
 */

public class LoginPresenter extends BasePresenter<ILoginContract.ILoginView> implements ILoginContract.ILoginPresenter {

    /**
     * Used for preferences, strings, colours and starting activities from non-UI callbacks, which
     * is why every Intent gets FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    private LoginModelImpl mModel;
    /**
     * Stays null until the first getVerify call with a non-empty image code; getImage and
     * disposeTime check for null before touching it.
     */
    private CodeTimer mCodeTimer;
    /**
     * Captcha id from the last successful getImage; getVerify sends whatever it holds, so it is
     * empty until a captcha has loaded.
     */
    private String id = "";
 /**
  * Set to the logged-in phone just before setAlias, which skips registration while it is empty.
  */
 String alias = "";

    public LoginPresenter(Context context) {
        mContext = context;
        mModel = new LoginModelImpl();
    }

    @Override
    public void getVerify() {
        String phone = mView.getPhone();
        String imageCode = mView.getImageCode();
        if (TextUtils.isEmpty(phone)) {
            mView.onPhoneEmpty();
            return;
        }
        // An empty image code sends the user to onPhoneError rather than to a separate captcha
        // message.
        if (!TextUtils.isEmpty(imageCode)) {
            TextView tv = mView.getTextView();
            // Repeated taps while the countdown is running are ignored, so no second SMS request
            // goes out.
            if (mCodeTimer != null && mCodeTimer.isCountDowning()) {
                return;
            }
            // The timer is created before the request but only started on status 200. A rejected
            // request leaves it idle, so the user can try again at once.
            mCodeTimer = new CodeTimer(60000, 1000, tv);
            mModel.getVerify(phone, id, imageCode)
                    .compose(RxScheduler.obsIoMain())//线程调度
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {//bindAutoDispose 绑定生命周期，防止内存泄漏
                        if (bean != null) {
                            if (200 == bean.getStatus()) {
                                mCodeTimer.start();
                                mView.onGetVerifySuccess();
                            } else {
                                mView.onGetVerifyFailure(bean.getMsg());
                            }
                        } else {
                            // Calling onFinish by hand after cancel puts the button back to its
                            // enabled "reacquire" text, because cancel alone leaves the view as it
                            // was.
                            mCodeTimer.cancel();
                            mCodeTimer.onFinish();
                        }
                    }, e -> {
                        mCodeTimer.cancel();
                        mCodeTimer.onFinish();
                        mView.onServerError(e);
                    });
        } else {
            mView.onPhoneError();
        }

    }

    @Override
    public void getImage() {
        mModel.getImage()
                .compose(RxScheduler.obsIoMain())//线程调度
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {//bindAutoDispose 绑定生命周期，防止内存泄漏
                    if (bean != null) {
                        if (200 == bean.getStatus()) {
                            // The id is kept for the next getVerify call, and only the image
                            // source is passed to the view.
                            id = bean.getData().getCaptchaId();
                            mView.onImg(bean.getData().getCaptchaSrc());
                        } else {
                            mView.onGetVerifyFailure(bean.getMsg());
                        }
                    } else if (mCodeTimer != null) {
                        mCodeTimer.cancel();
                        mCodeTimer.onFinish();
                    }
                }, e -> {
                    if (mCodeTimer != null) {
                        mCodeTimer.cancel();
                        mCodeTimer.onFinish();
                    }
                    mView.onServerError(e);
                });
    }

    @Override
    public void login() {
        String phone = mView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            mView.onPhoneEmpty();
            return;
        }
        String verify = mView.getVerify();
        if (TextUtils.isEmpty(verify)) {
            mView.onVerifyEmpty();
            return;
        }
        // The device model string goes to the server along with the phone and SMS code.
        mModel.login(phone, verify, Build.MODEL)
                .compose(RxScheduler.obsIoMain())//线程调度
                .as(mView.bindAutoDispose())
                .subscribe(result -> {//bindAutoDispose 绑定生命周期，防止内存泄漏
                    if (result != null) {
                        if (200 == result.getStatus()) {
                            LoginBean.DataBean bean = result.getData();
                            if (bean != null) {
                                CrewManager.getInstance().setPhone(bean.getPhone());
                                // The token and phone are saved under fixed keys. The profile JSON
                                // is saved under a key equal to the phone itself, so each phone
                                // number gets its own entry.
                                SPUtils.put(mContext, "KEY_USER_TOKEN", bean.getToken());
                                SPUtils.put(mContext, "KEY_USER_PHONE",bean.getPhone());
                                UserBean userBean=new UserBean();
                                userBean.setName(bean.getNickname());
                                userBean.setAttestation(bean.getHasAttestation());
                                userBean.setProfile((String) bean.getProfile());
                                userBean.setFaithMoney(bean.getFaithMoney());
                                String user= new Gson().toJson(userBean);
                                SPUtils.put(mContext,bean.getPhone(),user);
                                alias=bean.getPhone();

                                //设置极光别名
                                setAlias();

                                // isFirst is stored as-is, and only the exact string "0" leads to
                                // the chat and main-screen path. Any other value, including null,
                                // opens WelcomeActivity with the boat number.
                                String isFinish=bean.getIsFirst();
                                SPUtils.put(mContext, "ONG_LOGIN", bean.getIsFirst());

                                Intent intent;
                               if ("0".equals(isFinish)){

                                    // If no chat session exists, this branch returns early.
                                    // MainActivity is then started by loginEaseMob's callbacks, so
                                    // onLoginSuccess is not called on this path.
                                    if (!EMClient.getInstance().isLoggedInBefore()){
                                        if (!EMClient.getInstance().getOptions().getAutoLogin()){
                                            //电话里切头3个字符不为100 就是旧的用户
                                            if ("100".equals(CrewManager.getInstance().getPhone().substring(0,3))){
                                                registry();
                                            }else {
                                                loginEaseMob();
                                            }

                                        }else {
                                            loginEaseMob();
                                        }
                                        return;
                                    }else {

                                        // With an existing chat session, the cached groups and
                                        // conversations are loaded before going straight to
                                        // MainActivity.
                                        EMClient.getInstance().groupManager().loadAllGroups();
                                        EMClient.getInstance().chatManager().loadAllConversations();
                                        intent = new Intent(mContext, MainActivity.class);

                                    }
                                }else {
                                    intent = new Intent(mContext, WelcomeActivity.class);
                                    intent.putExtra("EXTRA_KEY_BOAT_NUMBER", bean.getBoatmanNumber());
                                }

                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                // Only reached when an Intent was built here: a welcome screen or
                                // an already-logged-in chat user.
                                mView.onLoginSuccess();
                            } else {
                                mView.onLoginFailure(result.getMsg());
                            }
                        } else {
                            mView.onLoginFailure(result.getMsg());
                        }
                    } else {
                        mView.onServerError(null);
                    }
                }, e -> mView.onServerError(e));
    }

      /**
       * Registers the phone as the JPush alias so pushes can target this user. The integer
       * argument is passed through unchanged.
       */
      private void setAlias(){
          if(!alias.isEmpty()){
              JPushInterface.setAlias(mContext, 850, alias);
          }
      }


    /**
     * Signs in to the chat server with the phone and the password held by CrewManager.
     * MainActivity is opened on both success and error, so a chat failure never blocks entry to
     * the app.
     */
    private void loginEaseMob() {
        EMClient.getInstance().login(CrewManager.getInstance().getPhone(), CrewManager.getInstance().getEasemobPassword(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory only after the login succeeds,
                // before the main screen opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("chatlog", "登录聊天服务器成功！");
                Intent intent=new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.d("chatlog", "登录失败 " + code + "," + message);
                Intent intent=new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 释放计时Timer
     */
    @Override
    public void disposeTime() {
        // Cancels without calling onFinish, so the button text is not reset. It suits teardown
        // when the view is going away.
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
    }

    @Override
    public void checkEditContent() {
        String phone = mView.getPhone();
        String verify = mView.getVerify();
        // The login button looks active only when both the phone and code fields are non-empty.
        // Content is not validated here.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verify)) {
            mView.setLoginBtnBg(true);
        } else {
            mView.setLoginBtnBg(false);
        }
    }


    /**************************************************************************/

    class CodeTimer extends CountDownTimer {

        /**
         * A weak reference keeps the running timer from holding the TextView, and with it the
         * screen, in memory.
         */
        private WeakReference<TextView> mTvGetVerify;
        /**
         * Turns true on the first tick and false in onFinish. getVerify reads it to block new
         * requests during a countdown.
         */
        private boolean mIsCountDowning = false;


        CodeTimer(long startTime, long interval, TextView textView) {
            super(startTime, interval);
            mTvGetVerify = new WeakReference<>(textView);
        }

        @Override
        public void onTick(long second) {
            // The active background and blue text are applied once, on the first tick of each
            // countdown.
            if (!mIsCountDowning) {
                mTvGetVerify.get().setBackgroundResource(R.drawable.login_get_verify_active_shape);
                mTvGetVerify.get().setTextColor(ContextCompat.getColor(mContext, R.color.color_3E7AF2));
            }
            mIsCountDowning = true;
            if (mTvGetVerify != null) {
                // CountDownTimer passes the milliseconds left, so 59000 shows as 59 followed by
                // the seconds string.
                mTvGetVerify.get().setText(second / 1000 + mContext.getString(R.string.seconds));
                mTvGetVerify.get().setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            mIsCountDowning = false;
            // The view may already be collected, so it is only updated while the reference still
            // holds it.
            if (mTvGetVerify.get() != null) {
                mTvGetVerify.get().setText(mContext.getResources().getString(R.string.reacquire_get));
                mTvGetVerify.get().setEnabled(true);
            }
        }

        public boolean isCountDowning() {
            return mIsCountDowning;
        }
    }



/**
 * createAccount throws HyphenateException on failure and runs here on a new thread, off the main
 * thread.
 */
private void registry(){
    new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                // call method in SDK
                EMClient.getInstance().createAccount(CrewManager.getInstance().getPhone(), CrewManager.getInstance().getEasemobPassword());
                Log.e("chatlog", "注册成功");
                // Login follows whether creation succeeded or threw, so an account that already
                // exists still gets signed in.
                loginEaseMob();
            } catch (final HyphenateException e) {
                e.printStackTrace();
                //注册失败 如果失败
                Log.e("chatlog", "注册失败 " + e.getErrorCode() + "," + e.getMessage());
                loginEaseMob();
            }
        }
    }).start();
}

}
