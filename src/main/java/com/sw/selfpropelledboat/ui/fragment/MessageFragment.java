/*
 * Shows the chat conversations from EMClient, with pinned ("toTop") conversations first and the
 * rest ordered by newest last message. Reloads go through EaseHandler: refresh() queues one
 * MSG_REFRESH, which reloads conversationList, redraws the view and calls onFriendData.
 * onFriendData collects conversation ids that have no cached user data. The presenter then fetches
 * those profiles one at a time, and each onHomeSuccess caches a profile in SPUtils and asks for
 * the next id. EventBus events open a chat, force a reload or change one conversation's pin state.
 * A connection listener shows or hides the network-error banner.
 */
package com.sw.selfpropelledboat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.bean.ItemEvent;
import com.hyphenate.easeui.bean.ReshEvent;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.utils.SPUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.util.NetUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseFragment;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.contract.IMessageContract;
import com.sw.selfpropelledboat.event.TopEvent;
import com.sw.selfpropelledboat.presenter.message.MessagePresenter;
import com.sw.selfpropelledboat.ui.activity.ChatActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */

public class MessageFragment extends BaseFragment<MessagePresenter> implements IMessageContract.IMessageView {

    @BindView(R.id.ease_conversation_list)
    EaseConversationList conversationListView;

    @BindView(R.id.fl_error_item)
    FrameLayout errorItemContainer;

    /**
     * Backing list handed to conversationListView.init; reloads clear and refill this same
     * instance so the view sees the new contents.
     */
    private List<EMConversation> conversationList = new ArrayList<>();

    private TextView errorText;
    private EaseHandler handler;
    private boolean hidden;
    /**
     * Set by onEventTop and read by loadConversationList, which sets this conversation's ext field
     * on every reload while it stays set.
     */
    private String phone; // user id
    private boolean mIsMessage; // 判断是否是置顶 否就取消置顶
    /**
     * Set on account-level disconnects; it blocks the refresh in onHiddenChanged and is saved in
     * onSaveInstanceState.
     */
    private boolean isConflict;
    private static final int MSG_REFRESH = 2;
    /**
     * Cursor into list, the ids still waiting for a profile fetch; it only moves forward and is
     * not reset here.
     */
    private int i = 0;

    /**
     * Conversation ids with no cached user data; onFriendData appends to it and nothing here
     * clears it.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected Object getRootView() {
        return R.layout.fragment_message;
    }


    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);

        View errorView = View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);

        // refresh() uses this handler, so it must not run before initView.
        handler = new MessageFragment.EaseHandler(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load fills the list directly instead of through MSG_REFRESH.
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        onFriendData();

        // Removed again in onDestroy.
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventItem(ItemEvent itemEvent) {
        if (itemEvent != null) {
            int position = itemEvent.getPosition();
            // The position comes from the event and indexes the view's items, which are in
            // loadConversationList order.
            EMConversation conversation = conversationListView.getItem(position);
            String username = conversation.conversationId();
            // A conversation with the current user's own id gets a toast; any other opens
            // ChatActivity with the id as "userId".
            if (username.equals(EMClient.getInstance().getCurrentUser()))
                Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
            else
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", username));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReshEvent event) {
        // Only events flagged isToTop trigger a reload.
        if (event != null && event.isToTop()) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTop(TopEvent topEvent) {
        // Cleared first so that a null event leaves no stale pin target; otherwise the new target
        // is applied by the refresh below.
        phone = ""; // 清空数据
        mIsMessage = false;
        if (topEvent != null) {
            phone = topEvent.getPhone();
            mIsMessage = topEvent.isTop();
            refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
    }

    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int error) {
            // These codes mean the account can no longer use this session, so only the flag is set
            // and no banner is shown.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED
                    || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD
                    || error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                isConflict = true;
            } else {
                // what=0 is handled by EaseHandler, so the banner update runs on the handler's
                // thread rather than the SDK callback's.
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the fragment alive;
     * a null referent drops the message.
     */
    protected static class EaseHandler extends Handler {

        private WeakReference<MessageFragment> weakReference;

