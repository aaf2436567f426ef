// Stand-in for the old chat UI kit's com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider:
// lets the app show some messages with its own rows (see EaseChatMessageList).
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {

    /**
     * Number of custom row types; the types given by getCustomChatRowType lie below it.
     */
    int getCustomChatRowTypeCount();

    /**
     * The custom row type of the message; 0 for none (the kit's own row).
     */
    int getCustomChatRowType(EMMessage message);

    /**
     * The presenter that builds the message's custom row, or null for the kit's own row.
     */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
