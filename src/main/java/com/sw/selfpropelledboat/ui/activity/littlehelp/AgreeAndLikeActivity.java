/*
 * Shows the paged list of type-0 notifications and routes a tap to the detail screen that matches
 * the notification's sort and comment sort. initView attaches a NotificationListPresenter,
 * requests page 1 and marks the type as read. The presenter replies through onNoticeList,
 * onFailure and onAllDuSUccess. The page field decides whether a reply replaces the list (page 1)
 * or appends to it, and onFailure rolls it back after a failed load-more. Besides head and item
 * taps, the adapter reports a tap on grouped heads, which is passed on with a comment id.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.AgreeAndLikeAdapter;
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

/** “Praise / like” notification list (notice type 0). */
public class AgreeAndLikeActivity extends BaseRefreshActivity
        implements INotificationListContract.INotificationListView {

    /**
     * Backing list handed to the adapter; it is only cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<NotificationListBean.DataBean> data = new ArrayList<>();
    private AgreeAndLikeAdapter adapter;
    private int page = 1;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.noticeList(0, page);
    }

    @Override
    protected void onLoadMore() {
        // Advanced before the request so onNoticeList sees a page above 1 and appends; onFailure
        // steps it back if the request fails.
        page++;
        mPresenter.noticeList(0, page);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new NotificationListPresenter();
        ((NotificationListPresenter) mPresenter).attachView(this);
        mPresenter.noticeList(0, page);
        mPresenter.allHasRead(0);
        mTvTitle.setText(getString(R.string.agree_and_like_label));
        adapter = new AgreeAndLikeAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
        adapter.setLintener(new AgreeAndLikeAdapter.AgreeLintener() {
            @Override
            public void onHeadClick(String userId) {
                ((NotificationListPresenter) mPresenter).startHomePage(AgreeAndLikeActivity.this, userId);
            }

            @Override
            public void onItemClick(NotificationListBean.DataBean dataBean) {
                // The sort value picks both the target screen and which field carries the id. Case
                // 0 uses getItemId plus the commentSort choice, cases 1 to 3 use getCategory, and
                // any other sort does nothing.
                switch (dataBean.getSort()) {
                    case 0:
                        // For sort 0, a commentSort of 1 goes to the creative screen and any other
                        // value goes to the manuscript screen; both also receive the isLun extra
                        // as the int 2437.
                        if (dataBean.getCommentSort() == 1) {
                            Intent intent = new Intent(AgreeAndLikeActivity.this, CreativeDetailsActivity.class);
                            intent.putExtra("id", "" + dataBean.getItemId());
                            intent.putExtra("isLun", 2437);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(AgreeAndLikeActivity.this, ManuscriptDetailsActivity.class);
                            intent.putExtra("id", "" + dataBean.getItemId());
                            intent.putExtra("isLun", 2437);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        Intent i2 = new Intent(AgreeAndLikeActivity.this, CreativeDetailsActivity.class);
                        // Here the id comes from getCategory rather than getItemId. For example, a
                        // sort-1 notice with category 12 opens the creative details with id "12".
                        i2.putExtra("id", "" + dataBean.getCategory());
                        startActivity(i2);
                        break;
                    case 2:
                        Intent i3 = new Intent(AgreeAndLikeActivity.this, ManuscriptDetailsActivity.class);
                        i3.putExtra("id", "" + dataBean.getCategory());
                        startActivity(i3);
                        break;
                    case 3:
                        Intent i4 = new Intent(AgreeAndLikeActivity.this, ServiceDetailsActivity.class);
                        i4.putExtra("id", "" + dataBean.getCategory());
                        startActivity(i4);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onHeadDuoClick(int commentId) {
                ((NotificationListPresenter) mPresenter).startCrewList(AgreeAndLikeActivity.this, commentId);
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        // Only a reply to a load-more rolls back: page 4 failing leaves page at 3 so the next pull
        // retries 4. On page 1 only the refresh indicator is closed.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onCrewSuccess(List<CrewListBean.DataBean> data) {
    }

    @Override
    public void onNoticeList(List<NotificationListBean.DataBean> data) {
        // A page-1 reply replaces the rows or shows the empty state; a later page appends, or ends
        // load-more with no more data when it is empty.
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
        // Posted once the whole type is marked read so listeners on the default EventBus can
        // react; the message text is ignored.
        EventBus.getDefault().post(new MessageReadEvent());
    }
}
