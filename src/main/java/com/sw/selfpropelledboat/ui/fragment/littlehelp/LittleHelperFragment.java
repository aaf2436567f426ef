package com.sw.selfpropelledboat.ui.fragment.littlehelp;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.LittleHelpNotificationAdapter;
import com.sw.selfpropelledboat.base.BaseFragment;
import com.sw.selfpropelledboat.bean.InformBean;
import com.sw.selfpropelledboat.bean.NotificationBean;
import com.sw.selfpropelledboat.contract.INotificationContract;
import com.sw.selfpropelledboat.event.AddUpcomingMatterEvent;
import com.sw.selfpropelledboat.event.MessageReadEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.NotificationPresenter;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.AboutMineActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.AgreeAndLikeActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.CommentNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.FocusNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.NotificationSettingActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.ServiceNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.SystemNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.TaskNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.TicketNotificationActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小助手 tab: the eight notice kinds with their unread counts and last notice, and the to-do page
 * (UpcomingFragment).
 */
public class LittleHelperFragment extends BaseFragment<NotificationPresenter> implements INotificationContract.INotificationView {

    /**
     * Screen of each hub row, in the row order of LittleHelpNotificationAdapter.
     */
    private static final Class<?>[] NOTICE_SCREENS = {AgreeAndLikeActivity.class, SystemNotificationActivity.class,
            TaskNotificationActivity.class, ServiceNotificationActivity.class, CommentNotificationActivity.class,
            AboutMineActivity.class, TicketNotificationActivity.class, FocusNotificationActivity.class};

    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_upcoming)
    TextView mTvUpcoming;
    @BindView(R.id.tv_all_read)
    TextView mTvAllRead;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.rv_notification)
    RecyclerView mRvNotification;
    @BindView(R.id.fl_upcoming)
    FrameLayout mFlUpcoming;

    private LittleHelpNotificationAdapter mAdapter;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_notice:
                    showPage(false);
                    break;
                case R.id.tv_upcoming:
                    showPage(true);
                    // Tasks added to the to-do elsewhere (task details) show on opening the page.
                    ((UpcomingFragment) getChildFragmentManager().findFragmentById(R.id.fl_upcoming)).onRefresh();
                    break;
                case R.id.tv_all_read:
                    mPresenter.allHasRead();
                    break;
                case R.id.tv_setting:
                    startActivity(new Intent(getActivity(), NotificationSettingActivity.class));
                    break;
                case R.id.tv_add:
                    // UpcomingFragment opens its add window on this event.
                    EventBus.getDefault().post(new AddUpcomingMatterEvent());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected Object getRootView() {
        return R.layout.fragment_little_helper;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new NotificationPresenter();
        mPresenter.attachView(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new LittleHelpNotificationAdapter(mContext);
        mAdapter.setOnNotificationListener(position ->
                startActivity(new Intent(getActivity(), NOTICE_SCREENS[position])));
        mRvNotification.setLayoutManager(new LinearLayoutManager(mContext));
        mRvNotification.setAdapter(mAdapter);
        if (getChildFragmentManager().findFragmentById(R.id.fl_upcoming) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_upcoming, new UpcomingFragment()).commit();
        }
        mTvNotice.setOnClickListener(mOnSafeClickListener);
        mTvUpcoming.setOnClickListener(mOnSafeClickListener);
        mTvAllRead.setOnClickListener(mOnSafeClickListener);
        mTvSetting.setOnClickListener(mOnSafeClickListener);
        mTvAdd.setOnClickListener(mOnSafeClickListener);
        showPage(false);
        mPresenter.noticeNumber();
    }

    /**
     * Shows the to-do page when upcoming is true, else the notice hub.
     */
    private void showPage(boolean upcoming) {
        mRvNotification.setVisibility(upcoming ? View.GONE : View.VISIBLE);
        mTvAllRead.setVisibility(upcoming ? View.GONE : View.VISIBLE);
        mFlUpcoming.setVisibility(upcoming ? View.VISIBLE : View.GONE);
        mTvAdd.setVisibility(upcoming ? View.VISIBLE : View.GONE);
        setTabStyle(mTvNotice, !upcoming);
        setTabStyle(mTvUpcoming, upcoming);
    }

    private void setTabStyle(TextView tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tab.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color_000000 : R.color.color_999999));
    }

    /**
     * 请求消息数: called by MainActivity when this tab is tapped.
     */
    public void requetsNoticeNumber() {
        if (mPresenter != null) {
            mPresenter.noticeNumber();
        }
    }

    /**
     * A notice screen marked its kind as read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(MessageReadEvent event) {
        mPresenter.noticeNumber();
    }

    @Override
    public void noticeNumber(InformBean.DataBean data) {
        if (data == null) {
            return;
        }
        mAdapter.setNoticeSwitch(data);
        int[] counts = {data.getLoveNumber(), data.getSystemNumber(), data.getTaskNumber(), data.getServiceNumber(),
                data.getCommentNumber(), data.getAtNumber(), data.getTicketNumber(), data.getConcernNumber()};
        int total = 0;
        boolean point = false;
        for (int count : counts) {
            if (count > 0) {
                total += count;
            } else if (count == -1) {
                point = true;
            }
        }
        // MainActivity.setMsgCount: 1 shows the count on this tab, 9 only a dot, 1638 clears both.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (total > 0) {
            activity.setMsgCount(1, total);
        } else if (point) {
            activity.setMsgCount(9, 0);
        } else {
            activity.setMsgCount(1638, 0);
        }
    }

    @Override
    public void onAllDuSUccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        mPresenter.noticeNumber();
    }

    @Override
    public void onNoticeSwitch(NotificationBean.DataBean data) {

    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
