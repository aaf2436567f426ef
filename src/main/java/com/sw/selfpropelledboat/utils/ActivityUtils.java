/*
 * Holds one shared instance whose restartLogin signs the user out. It drops the stored token,
 * phone and password flag, logs out of the chat client, and opens the login screen on a fresh
 * task.
 */
package com.sw.selfpropelledboat.utils;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.constant.Constant;
import com.sw.selfpropelledboat.ui.activity.LoginActivity;

/**
 * Activity 相关工具
 */
public class ActivityUtils {

    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 退出登录：清除保存的 token、手机号和支付密码状态，退出聊天账号，清空任务栈后打开登录页
     */
    public void restartLogin(Context context) {
        SPUtils.remove(context, Constant.KEY_USER_TOKEN);
        SPUtils.remove(context, Constant.KEY_USER_PHONE);
        SPUtils.remove(context, Constant.WHETHER_KEY_PASSWORD);
        EMClient.getInstance().logout(true);
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK removes the task's
        // existing activities, so back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
