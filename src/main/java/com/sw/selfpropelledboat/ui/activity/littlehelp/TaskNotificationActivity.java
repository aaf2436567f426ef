/*
 * Shows one category of notifications as a paged, pull-to-refresh list and marks that category as
 * read when the screen opens. The inherited refresh layout calls onRefresh and onLoadMore, which
 * send requests through the presenter. The presenter answers through onNoticeList or onFailure.
 * The page field is shared by both sides and decides whether a response replaces or extends the
 * list. A successful mark-all-read call is announced on the EventBus.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.TaskNotificationAdapter;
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

public class TaskNotificationActivity extends BaseRefreshActivity implements INotificationListContract.INotificationListView {


    private TaskNotificationAdapter adapter;
    private List<NotificationListBean.DataBean> data = new ArrayList<>();
    /**
     * Page of the most recent request, starting at 1. The response handlers read it to choose
     * between replacing and appending, so it must be set before each request is sent.
     */
    private int page = 1;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.noticeList(2, page);

    }

    @Override
    protected void onLoadMore() {
        // Incremented before the request so that onNoticeList sees a page above 1 and appends.
        // onFailure steps it back if the load fails.
        page++;
        mPresenter.noticeList(2, page);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must be created and attached before the requests below, because its
        // results come back to this activity as the view.
        mPresenter = new NotificationListPresenter();
        ((NotificationListPresenter) mPresenter).attachView(this);
        mPresenter.noticeList(2, page);
        mPresenter.allHasRead(2);
        mTvTitle.setText(getString(R.string.task_notification_label));
        // The adapter is given the same list object as the data field, so clear/addAll followed by
        // notifyDataSetChanged is how the screen updates.
        adapter = new TaskNotificationAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
    }


    @Override
    public void onNoticeList(List<NotificationListBean.DataBean> data) {
        // On the first page, a non-empty result replaces the list and a null or empty one shows
        // the empty state. On later pages, a non-empty result is appended and a null or empty one
        // ends paging.
        if (page == 1) {
            if (data != null && data.size() != 0) {
                onDataShow();
                mRefreshLayout.finishRefresh(300);
                this.data.clear();
                this.data.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                onDataEmpty();
            }
        } else {
            if (data != null && data.size() != 0) {
                mRefreshLayout.finishLoadMore(300);
                this.data.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
        // Example: a failed load of page 3 resets page to 2, so the next pull-up asks for page 3
        // again.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCrewSuccess(List<CrewListBean.DataBean> crewData) {

    }

    @Override
    public void onAttSuccess(String message) {

    }

    @Override
    public void onAllDuSUccess(String data) {
        EventBus.getDefault().post(new MessageReadEvent());
    }
}
