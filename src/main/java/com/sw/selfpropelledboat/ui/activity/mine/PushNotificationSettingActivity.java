/*
 * Shows seven on/off notification toggles and a help link. It loads the toggles' state from
 * PushNotificationSettingPresenter and sends a request each time one is tapped. initView attaches
 * the presenter and asks for the current switches; onNoticeSwitch stores the returned record and
 * turns on each toggle whose value is 1. A tap flips one boolean flag and that view's selected
 * state together, then calls switchClick with the record id. The seven int getters report each
 * flag as 1 or 0. If the request fails, onFailure reverses the toggle held in mPendingToggle and
 * re-reads every flag from its view.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.NotificationBean;
import com.sw.selfpropelledboat.contract.IPushNotificationSettingContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PushNotificationSettingPresenter;

public class PushNotificationSettingActivity extends BaseActivity<PushNotificationSettingPresenter> implements IPushNotificationSettingContract.IPushNotificationSettingView {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.iv_agree_and_like)
    ImageView mIvAgreeAndLike;
    @BindView(R.id.iv_comment_notification)
    ImageView mIvCommentNotification;
    @BindView(R.id.iv_about_mine)
    ImageView mIvAboutMine;
    @BindView(R.id.iv_get_ticket)
    ImageView mIvGetTicket;
    @BindView(R.id.iv_focus_notification)
    ImageView mIvFocusNotification;
    @BindView(R.id.iv_task_notification)
    ImageView mIvForwardNotification;
    @BindView(R.id.tv_can_not_receive_push)
    TextView mTvCanNotReceivePush;
    @BindView(R.id.iv_service_notification)
    ImageView mIvServiceNotification;
    /**
     * Each of these seven flags mirrors the selected state of one toggle view. Every place that
     * changes a flag also sets that view, so the two stay equal.
     */
    private boolean mIsAgreeAndLikeSwitch;
    private boolean mIsCommentNotificationSwitch;
    private boolean mIsGetTicketSwitch;
    private boolean mIsAboutMineSwitch;
    private boolean mIsFocusNotificationSwitch;
    private boolean mIsTaskNotificationSwitch;
    private boolean mIsServiceNotificationSwitch;
    /**
     * Server record set by onNoticeSwitch. Until it arrives it is null, and taps on toggles are
     * ignored.
     */
    private NotificationBean.DataBean data;

    /**
     * Toggle whose change is waiting for the server's reply, or null.
     */
    private View mPendingToggle;

    @Override
    protected int getResLayout() {
        return R.layout.activity_push_notification_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached before getNoticeSwitch, so its reply has a view to
        // deliver onNoticeSwitch to.
        mPresenter = new PushNotificationSettingPresenter();
        mPresenter.attachView(this);
        mPresenter.getNoticeSwitch();

        initListener();
    }

    private void initListener() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        mIvAgreeAndLike.setOnClickListener(mOnSafeClickListener);
        mIvCommentNotification.setOnClickListener(mOnSafeClickListener);
        mIvAboutMine.setOnClickListener(mOnSafeClickListener);
        mIvGetTicket.setOnClickListener(mOnSafeClickListener);
        mIvFocusNotification.setOnClickListener(mOnSafeClickListener);
        mIvForwardNotification.setOnClickListener(mOnSafeClickListener);
        mIvServiceNotification.setOnClickListener(mOnSafeClickListener);
        mTvCanNotReceivePush.setOnClickListener(mOnSafeClickListener);
    }
    /**
     * One handler serves all eight clickable views and dispatches on the view id.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // The help link needs no server data, so only toggle taps check data and get recorded
            // as pending.
            if (view.getId() != R.id.tv_can_not_receive_push) {
                if (data == null) {
                    // With no record there is no id to send, so the tap changes nothing, not even
                    // the icon.
                    return;
                }
                // Remembered so onFailure can undo this view's flip. A later toggle tap overwrites
                // it, so only the most recent toggle is reverted.
                mPendingToggle = view;
            }
            switch (view.getId()) {
                //点赞和喜欢
                case R.id.iv_agree_and_like:
                    // The flag is flipped first and the view is set from it, so both agree before
                    // the request goes out. For example, false becomes true and the icon shows as
                    // selected.
                    mIsAgreeAndLikeSwitch = !mIsAgreeAndLikeSwitch;
                    mIvAgreeAndLike.setSelected(mIsAgreeAndLikeSwitch);
                    // The request carries only the record id, not which toggle changed. The new
                    // state is available through the getters, such as getLove returning 1.
                    mPresenter.switchClick(data.getId());
                    break;
                //通知评论
                case R.id.iv_comment_notification:
                    mIsCommentNotificationSwitch = ! mIsCommentNotificationSwitch;
                    mIvCommentNotification.setSelected(mIsCommentNotificationSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                //通知@我
                case R.id.iv_about_mine:
                    mIsAboutMineSwitch = !mIsAboutMineSwitch;
                    mIvAboutMine.setSelected(mIsAboutMineSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                //礼券通知
                case R.id.iv_get_ticket:
                    mIsGetTicketSwitch = !mIsGetTicketSwitch;
                    mIvGetTicket.setSelected(mIsGetTicketSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                //新增关注
                case R.id.iv_focus_notification:
                    mIsFocusNotificationSwitch = !mIsFocusNotificationSwitch;
                    mIvFocusNotification.setSelected(mIsFocusNotificationSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                //任务通知
                case R.id.iv_task_notification:
                    mIsTaskNotificationSwitch = !mIsTaskNotificationSwitch;
                    mIvForwardNotification.setSelected(mIsTaskNotificationSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                case R.id.tv_can_not_receive_push:
                    // Opens a help detail page. This case never touches data or mPendingToggle.
                    HelpListPresenter.startHelpDetails(PushNotificationSettingActivity.this, 72);
                    break;
                //通知服务
                case R.id.iv_service_notification:
                    mIsServiceNotificationSwitch = !mIsServiceNotificationSwitch;
                    mIvServiceNotification.setSelected(mIsServiceNotificationSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                default:break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }



    @Override
    public int getLove() {
        // Encodes the flag as 1 for on and 0 for off, the same encoding onNoticeSwitch reads from
        // the record.
        return mIsAgreeAndLikeSwitch ? 1 : 0;
    }

    @Override
    public int getComment() {
        return mIsCommentNotificationSwitch ? 1 : 0;
    }

    @Override
    public int getTicket() {
        return mIsGetTicketSwitch ? 1 : 0;
    }

    @Override
    public int getConcern() {
        return mIsFocusNotificationSwitch ? 1 : 0;
    }

    @Override
    public int getTask() {
        return mIsTaskNotificationSwitch ? 1 : 0;
    }

    @Override
    public int getService() {
        return mIsServiceNotificationSwitch ? 1 : 0;
    }

    @Override
    public int getAt() {
        // Reports the about-mine toggle, stored in mIsAboutMineSwitch.
        return mIsAboutMineSwitch ? 1 : 0;
    }

    @Override
    public void onNoticeSwitch(NotificationBean.DataBean data) {
        // data must not be null, since its getters are called right away.
        this.data = data;
        // Only a value of exactly 1 turns a toggle on. Any other value leaves the flag and view
        // unchanged, which means off on first load because the flags start false. For example,
        // atSwitch 1 and loveSwitch 0 leave only the about-mine icon selected.
        if (data.getAtSwitch() == 1) {
            mIsAboutMineSwitch = true;
            mIvAboutMine.setSelected(mIsAboutMineSwitch);
        }
        if (data.getServiceSwitch() == 1) {
            mIsServiceNotificationSwitch = true;
            mIvServiceNotification.setSelected(mIsServiceNotificationSwitch);
        }
        if (data.getTaskSwitch() == 1) {
            mIsTaskNotificationSwitch = true;
            mIvForwardNotification.setSelected(mIsTaskNotificationSwitch);
        }
        if (data.getCommentSwitch() == 1) {
            mIsCommentNotificationSwitch = true;
            mIvCommentNotification.setSelected(mIsCommentNotificationSwitch);
        }
        if (data.getConcernSwitch() == 1) {
            mIsFocusNotificationSwitch = true;
            mIvFocusNotification.setSelected(mIsFocusNotificationSwitch);
        }
        if (data.getLoveSwitch() == 1) {
            mIsAgreeAndLikeSwitch = true;
            mIvAgreeAndLike.setSelected(mIsAgreeAndLikeSwitch);
        }

        if (data.getTicketSwitch() == 1) {
            mIsGetTicketSwitch = true;
            mIvGetTicket.setSelected(mIsGetTicketSwitch);
        }
    }

    @Override
    public void onSuccess(String o) {

    }

    @Override
    public void onFailure(String errorMsg) {
        // The pending toggle's selection and flag are restored.
        if (mPendingToggle != null) {
            // Inverts the view's current selection, undoing the tap. A toggle that went from off
            // to on becomes off again.
            mPendingToggle.setSelected(!mPendingToggle.isSelected());
            // Cleared so a second failure with no new tap changes nothing.
            mPendingToggle = null;
            // All seven flags are re-read from their views, so whichever flag belongs to the
            // reverted view is restored without matching on its id.
            mIsAgreeAndLikeSwitch = mIvAgreeAndLike.isSelected();
            mIsCommentNotificationSwitch = mIvCommentNotification.isSelected();
            mIsAboutMineSwitch = mIvAboutMine.isSelected();
            mIsGetTicketSwitch = mIvGetTicket.isSelected();
            mIsFocusNotificationSwitch = mIvFocusNotification.isSelected();
            mIsTaskNotificationSwitch = mIvForwardNotification.isSelected();
            mIsServiceNotificationSwitch = mIvServiceNotification.isSelected();
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
