/*
 * Shows the paged list of type-5 notifications and opens the related detail screen when one is
 * tapped. initView creates and attaches a NotificationListPresenter, asks for page 1 and marks the
 * whole type as read. The presenter then answers through onNoticeList, onFailure or
 * onAllDuSUccess. The page field is the only paging state: refresh resets it to 1, load-more
 * advances it before asking, and onNoticeList reads it to decide whether a reply replaces or
 * extends the list, so each reply is taken to belong to the page last requested.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.AboutMineAdapter;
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

/** “About me” notification list (notice type 5). */
public class AboutMineActivity extends BaseRefreshActivity
        implements INotificationListContract.INotificationListView {

    /**
     * Backing list shared with the adapter; it is changed in place and never reassigned, so
     * notifyDataSetChanged sees each change.
     */
    private List<NotificationListBean.DataBean> data = new ArrayList<>();
    private AboutMineAdapter adapter;
    private int page = 1;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.noticeList(5, page);
    }

    @Override
    protected void onLoadMore() {
        page++;
        mPresenter.noticeList(5, page);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new NotificationListPresenter();
        ((NotificationListPresenter) mPresenter).attachView(this);
        mPresenter.noticeList(5, page);
        mPresenter.allHasRead(5);
        mTvTitle.setText(getString(R.string.about_mine_label));
        adapter = new AboutMineAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
        adapter.setLintener(new AboutMineAdapter.AboutLintener() {
            @Override
            public void onHeadClick(String userId) {
                ((NotificationListPresenter) mPresenter).startHomePage(AboutMineActivity.this, userId);
            }

            @Override
            public void onItemClick(NotificationListBean.DataBean dataBean) {
                // A commentSort of 1 opens the creative details screen; any other value falls to
                // the manuscript screen. The item id is turned into a String by concatenation
                // before being put as the id extra.
                if (dataBean.getCommentSort() == 1) {
                    Intent intent = new Intent(AboutMineActivity.this, CreativeDetailsActivity.class);
                    intent.putExtra("id", "" + dataBean.getItemId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AboutMineActivity.this, ManuscriptDetailsActivity.class);
                    intent.putExtra("id", "" + dataBean.getItemId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // A failed load-more undoes the page increment. For example, if page 3 fails, page is back
        // to 2 and the next pull asks for page 3 again. A failed first-page load just closes the
        // refresh indicator.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCrewSuccess(List<CrewListBean.DataBean> data) {
    }

    @Override
    public void onNoticeList(List<NotificationListBean.DataBean> data) {
        // The page last requested decides the branch: page 1 replaces the rows or shows the empty
        // state, while later pages append or, when empty, tell the layout there is nothing more to
        // load.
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
        EventBus.getDefault().post(new MessageReadEvent());
    }
}
