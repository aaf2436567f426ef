/*
 * Shows another category of notifications as a paged, pull-to-refresh list and marks that category
 * as read on open. It follows the same request/response cycle driven by the shared page field. It
 * also handles taps through the adapter's listener. A single avatar opens a profile by phone, and
 * a group avatar opens a crew list by id. A notification item can open a detail screen chosen by
 * its sort value. A successful mark-all-read call posts a MessageReadEvent.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.TicketNotificationAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshActivity;
import com.sw.selfpropelledboat.bean.CrewListBean;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.contract.INotificationListContract;
import com.sw.selfpropelledboat.event.MessageReadEvent;
import com.sw.selfpropelledboat.presenter.NotificationListPresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.ManuscriptDetailsActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TicketNotificationActivity extends BaseRefreshActivity implements INotificationListContract.INotificationListView {


    private TicketNotificationAdapter adapter;
    private List<NotificationListBean.DataBean> data = new ArrayList<>();
    /**
     * Page of the most recent request, starting at 1. onNoticeList and onFailure read it, so it is
     * changed before each request rather than after.
     */
    private int page = 1;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.noticeList(6, page);

    }

    @Override
    protected void onLoadMore() {
        // Advanced before requesting so the response is treated as an append. onFailure undoes the
        // step if the request fails.
        page++;
        mPresenter.noticeList(6, page);
    }

    @Override
    protected void initView() {
        super.initView();
        // Created and attached before any request or listener below, because the presenter reports
        // results back to this activity.
        mPresenter = new NotificationListPresenter();
        ((NotificationListPresenter) mPresenter).attachView(this);
        mPresenter.noticeList(6, page);
        mPresenter.allHasRead(6);
        mTvTitle.setText(getString(R.string.ticket_notification_label));
        // The adapter is given the same list object as the data field, so later clear/addAll calls
        // appear after notifyDataSetChanged.
        adapter = new TicketNotificationAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
        // The avatar callbacks go through the presenter, which is cast to
        // NotificationListPresenter. This relies on the assignment made earlier in this method.
        adapter.setLintener(new TicketNotificationAdapter.TickeLintener() {
            @Override
            public void onHeadClick(String phone) {
                ((NotificationListPresenter) mPresenter).startHomePage(TicketNotificationActivity.this, phone);

            }

            @Override
            public void onHeadDuoClick(int crewid) {
                ((NotificationListPresenter) mPresenter).startCrewList(TicketNotificationActivity.this, crewid);
            }

            @Override
            public void onItemClick(NotificationListBean.DataBean data) {
                // Only items whose category is 2 navigate. Other categories, and sort values other
                // than 1, 2 or 3, do nothing on tap.
                if (data.getCategory() == 2) {
                    //通知最新消息
                    switch (data.getSort()) {
                        case 1:
                            //动创
                            Intent intent = new Intent(TicketNotificationActivity.this, CreativeDetailsActivity.class);
                            // The item id is sent as a string extra under the key id. For example,
                            // item id 42 becomes "42".
                            intent.putExtra("id", data.getItemId()+"");
                            startActivity(intent);
                            break;
                        case 2:
                            //游记
                            Intent intent1 = new Intent(TicketNotificationActivity.this, ManuscriptDetailsActivity.class);
                            intent1.putExtra("id", data.getItemId()+"");
                            startActivity(intent1);
                            break;
                        case 3:
                            //服务
                            Intent intent2 = new Intent(TicketNotificationActivity.this, ServiceDetailsActivity.class);
                            intent2.putExtra("id", data.getItemId()+"");
                            startActivity(intent2);
                            break;

                    }
                }

            }
        });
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
        // Example: if loading page 4 fails, page drops back to 3, so a retry asks for page 4
        // again. A failed first page only stops the refresh spinner.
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
        // Sent only after the presenter reports that the mark-all-read call succeeded, so
        // subscribers to MessageReadEvent learn the read state changed.
        EventBus.getDefault().post(new MessageReadEvent());
    }
}
