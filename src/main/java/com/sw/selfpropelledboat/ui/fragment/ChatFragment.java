/*
 * Customizes an EaseUI chat screen by acting as its own EaseChatFragmentHelper. It routes avatar
 * clicks and the title bar's more button to other activities, long presses on bubbles to a
 * copy/remove popup, and recall messages to a custom row presenter. It subscribes to EventBus when
 * its view is created and unsubscribes in onDestroy, clearing the chat history on each
 * ClearMessageEvent. Typing indicators are switched off. Activity results for file picking and
 * @-user selection feed back into the send path or the chat input.
 */
package com.sw.selfpropelledboat.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.photoview.DeletePopWindow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.util.EasyUtils;
import com.sw.selfpropelledboat.event.ClearMessageEvent;
import com.sw.selfpropelledboat.presenter.message.EaseChatRecallPresenter;
import com.sw.selfpropelledboat.ui.activity.ChatMessageActivity;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.utils.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * 语音通话消息类型
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;

    /**
     * 视频通话消息类型
     */
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;

    /**
     * 语音会议邀请消息类型
     */
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;

    /**
     * Row type for recalled messages; the row provider returns it when a text message carries the
     * message_recall attribute.
     */
    private static final int MESSAGE_TYPE_RECALL = 9;
    /**
     * request code for select video
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    /**
     * request code for select file
     */
    private static final int REQUEST_CODE_SELECT_FILE = 12;


    /**
     * menu item identify
     */
    private static final int ITEM_LIVE = 16;
    /**
     * Extend-menu item id; it shares the value 12 with REQUEST_CODE_SELECT_FILE, but one is
     * compared against menu item ids and the other against activity request codes, so they do not
     * clash.
     */
    private static final int ITEM_FILE = 12;

    /**
     * request code for group details
     */
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;
    /**
     * 长按气泡弹出的窗口
     */
    private DeletePopWindow window;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers here and unregisters in onDestroy, so ClearMessageEvent reaches this fragment
        // only between those two points.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState, false);
    }


    @Override
    protected boolean turnOnTyping() {
        // Returning false turns off the base fragment's typing indicator.
        return false;
    }

    @Override
    protected void setUpView() {
        // Set before super.setUpView() runs, so any helper callbacks made during the base setup
        // already reach this fragment.
        setChatFragmentHelper(this);
        super.setUpView();
        // set click listener
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this chat is the only activity in its task, MainActivity is started first,
                // so going back lands on the main screen instead of leaving the app.
                if (EasyUtils.isSingleActivity(getActivity())) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                onBackPressed();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the chat unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_FILE:
                    // The intent and its URI may each be null, and in either case nothing is sent.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        // A missing username extra yields null, which is passed on unchanged.
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
            }
        }
    }

    /**
     * 根据传过来的内容进行显示Ui的加载
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }


    /**
     * 右侧更多的按钮
     */
    @Override
    public void onMoreClick(String phone) {
        Intent intent = new Intent(getActivity(), ChatMessageActivity.class);
        intent.putExtra("phone", phone);
        getActivity().startActivity(intent);
    }

    /**
     * 头像点击事件，开启新的页面
     */
    @Override
    public void onAvatarClick(String phone) {
        //avatar click
        Intent intent = new Intent(getActivity(), MineHomePageActivity.class);
        intent.putExtra("phone", phone);
        getActivity().startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(String username) {
        //长按头像@该用户
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Returning false reports the bubble click as not handled here.
        return false;
    }

    /**
     * 长按气泡
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message, View view) {
        // The popup is built once at 80 by 85 dp and reused for later long presses.
        if (window == null) {
            int width = DensityUtils.dp2px(getActivity().getApplicationContext(), 80.0F);
            int height = DensityUtils.dp2px(getActivity().getApplicationContext(), 85.0F);
            window = new DeletePopWindow(width, height, getActivity().getApplicationContext());
        }
        // showAsDropDown anchors below the bubble's lower-left corner, so these offsets move the
        // popup 36 dp right and, with y negated, 35 dp up.
        int qualifedX = DensityUtils.dp2px(getActivity().getApplicationContext(), 36.0F);
        int qualifedY = DensityUtils.dp2px(getActivity().getApplicationContext(), 35.0F);
        window.showAsDropDown(view, qualifedX, -qualifedY);
        // The listener is replaced on every long press, so its callbacks act on the message just
        // pressed, not one captured earlier.
        window.setLintener(new DeletePopWindow.ShareLintener() {
            @Override
            public void onItemCopy() {
                // Copy applies only to text messages; other types just close the popup.
                // getSmiledText adds emoji spans, and toString() drops the spans and copies the
                // underlying text.
                if (message.getType() == EMMessage.Type.TXT) {
                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                    Spannable spStr = EaseSmileUtils.getSmiledText(getContext(), body.getMessage());
                    ChatFragment.this.copyText(ChatFragment.this.getContext(), spStr.toString());
                }
                window.dismiss();
            }

            @Override
            public void onItemJuBao() {
                // Removes the message from the local conversation looked up by the message's user
                // name, then refreshes so the row disappears; the null check skips the refresh
                // when no list exists.
                String msgId = message.getMsgId();
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.getUserName());
                conversation.removeMessage(msgId);
                if (messageList != null) {
                    messageList.refresh();
                }
                window.dismiss();

            }
        });

    }


    /**
     * @Description 复制内容
     **/
    public void copyText(Context context, String message) {
        // The clip is plain text with a null label and replaces whatever was on the primary clip.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, message));
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
    }

    protected void selectFileFromLocal() {
    }

    /**
     * Delivered on the main thread, so emptyHistory() can touch the message list directly; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearMessageEvent event) {
        if (event != null) {
            emptyHistory();
        }
    }

    @Override
    protected void registerExtendMenuItem() {
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Only ITEM_FILE has an action; every call returns false whatever the id.
        switch (itemId) {
            //覆盖文件
            case ITEM_FILE:
                selectFileFromLocal();
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, matching the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Tells the base adapter how to classify and render custom rows. Classification and presenter
     * choice are separate here, and only recall rows get their own presenter.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // Declared count of custom row types; the values getCustomChatRowType returns (0, 5, 6
            // and 9) are all below it.
            return 14;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                // Checks run in order, so a text message with message_recall set is a recall row
                // even if it also has conference attributes. A non-empty conferenceId comes next,
                // then an em_conference_op of "invite". Example: a text with conferenceId "c1" and
                // no recall flag yields 5.
                if (message.getBooleanAttribute("message_recall", false)) {
                    return MESSAGE_TYPE_RECALL;
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return MESSAGE_TYPE_CONFERENCE_INVITE;
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    return MESSAGE_TYPE_LIVE_INVITE;
                }
            }
            // Non-text messages, and text messages without these attributes, get 0.
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Only recall messages get a presenter. Conference and live invites receive a row type
            // above but null here, as does every other message.
            if (message.getType() == EMMessage.Type.TXT) {
                // message is recall message
                if (message.getBooleanAttribute("message_recall", false)) {
                    return new EaseChatRecallPresenter();
                }
            }
            return null;
        }
    }


}
