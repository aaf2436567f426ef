/*
 * Shows a crew number passed in the launching intent, makes the content text scrollable and, on
 * start-up, registers then logs the user into the Hyphenate chat service on a background thread.
 * createAccount is a synchronous call that throws HyphenateException, which is why it runs off the
 * main thread. easemobLogin follows whether it succeeds or throws: it either reloads local
 * conversations and groups for an earlier session or logs in with CrewManager's phone and
 * password. The start button opens SelectMineLabelActivity and closes this screen.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.manager.CrewManager;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.tv_crew_num)
    TextView mTvCrewNum;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_start)
    Button mBtnStart;
    /**
     * The listener is kept in a field so onDestroy can drop the reference.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.btn_start:
                    startActivity(SelectMineLabelActivity.class);
                    // Finishing removes the welcome screen from the back stack, so back navigation
                    // from the next screen does not return here.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        super.initView();
        mBtnStart.setOnClickListener(mOnSafeClickListener);
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // getStringExtra returns null when the launching intent has no such extra.
        String boat_number = getIntent().getStringExtra("EXTRA_KEY_BOAT_NUMBER");
        mTvCrewNum.setText(boat_number);
        // The registration thread is not tied to this activity's lifecycle; it keeps running after
        // the user taps start and the screen finishes.
        registry();

    }

    //注册环信
    private void registry() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(CrewManager.getInstance().getPhone(), CrewManager.getInstance().getEasemobPassword());
                    Log.e("welcome_chat", "注册成功");
                    // Login is tried after registration, and also when createAccount throws (for
                    // example because the account already exists).
                    easemobLogin();
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    Log.e("welcome_chat", "注册失败 " + e.getErrorCode() + "," + e.getMessage());
                    easemobLogin();
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    //登录环信
    private void easemobLogin() {
        // With a session left from an earlier login, no network login is made; only the locally
        // stored conversations and groups are loaded.
        if (EMClient.getInstance().isLoggedInBefore()) { //之前已登录过
            //获取到与聊天人的会话对象
            EMClient.getInstance().chatManager().loadAllConversations();
            //获取所有的群
            EMClient.getInstance().groupManager().loadAllGroups();
        } else {
            // login returns at once and reports its result through this callback; onError only
            // logs, so a failed login leaves the user signed out with no visible message.
            EMClient.getInstance().login(CrewManager.getInstance().getPhone(), CrewManager.getInstance().getEasemobPassword(), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    Log.d("welcome_chat", "登录聊天服务器成功！");
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    Log.d("welcome_chat", "登录失败 " + code + "," + message);
                }
            });
        }
    }

}
