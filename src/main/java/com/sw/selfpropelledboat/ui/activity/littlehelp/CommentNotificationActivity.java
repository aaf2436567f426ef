/*
 * Shows the paged list of type-4 notifications and opens the creative or manuscript details screen
 * for a tapped one. initView attaches a NotificationListPresenter, requests page 1, marks all
 * type-4 notices read, and wires the adapter listener before the adapter is attached to the
 * RecyclerView. The page field is shared between the request methods and onNoticeList. A page-1
 * reply replaces the list, later replies append, and an empty later page ends load-more.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CommentNotificationAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshActivity;
import com.sw.selfpropelledboat.bean.CrewListBean;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.contract.INotificationListContract;
import com.sw.selfpropelledboat.event.MessageReadEvent;
import com.sw.selfpropelledboat.presenter.NotificationListPresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.ManuscriptDetailsActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the notification list view so the presenter can call back into this screen; the crew
 * and attention callbacks have empty bodies here.
 */
public class CommentNotificationActivity extends BaseRefreshActivity
        implements INotificationListContract.INotificationListView{
    /**
     * Backing list handed to the adapter, changed in place so notifyDataSetChanged reflects every
     * reload or append.
     */
    private List<NotificationListBean.DataBean> data = new ArrayList<>();
    private CommentNotificationAdapter adapter;
    private int page = 1;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.noticeList(4, page);
    }

    @Override
    protected void onLoadMore() {
        page++;
        mPresenter.noticeList(4, page);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new NotificationListPresenter();
        ((NotificationListPresenter) mPresenter).attachView(this);
        mPresenter.noticeList(4, page);
        mPresenter.allHasRead(4);
        mTvTitle.setText(getString(R.string.comment_notification_label));
        adapter = new CommentNotificationAdapter(mContext, data);
        adapter.setLintener(new CommentNotificationAdapter.CommentLintener() {
            @Override
            public void onHeadClick(String userId) {
                ((NotificationListPresenter) mPresenter).startHomePage(CommentNotificationActivity.this, userId);
            }

            @Override
            public void onItemClick(NotificationListBean.DataBean dataBean) {
                // Only sort 1 opens the creative screen; every other sort value opens the
                // manuscript screen. Both use getCategory, turned into a String, as the id and set
                // isLun to 2437.
                if (dataBean.getSort() == 1) {
                    Intent intent = new Intent(CommentNotificationActivity.this, CreativeDetailsActivity.class);
                    intent.putExtra("id", "" + dataBean.getCategory());
                    intent.putExtra("isLun", 2437);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CommentNotificationActivity.this, ManuscriptDetailsActivity.class);
                    intent.putExtra("id", "" + dataBean.getCategory());
                    intent.putExtra("isLun", 2437);
                    startActivity(intent);
                }
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
    }

    @Override
    public void onFailure(String msg) {
        // Rolls back only a failed load-more: page drops by one and the load-more indicator
        // closes, so the same page is requested again on the next pull.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onCrewSuccess(List<CrewListBean.DataBean> data) {
    }

    @Override
    public void onNoticeList(List<NotificationListBean.DataBean> data) {
        // A page-1 reply with rows shows the list, closes the refresh with a 300 delay and
        // replaces the contents; a page-1 reply without rows shows the empty state.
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
    }

    @Override
    public void onAllDuSUccess(String msg) {
        // Signals other EventBus subscribers that all type-4 notices were marked read; the message
        // text is not used.
        EventBus.getDefault().post(new MessageReadEvent());
    }
}
