// Stand-in for the old chat UI kit's com.hyphenate.easeui.ui.EaseChatFragment (as the app
// customised it): the chat screen with one account, built in code. A title bar (back, the other
// account's name, "more"), the conversation's messages, and an input bar: a picture item (posts
// Eventimage on EventBus; the hosting activity picks the image and calls sendImageMessage), the
// text box and a send button. Messages go through the chat SDK stand-in (EMClient), each tagged
// with the sender's name ("userName"); messages that arrive for this conversation are marked read
// and shown at once.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.bean.Eventimage;
import com.hyphenate.easeui.bean.ReshEvent;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    /**
     * Argument: the account to chat with (the key ChatActivity fills).
     */
    public static final String ARG_USER_ID = "userId";
    /**
     * Item id of the input bar's picture item, passed to onExtendMenuItemClick.
     */
    protected static final int ITEM_PICTURE = 2;
    /**
     * Message attribute: the sender's name (the name stored for the signed-in account).
     */
    public static final String ATTR_USER_NAME = "userName";

    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EditText inputView;
    protected String toChatUsername;
    protected EMConversation conversation;
    private EaseChatFragmentHelper chatFragmentHelper;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /**
     * Builds the screen. {@code roaming} (fetch history from the server) has nothing to do here:
     * every message is already held in this process.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageList = new EaseChatMessageList(inflater.getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(Color.WHITE);
        Button pictureButton = new Button(inflater.getContext());
        pictureButton.setId(R.id.ease_chat_image);
        pictureButton.setText("图片");
        pictureButton.setOnClickListener(v -> {
            if (chatFragmentHelper == null || !chatFragmentHelper.onExtendMenuItemClick(ITEM_PICTURE, v)) {
                EventBus.getDefault().post(new Eventimage());
            }
        });
        inputView = new EditText(inflater.getContext());
        inputView.setId(R.id.ease_chat_input);
        Button sendButton = new Button(inflater.getContext());
        sendButton.setId(R.id.ease_chat_send);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String content = inputView.getText().toString();
            if (!TextUtils.isEmpty(content.trim())) {
                inputView.setText("");
                sendTextMessage(content);
            }
        });
        inputBar.addView(pictureButton);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    /**
     * Reads the chat partner from the arguments, opens the conversation (marking it read) and wires
     * the title bar. Subclasses set their helper before calling this.
     */
    protected void setUpView() {
        Bundle arguments = getArguments();
        toChatUsername = arguments == null ? null : arguments.getString(ARG_USER_ID);
        titleBar.setTitle(EaseUserUtils.getUserNick(getContext(), toChatUsername));
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
        titleBar.setRightLayoutClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMoreClick(toChatUsername);
            }
        });
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        messageList.init(conversation, chatFragmentHelper);
        registerExtendMenuItem();
    }

    /**
     * Whether the "typing" notice is sent to the other side; off by default.
     */
    protected boolean turnOnTyping() {
        return false;
    }

    /**
     * Hook to add items to the input bar's menu (this kit has only the picture item).
     */
    protected void registerExtendMenuItem() {
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        messageList.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /**
     * Leaves the chat screen.
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    public void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    /**
     * Sends the file that a "file://" Uri (or a Uri with a path) names.
     */
    protected void sendFileByUri(Uri uri) {
        sendMessage(EMMessage.createFileSendMessage(uri.getPath(), toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null || conversation == null) {
            return;
        }
        // the sender's name, which the receiver's new-message notification shows as its title
        message.setAttribute(ATTR_USER_NAME, EaseUserUtils.getUserNick(getContext(), message.getFrom()));
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
        // the conversation list reloads to show the new last message
        EventBus.getDefault().post(new ReshEvent(true));
    }

    /**
     * Puts "@username " (or "username " without the symbol) into the input box.
     */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        inputView.append((autoAddAtSymbol ? "@" : "") + username + " ");
        inputView.requestFocus();
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    /**
     * Deletes every message of this conversation (the caller has asked for confirmation).
     */
    protected void emptyHistory() {
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        messageList.refresh();
        EventBus.getDefault().post(new ReshEvent(true));
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (conversation != null && message.getUserName().equals(toChatUsername)) {
                conversation.markAllMessagesAsRead();
                handler.post(this::refreshList);
                return;
            }
        }
    }

    private void refreshList() {
        if (messageList != null && isAdded()) {
            messageList.refresh();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        handler.post(this::refreshList);
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    /**
     * What the app decides on the chat screen.
     */
    public interface EaseChatFragmentHelper {
        /** Set extra attributes on a message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** @return true when handled */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message, View view);

        /** @return true when handled; false lets the kit do the item's default */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** Custom rows, or null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /** The title bar's "more" item, with the chat partner's account. */
        void onMoreClick(String username);
    }
}
