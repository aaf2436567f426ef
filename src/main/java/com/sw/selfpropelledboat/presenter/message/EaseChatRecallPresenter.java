/*
 * Supplies the chat-row presenter that builds an EaseChatRowRecall row for each message the list
 * hands it.
 */
package com.sw.selfpropelledboat.presenter.message;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseChatRecallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // The position and adapter are passed through unchanged.
        return new EaseChatRowRecall(cxt,message,position,adapter);

    }
}
