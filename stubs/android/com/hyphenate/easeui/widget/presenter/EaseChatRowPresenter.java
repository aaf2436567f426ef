// Stand-in for the old chat UI kit's com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter:
// builds the row of one message in the chat list (see EaseChatMessageList).
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {

    public EaseChatRowPresenter() {
    }

    /**
     * Creates the row and fills it with the message.
     */
    public EaseChatRow createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        EaseChatRow row = onCreateChatRow(context, message, position, adapter);
        row.setUpView(message, position);
        return row;
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);
}
