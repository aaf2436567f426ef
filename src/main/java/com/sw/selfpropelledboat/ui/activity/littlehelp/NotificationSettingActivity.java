/*
 * Shows seven notification toggles and keeps them in step with a settings record held on the
 * server. initView attaches the presenter and asks for the current settings. onNoticeSwitch stores
 * that record and selects each toggle whose switch value is 1. A click flips one flag and its
 * view's selected state at once, remembers that view as pending, and asks the presenter to send
 * the change with the record's id. If the presenter reports failure, onFailure undoes the pending
 * toggle and reloads every flag from the selected states of the views.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.NotificationBean;
import com.sw.selfpropelledboat.contract.INotificationSettingContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.NotificationSettingPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class NotificationSettingActivity extends BaseActivity<NotificationSettingPresenter> implements INotificationSettingContract.INotificationSettingView {
    /**
     * Butterknife fills these view fields through NotificationSettingActivity_ViewBinding, which
     * writes them directly, so they must not be private.
     */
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

    /**
     * Bound to the task notification view; its flag is the one getTask reports.
     */
    @BindView(R.id.iv_task_notification)
    ImageView mIvForwardNotification;

    @BindView(R.id.iv_service_notification)
    ImageView mIvServiceNotification;

    /**
     * 是否赞与喜欢开关
     */
    private boolean mIsAgreeAndLikeSwitch;

    /**
     * 是否评论与提醒开关
     */
    private boolean mIsCommentNotificationSwitch;

    /**
     * 是否关于我开关
     */
    private boolean mIsAboutMineSwitch;

    /**
     * 是否领取票券开关
     */
    private boolean mIsGetTicketSwitch;

    /**
     * 是否关注开关
     */
    private boolean mIsFocusNotificationSwitch;

    /**
     * 是否任务通知开关
     */
    private boolean mIsForwardNotificationSwitch;

    /**
     * 是否服务通知开关
     */
    private boolean mIsServiceNotificationSwitch;

    /**
     * Settings record from the last onNoticeSwitch. It is null until then, which makes the click
     * listener ignore taps, and its id goes with every switch request.
     */
    private NotificationBean.DataBean data;

    /**
     * Toggle whose change is waiting for the server's reply, or null.
     */
    private View mPendingToggle;

    @Override
    protected int getResLayout() {
        return R.layout.activity_notification_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached before getNoticeSwitch so that the reply has a
        // view to reach. Listeners are installed afterwards, but clicks are ignored until that
        // reply sets data.
        mPresenter = new NotificationSettingPresenter();
        mPresenter.attachView(this);
        mPresenter.getNoticeSwitch();
        initListener();
    }

    private void initListener() {
        // The toolbar's back arrow closes the screen without sending anything.
        mToolbar.setNavigationOnClickListener(view -> finish());
        // All seven toggles share one listener, which tells them apart by view id.
        mIvAgreeAndLike.setOnClickListener(mOnSafeClickListener);
        mIvCommentNotification.setOnClickListener(mOnSafeClickListener);
        mIvAboutMine.setOnClickListener(mOnSafeClickListener);
        mIvGetTicket.setOnClickListener(mOnSafeClickListener);
        mIvFocusNotification.setOnClickListener(mOnSafeClickListener);
        mIvForwardNotification.setOnClickListener(mOnSafeClickListener);
        mIvServiceNotification.setOnClickListener(mOnSafeClickListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the shared click listener after the base class has
        // done its teardown.
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    /**
     * Every case follows the same order: flip the flag, mirror it on the view's selected state,
     * then send the request, so the flag already holds the new value when switchClick is called.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Without a record there is no id to send, so the tap changes nothing, not even the
            // toggle's look.
            if (data == null) {
                return;
            }
            // Remembered so that onFailure knows which view to flip back.
            mPendingToggle = view;
            switch (view.getId()) {
                case R.id.iv_agree_and_like:
                    // Example: a toggle that was off gets its flag set to true and is shown
                    // selected, then the request goes out with data.getId().
                    mIsAgreeAndLikeSwitch = !mIsAgreeAndLikeSwitch;
                    mIvAgreeAndLike.setSelected(mIsAgreeAndLikeSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                case R.id.iv_comment_notification:
                    mIsCommentNotificationSwitch = !mIsCommentNotificationSwitch;
                    mIvCommentNotification.setSelected(mIsCommentNotificationSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                case R.id.iv_about_mine:
                    mIsAboutMineSwitch = !mIsAboutMineSwitch;
                    mIvAboutMine.setSelected(mIsAboutMineSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                case R.id.iv_get_ticket:
                    mIsGetTicketSwitch = !mIsGetTicketSwitch;
                    mIvGetTicket.setSelected(mIsGetTicketSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                case R.id.iv_focus_notification:
                    mIsFocusNotificationSwitch = !mIsFocusNotificationSwitch;
                    mIvFocusNotification.setSelected(mIsFocusNotificationSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                case R.id.iv_task_notification:
                    mIsForwardNotificationSwitch = !mIsForwardNotificationSwitch;
                    mIvForwardNotification.setSelected(mIsForwardNotificationSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
                case R.id.iv_service_notification:
                    mIsServiceNotificationSwitch = !mIsServiceNotificationSwitch;
                    mIvServiceNotification.setSelected(mIsServiceNotificationSwitch);
                    mPresenter.switchClick(data.getId());
                    break;
            }
        }
    };

    /**
     * Each getter maps its flag to 1 for on and 0 for off, the same encoding onNoticeSwitch reads
     * from the record.
     */
    @Override
    public int getLove() {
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
        return mIsForwardNotificationSwitch ? 1 : 0;
    }

    @Override
    public int getService() {
        return mIsServiceNotificationSwitch ? 1 : 0;
    }

    @Override
    public int getAt() {
        // getAt reports the about-me toggle, the one that onNoticeSwitch sets from the record's
        // atSwitch.
        return mIsAboutMineSwitch ? 1 : 0;
    }

    @Override
    public void onNoticeSwitch(NotificationBean.DataBean data) {
        // Stored first so that later clicks pass the null guard and can send its id.
        this.data = data;
        // Only a value equal to 1 changes anything: the matching flag becomes true and its view is
        // selected. Any other value leaves the flag and view as they are, which is off on a first
        // load because boolean fields start false.
        if (data.getAtSwitch() == 1) {
            mIsAboutMineSwitch = true;
            mIvAboutMine.setSelected(true);
        }
        if (data.getServiceSwitch() == 1) {
            mIsServiceNotificationSwitch = true;
            mIvServiceNotification.setSelected(true);
        }
        if (data.getTaskSwitch() == 1) {
            mIsForwardNotificationSwitch = true;
            mIvForwardNotification.setSelected(true);
        }
        if (data.getCommentSwitch() == 1) {
            mIsCommentNotificationSwitch = true;
            mIvCommentNotification.setSelected(true);
        }
        if (data.getConcernSwitch() == 1) {
            mIsFocusNotificationSwitch = true;
            mIvFocusNotification.setSelected(true);
        }
        if (data.getLoveSwitch() == 1) {
            mIsAgreeAndLikeSwitch = true;
            mIvAgreeAndLike.setSelected(true);
        }
        if (data.getTicketSwitch() == 1) {
            mIsGetTicketSwitch = true;
            mIvGetTicket.setSelected(true);
        }
    }

    @Override
    public void onSuccess(String msg) {
        // Success only logs the message under the tag kele; the toggle already shows the state
        // chosen by the click.
        Log.e("kele", msg + "");
    }

    @Override
    public void onFailure(String msg) {
        // On failure a toast is shown and the pending toggle's selection and flag are restored.
        ToastUtils.getInstance(mContext).showToast(msg);
        // This is null when no click is waiting, for example when loading the settings fails, and
        // then only the toast is shown.
        if (mPendingToggle != null) {
            // Inverting the current selection undoes the click's flip. Example: agree-and-like was
            // off, the tap selected it, and this line deselects it.
            mPendingToggle.setSelected(!mPendingToggle.isSelected());
            mPendingToggle = null;
            // Every flag is then read back from its view, not only the pending one, so flags and
            // views agree whichever toggle failed. In the example, mIsAgreeAndLikeSwitch becomes
            // false again.
            mIsAgreeAndLikeSwitch = mIvAgreeAndLike.isSelected();
            mIsCommentNotificationSwitch = mIvCommentNotification.isSelected();
            mIsAboutMineSwitch = mIvAboutMine.isSelected();
            mIsGetTicketSwitch = mIvGetTicket.isSelected();
            mIsFocusNotificationSwitch = mIvFocusNotification.isSelected();
            mIsForwardNotificationSwitch = mIvForwardNotification.isSelected();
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