        private EaseHandler(MessageFragment messageFragment) {
            weakReference = new WeakReference<>(messageFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageFragment messageFragment = weakReference.get();
            if (messageFragment == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    messageFragment.onConnectionDisconnected();
                    break;
                case 1:
                    messageFragment.onConnectionConnected();
                    break;
                // Reloads in place: clear, refill from the SDK, redraw, then look for
                // conversations still missing profile data.
                case MSG_REFRESH: {
                    messageFragment.conversationList.clear();
                    messageFragment.conversationList.addAll(messageFragment.loadConversationList());
                    messageFragment.conversationListView.refresh();
                    messageFragment.onFriendData();
                    break;
                }

                default:
                    break;
            }

        }

    }

    private void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    private void onConnectionDisconnected() {
        // The banner is shown only when the device has no network; a disconnect with network
        // present leaves it unchanged.
        if (!NetUtils.hasNetwork(getActivity())) {
            errorItemContainer.setVisibility(View.VISIBLE);
            errorText.setText(R.string.the_current_network);
        }

    }

    @Override
    public void onFailure(String msg) {
        // The fetch chain is not advanced here, so later pending ids are not requested after a
        // failure.
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onShowLoading() {
    }

    // 获取用户数据 们对应的 conversationId ,得到 某人的 数据
    @Override
    public void onHomeSuccess(MineHomeBean.DataBean dataBean) {
        // Caches the profile as JSON under its phone and then continues the chain. Example:
        // list=[a,b] and i=0; onFriendData requests a and sets i=1. Success for a: 2>1, so b is
        // requested and i=2. Success for b: 2>2 is false, so refresh() runs.
        UserBean userBean = new UserBean();
        userBean.setName(dataBean.getNickName());
        userBean.setAttestation(dataBean.getHasAttestation());
        userBean.setProfile(dataBean.getProfile());
        userBean.setFaithMoney(dataBean.getFaithMoney());

        SPUtils.put(mContext, dataBean.getPhone(), new Gson().toJson(userBean));
        if (list.size() > i) {
            mPresenter.mineMessage(list.get(i++));
        } else {
            refresh();
        }

    }

    @Override
    public void onHideLoading() {
    }

    /**
     * load conversation list, pinned conversations first
     */
    private List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Pinned conversations, paired with their last message time.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Holds the SDK's map lock while iterating it.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Applies the pending pin change from onEventTop before the ext field is read.
                if (!TextUtils.isEmpty(phone) && phone.equals(conversation.conversationId())) {
                    conversation.setExtField(mIsMessage ? "toTop" : "false");
                }
                // Conversations with no messages are left out of both lists.
                if (conversation.getAllMessages().size() != 0 && conversation.getExtField().equals("toTop")) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        List<Pair<Long, EMConversation>> sortNotTopList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0 && !conversation.getExtField().equals("toTop")) {
                    sortNotTopList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // Only the unpinned list is sorted; pinned ones keep the map's iteration order. If sorting
        // throws, the list keeps its unsorted order.
        try {
            sortConversationByLastChatTime(sortNotTopList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result holds all pinned entries, then all unpinned ones.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        for (Pair<Long, EMConversation> sortItem : sortNotTopList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Descending by time. For example, con1=200 and con2=100: 100>200 is false, so it
                // returns -1 and 200 sorts first.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    public void refresh() {
        // Coalesces calls, so at most one reload is queued at a time.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Remembered so that onResume skips the reload while the fragment is hidden.
        this.hidden = hidden;
        if (!hidden && !isConflict) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        if (handler != null) {
            // Drops queued messages, including a pending reload, so none runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isConflict) {
            // Read back in onActivityCreated when the fragment is restored.
            outState.putBoolean("isConflict", true);
        }
    }

    private void onFriendData() {
        // Loops over conversationList but reads items from the view, so it relies on both holding
        // the same entries in the same order.
        for (int i = 0; i < conversationList.size(); i++) {
            EMConversation conversation = conversationListView.getItem(i);
            String conversationId = conversation.conversationId();
            String user = (String) SPUtils.get(mContext, conversationId, "");
            if (TextUtils.isEmpty(user)) {
                list.add(conversationId);
            }
        }
        // Starts the chain with the next pending id; onHomeSuccess requests the ids after it.
        if (list.size() > i) {
            mPresenter.mineMessage(list.get(i++));
        }
    }


}
