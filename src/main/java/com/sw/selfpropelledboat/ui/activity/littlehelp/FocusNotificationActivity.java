/*
 * Shows the paged list of type-7 notifications and lets the user open a sender's home page or
 * follow them from a row; the list reloads after a follow succeeds. Paging state is the page
 * number plus a loadingMore flag. onLoadMore sets the flag, and every reply to onNoticeList clears
 * it, so onFailure can tell a failed load-more from a failed refresh or reload. A successful
 * follow resets page to 1, so the reload's reply replaces the list instead of appending to it.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.FocusNotificationAdapter;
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

/** Follow / focus notification list (notice type 7). */
public class FocusNotificationActivity extends BaseRefreshActivity
        implements INotificationListContract.INotificationListView {

    private List<NotificationListBean.DataBean> data = new ArrayList<>();
    private FocusNotificationAdapter adapter;
    private int page = 1;
    /**
     * True only while a load-more request is outstanding; a failure while it is false leaves page
     * untouched.
     */
    private boolean loadingMore;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.noticeList(7, page);
    }

    @Override
    protected void onLoadMore() {
        page++;
        loadingMore = true;
        mPresenter.noticeList(7, page);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new NotificationListPresenter();
        ((NotificationListPresenter) mPresenter).attachView(this);
        mPresenter.noticeList(7, page);
        mPresenter.allHasRead(7);
        mTvTitle.setText(getString(R.string.focus_notification_label));
        adapter = new FocusNotificationAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
        adapter.setLintener(new FocusNotificationAdapter.AttLintener() {

            @Override
            public void onHeadClick(String userId) {
                ((NotificationListPresenter) mPresenter).startHomePage(FocusNotificationActivity.this, userId);
            }

            @Override
            public void onAttention(String uuid) {
                ((NotificationListPresenter) mPresenter).concernOthers(uuid);
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // Example: on page 2 a load-more asks for page 3; if that fails, page returns to 2 and the
        // flag clears, so the next load-more asks for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore(300);
        }
    }

    @Override
    public void onCrewSuccess(List<CrewListBean.DataBean> data) {
    }

    @Override
    public void onNoticeList(List<NotificationListBean.DataBean> data) {
        // Cleared on every reply so a later failed refresh or reload is not taken for a failed
        // load-more.
        loadingMore = false;
        if (page == 1) {
            if (data == null || data.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
                mRefreshLayout.finishRefresh(300);
                this.data.clear();
                this.data.addAll(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (data == null || data.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore(300);
                this.data.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttSuccess(String msg) {
        // Refresh list after follow / unfollow.
        page = 1;
        // Because page is reset first, onNoticeList treats the reply as page 1 and replaces the
        // rows, picking up the changed follow state.
        mPresenter.noticeList(7, page);
    }

    @Override
    public void onAllDuSUccess(String msg) {
        EventBus.getDefault().post(new MessageReadEvent());
    }
}
