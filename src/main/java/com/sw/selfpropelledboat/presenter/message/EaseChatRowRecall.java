/*
 * Chat row that replaces the normal bubble for a recalled message with a single centered gray
 * line. onInflateView adds that TextView as the row's first child, and onFindViewById fetches it
 * by index 0. Nothing may be added before it, or the cast would pick the wrong child. The text
 * depends only on the message direction.
 */
package com.sw.selfpropelledboat.presenter.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 撤回消息的聊天行：居中显示“你撤回了一条消息”或“对方撤回了一条消息”
 */
public class EaseChatRowRecall extends EaseChatRow {

    private TextView mTvContent;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(12);
        // Converts 8dp to pixels; at density 2 the padding is 16px on each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
        mTvContent = (TextView) getChildAt(0);
    }

    /**
     * Left empty: the row shows no send or read status, only the fixed text.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    protected void onSetUpView() {
        if (message.direct() == EMMessage.Direct.SEND) {
            mTvContent.setText("你撤回了一条消息");
        } else {
            mTvContent.setText("对方撤回了一条消息");
        }
    }
}
