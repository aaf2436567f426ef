/*
 * Shows a chat partner's profile and the per-chat settings: follow, clear history, pin, report and
 * blacklist. The partner id arrives as the "phone" extra, and the presenter loads the profile into
 * onHomeSuccess. initData reads the pin state from the SDK's conversations and the blacklist state
 * from its blacklist. Follow results come back through onFailure and are recognised by their exact
 * message text. Pinning only posts a TopEvent, while blacklisting calls the SDK directly and rolls
 * back on error.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.SPUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.contract.IMessageContract;
import com.sw.selfpropelledboat.event.TopEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.message.MessagePresenter;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天详细信息页面
 */
public class ChatMessageActivity extends BaseActivity<MessagePresenter> implements IMessageContract.IMessageView {

    /**
     * These views are injected by ChatMessageActivity_ViewBinding, and the ids here must match the
     * lookups there.
     */
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.civ_addattention)
    ImageView mCivAddattention;
    //关注
    @BindView(R.id.rl_attention)
    RelativeLayout mRlAttention;
    //取消关注
    @BindView(R.id.rl_unattention)
    RelativeLayout mRlUnattention;
    //姓名
    @BindView(R.id.tv_crew_name)
    TextView mTvName;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    //聊天消息置顶
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.rl_message_top)
    RelativeLayout mRlMessageTop;
    //清空聊天记录
    @BindView(R.id.rl_clear_record)
    RelativeLayout mRlClearRecord;
    //举报
    @BindView(R.id.rl_complaint)
    RelativeLayout mRlComplaint;
    //加入黑名单
    @BindView(R.id.iv_blacklist)
    ImageView mIvBlacklist;
    @BindView(R.id.rl_blacklist)
    RelativeLayout mRlBlacklist;
    /**
     * Both flags start false on every open. The pin flag is read from the conversation, the
     * blacklist flag from the SDK's blacklist.
     */
    private boolean mIsMessage = false;
    private boolean mIsHei = false;
    /**
     * Partner id, used as the conversation id, the blacklist username and the report target.
     * getStringExtra replaces the empty default, with null if the extra is absent.
     */
    String phone = "";


    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached before mineMessage so its callbacks reach this
        // view.
        mPresenter = new MessagePresenter(this);
        mPresenter.attachView(this);
        phone = getIntent().getStringExtra("phone");
        mPresenter.mineMessage(phone);
        mToolBar.setNavigationOnClickListener(v -> {
            finish();
        });
        // All six targets share one listener that dispatches on view id.
        mRlAttention.setOnClickListener(mOnSafeClickListener);//关注
        mRlUnattention.setOnClickListener(mOnSafeClickListener);//取消关注
        mRlClearRecord.setOnClickListener(mOnSafeClickListener);//清空聊天记录
        mIvMessage.setOnClickListener(mOnSafeClickListener);//置顶
        mRlComplaint.setOnClickListener(mOnSafeClickListener);//举报
        mRlBlacklist.setOnClickListener(mOnSafeClickListener);//黑名单
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_chat_message;
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // The map's monitor is held while iterating, guarding against writers that lock the same
        // map.
        synchronized (conversations) {
            for (EMConversation emConversation : conversations.values()) {
                // An empty or missing phone matches no conversation, so the pin icon stays off.
                if (!TextUtils.isEmpty(phone) && phone.equals(emConversation.conversationId())) {
                    //判断消息是否为【置顶】
                    if ("toTop".equals(emConversation.getExtField())) {
                        mIsMessage = true;
                    }
                }
            }
        }
        mIvMessage.setSelected(mIsMessage);
        //判断对方是否在【黑名单】
        mIsHei = EMClient.getInstance().contactManager().getBlackListUsernames().contains(phone);
        mIvBlacklist.setSelected(mIsHei);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                // Follow and unfollow both call concernOthers; which row shows afterward is
                // decided by the reply message in onFailure.
                case R.id.rl_attention://关注
                    mPresenter.concernOthers(phone);
                    break;
                case R.id.rl_unattention:  //取消关注
                    mPresenter.concernOthers(phone);
                    break;
                case R.id.rl_clear_record: //清空聊天记录
                    mPresenter.clearAllMessage();
                    break;
                case R.id.iv_message: //置顶
                    // Toggles only the local flag and the icon, then posts the partner id and the
                    // new state in a TopEvent; nothing here writes the conversation's ext field.
                    mIsMessage = !mIsMessage;
                    mIvMessage.setSelected(mIsMessage);
                    EventBus.getDefault().post(new TopEvent(phone, mIsMessage));
                    break;
                case R.id.rl_complaint: //举报
                    // Compares the stored own phone with the partner to stop users from reporting
                    // themselves.
                    String phoneNumber = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
                    if (phoneNumber.equals(phone)) {
                        ToastUtils.getInstance(mContext).showToast("不能举报自己哦！");
                    } else {
                        Intent intent = new Intent(ChatMessageActivity.this, ReportActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    }
                    break;
                case R.id.rl_blacklist: //加入黑名单
                    onBlackList();
                    break;
            }
        }
    };

    //加入黑名单
    private void onBlackList() {
        // The flag and the icon change before the SDK call, and they are reverted if the call
        // throws.
        mIsHei = !mIsHei;
        mIvBlacklist.setSelected(mIsHei);
        try {
            // 调用sdk的黑名单方法
            if (mIsHei) {
                EMClient.getInstance().contactManager().addUserToBlackList(phone, true);
            } else {
                EMClient.getInstance().contactManager().removeUserFromBlackList(phone);
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
            mIsHei = !mIsHei;
            mIvBlacklist.setSelected(mIsHei);
            ToastUtils.getInstance(mContext).showToast("操作失败，请稍后重试");
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Receives every message from the presenter. The two follow-success strings swap the follow
     * and unfollow rows, any other non-empty text is toasted, and empty text is ignored.
     */
    @Override
    public void onFailure(String obj) {
        if (!TextUtils.isEmpty(obj)) {
            if ("添加关注成功".equals(obj)) {
                mRlAttention.setVisibility(View.GONE);
                mRlUnattention.setVisibility(View.VISIBLE);
            } else if ("取消关注成功".equals(obj)) {
                mRlAttention.setVisibility(View.VISIBLE);
                mRlUnattention.setVisibility(View.GONE);
            } else {
                ToastUtils.getInstance(mContext).showToast(obj);
            }
        }
    }

    /**
     * hasAttestation, faithMoney and hasConcern are parsed with Integer.valueOf, so each must hold
     * integer text or this throws.
     */
    @Override
    public void onHomeSuccess(MineHomeBean.DataBean obj) {
        //名字
        mTvName.setText(obj.getNickName());
        //身份
        mTvProfession.setText(obj.getIdentity());
        GlideUtils.getInstance().loadCircleImg(obj.getProfile(), mCivPhoto);
        //文字加颜色
        PublisMethodConstant.setAttestationPicturesAndTextColor(mContext, mTvName, mIvRenzhen,
                Integer.valueOf(obj.getHasAttestation()), Integer.valueOf(obj.getFaithMoney()));
        // Only a value of 1 switches to the unfollow row; otherwise the rows' visibility is left
        // as it is.
        if (Integer.valueOf(obj.getHasConcern()) == 1) {
            mRlUnattention.setVisibility(View.VISIBLE);
            mRlAttention.setVisibility(View.GONE);
        }
    }
}
