package com.sw.selfpropelledboat.app;

import android.app.Application;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.android.api.JPushInterface;

/**
 * Application：初始化微信、环信、极光推送
 */
public class MyApplication extends Application {

    /**
     * 微信 AppId 的设置项（系统属性），不随代码提供，未设置时为空
     */
    public static final String KEY_WE_CHAT_APP_ID = "selfpropelledboat.weChatAppId";

    /**
     * 微信 api，支付时使用
     */
    public static IWXAPI api;

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        initWeChat();
        initEaseMob();
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    private void initWeChat() {
        String appId = System.getProperty(KEY_WE_CHAT_APP_ID, "");
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
    }

    /**
     * 环信初始化
     */
    private void initEaseMob() {
        EMOptions options = new EMOptions();
        EMClient.getInstance().init(this, options);
    }
}
