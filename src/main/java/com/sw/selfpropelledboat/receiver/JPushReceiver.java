/*
 * Handles JPush custom messages only. It parses the JSON extras into a JpushBean, copies the push
 * title and message into it, and posts it on the default EventBus. Any other broadcast action,
 * empty extras or malformed JSON posts nothing.
 */
package com.sw.selfpropelledboat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sw.selfpropelledboat.bean.JpushBean;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送的自定义消息：extras 里的 type（及聊天的 userId）连同标题、内容做成 JpushBean，
 * 发到 EventBus，由 MainActivity 显示小红点或系统通知。
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other JPush broadcasts, such as notification taps, are ignored here.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        JpushBean pushBean = null;
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (!TextUtils.isEmpty(extras)) {
            try {
                pushBean = new Gson().fromJson(extras, JpushBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Also covers extras that parse to JSON null.
        if (pushBean == null) {
            return;
        }
        // The intent's title and message overwrite any same-named values carried in the extras
        // JSON.
        pushBean.setTitle(intent.getStringExtra(JPushInterface.EXTRA_TITLE));
        pushBean.setContent(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        // A plain post, not sticky, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(pushBean);
    }
}
