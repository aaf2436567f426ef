/*
 * Requests a payment verification code and runs a 60-second countdown on the view's send button in
 * the meantime. The inner CodeTimer uses the presenter's context for strings and colours. It
 * disables the button and shows the remaining seconds on each tick, and restores the button on
 * finish. Because getPayCode starts the timer before the request, a stream error has to cancel the
 * timer and restore the button at once. Status 200 hands the returned data, cast to a string, to
 * onForgetSuccess.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IForgetPassWordContract;
import com.sw.selfpropelledboat.model.ForgetPassWordModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * Description: 忘记支付密码
 */
public class ForgetPassWordPresenter extends BasePresenter<IForgetPassWordContract.IForgetPassWordView>
        implements IForgetPassWordContract.IForgetPassWordPresenter {
    private Context mContext;
    private CodeTimer mCodeTimer;
    private ForgetPassWordModel mModel = new ForgetPassWordModel();

    public ForgetPassWordPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取支付验证码
     */
    @Override
    public void getPayCode() {
        TextView tvGetVerify = mView.getTextView();
        // Counts down 60 s, updating every 1 s. The field is replaced with a new timer unless a
        // countdown is already running.
        if (mCodeTimer != null && mCodeTimer.isCountDowning()) {
            return;
        }
        mCodeTimer = new CodeTimer(60000, 1000, tvGetVerify);
        mCodeTimer.start();
        mModel.getPayCode()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        //成功
                        mView.onForgetSuccess((String) result.getData());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> {
                    // cancel() stops the ticks without calling onFinish, so onFinish is called
                    // directly to clear the flag and re-enable the button.
                    mCodeTimer.cancel();
                    mCodeTimer.onFinish();
                    mView.onServerError(throwable);
                });
    }


    class CodeTimer extends CountDownTimer {

        private TextView mTvGetVerify;
        /**
         * Becomes true at the first tick and false in onFinish; getPayCode reads it to ignore
         * repeated taps.
         */
        private boolean mIsCountDowning = false;//是否计数中

        CodeTimer(long millisInFuture, long countDownInterval, TextView tvGetVerify) {
            super(millisInFuture, countDownInterval);
            this.mTvGetVerify = tvGetVerify;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mIsCountDowning = true;
            if (mTvGetVerify != null) {
                // Integer division floors the count. For example, 59,400 ms left shows 59 followed
                // by the send text.
                mTvGetVerify.setText(millisUntilFinished / 1000 + mContext.getString(R.string.send));
                mTvGetVerify.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            mIsCountDowning = false;
            if (mTvGetVerify != null) {
                // Restores the send button's colour, text and enabled state for the next request.
                mTvGetVerify.setTextColor(ContextCompat.getColor(mContext, R.color.color_3E7AF2));
                mTvGetVerify.setText(mContext.getResources().getString(R.string.send_get));
                mTvGetVerify.setEnabled(true);
            }
        }

        public boolean isCountDowning() {
            return mIsCountDowning;
        }

    }
}
