/*
 * Lists system notifications page by page in a pull-to-refresh list and marks them as read.
 * initView attaches a NotificationListPresenter, requests page 1 of list type 1, asks for all of
 * that type to be marked read and makes the back arrow close the screen. Refresh resets the page
 * to 1 and load-more advances it before asking. onNoticeList replaces the list on page 1 and
 * appends on later pages. onFailure rewinds a failed load-more. When marking as read succeeds, a
 * MessageReadEvent goes out on the default EventBus.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.SystemNotificationAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshActivity;
import com.sw.selfpropelledboat.bean.CrewListBean;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.contract.INotificationListContract;
import com.sw.selfpropelledboat.event.MessageReadEvent;
import com.sw.selfpropelledboat.presenter.NotificationListPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemNotificationActivity extends BaseRefreshActivity implements INotificationListContract.INotificationListView {

    private SystemNotificationAdapter adapter;
    private List<NotificationListBean.DataBean> data = new ArrayList<>();
    /**
     * Last page requested; onNoticeList and onFailure both read it, so it must change before each
     * request is sent.
     */
    private int page = 1;

    @Override
    protected void onRefresh() {
        // Refresh always starts over at page 1, so a successful answer replaces what is shown.
        page = 1;
        mPresenter.noticeList(1, page);
    }

    @Override
    protected void onLoadMore() {
        // The pre-increment makes the request name the next page; a failure steps it back.
        mPresenter.noticeList(1, ++page);

    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new NotificationListPresenter();
        mPresenter.attachView(this);
        mPresenter.noticeList(1, page);
        mPresenter.allHasRead(1);
        mTvTitle.setText(getString(R.string.system_notification_label));
        mToolbar.setNavigationOnClickListener(view -> finish());
        // The adapter is built over data, which onNoticeList clears or extends before calling
        // notifyDataSetChanged.
        adapter = new SystemNotificationAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
    }

    @Override
    public void onNoticeList(List<NotificationListBean.DataBean> list) {
        // On page 1 an empty answer shows the empty state and a non-empty one replaces the list.
        // On later pages an empty answer stops load-more with no more data and a non-empty one is
        // appended.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
                mRefreshLayout.finishRefresh(300);
                data.clear();
                data.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (list == null || list.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore(300);
                data.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttSuccess(String msg) {

    }

    @Override
    public void onCrewSuccess(List<CrewListBean.DataBean> list) {

    }

    @Override
    public void onAllDuSUccess(String msg) {
        // Posted once marking type 1 as read succeeds, for any subscribers of MessageReadEvent.
        EventBus.getDefault().post(new MessageReadEvent());
    }

    @Override
    public void onFailure(String msg) {
        // A first-page failure keeps page at 1. A load-more failure rewinds it: if page 3 fails,
        // page returns to 2, so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }
}
