/*
 * Lists the user's tasks through the presenter's requestTask, always with 0 as its first argument.
 * It keeps the current status and time filter so that load-more stays on the list shown. Child
 * clicks record the row in mPostion. onDeleteSuccess and onSureSuccess then remove or update that
 * row. Page handling mirrors the service list: page is raised before a load-more request and
 * lowered again by onFailure.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.MineTaskAdapter;
import com.sw.selfpropelledboat.bean.MineTaskBean;
import com.sw.selfpropelledboat.contract.IMineTaskContract;
import com.sw.selfpropelledboat.presenter.MineTaskPresenter;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.ui.fragment.mine.base.BaseTaskFragment;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's tasks ten per page. Refresh always sends 3 and 2 as the second and third
 * arguments; only onFiltrate sends other values, and load-more repeats those of the list shown.
 */
public class AllTaskFragment extends BaseTaskFragment implements IMineTaskContract.IMineTaskView {

    private MineTaskAdapter mAdapter;
    private int page = 1;
    /**
     * Reset to 3 by every refresh, so a filter chosen through onFiltrate is dropped on
     * pull-to-refresh.
     */
    private int mStatusState = 3;
    private int mTimeState = 2;
    /**
     * Set only by onLoadMore; onFailure reads it to choose between undoing the page step and
     * ending a refresh.
     */
    private boolean mLoadingMore;
    private List<MineTaskBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Row of the last child click, read by onDeleteSuccess and onSureSuccess.
     */
    private int mPostion;

    @Override
    protected void onRefresh() {
        page = 1;
        mStatusState = 3;
        mTimeState = 2;
        mPresenter.requestTask(0, 3, 2,page,10);
    }

    @Override
    protected void onLoadMore() {
        page++;
        mLoadingMore = true;
        // Reuses the stored filter values so that the appended page matches the rows already
        // shown.
        mPresenter.requestTask(0, mStatusState, mTimeState,page,10);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new MineTaskPresenter(getActivity());
        mPresenter.attachView(this);

        mPresenter.requestTask(0, 3, 2,page,10);

        mAdapter = new MineTaskAdapter(R.layout.item_mine_task, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            MineTaskBean.DataBean.ListBean listBean = list.get(position);
            mPostion = position;
            switch (view.getId()) {
                case R.id.tv_command_no:
                    TextView textView1 = view.findViewById(R.id.tv_command_no);
                    // Sends the button's own label text as the command, along with the whole row
                    // bean and the clicked view.
                    mPresenter.onNoSubmit(textView1.getText().toString(), listBean,
                            view);
                    break;
                case R.id.tv_command_yes:
                    TextView textView = view.findViewById(R.id.tv_command_yes);
                    mPresenter.onYesSubmit(textView.getText().toString(),
                            listBean, view);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onMyTaskSuccess(List<MineTaskBean.DataBean.ListBean> listBeans) {
        mLoadingMore = false;
        // The content is shown first. An empty first page then switches to the empty state and
        // returns before the list is cleared and before the refresh is finished.
        onDataShow();
        if (page > 1) {
            // An empty later page ends paging; page keeps its raised value.
            if (listBeans.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            list.addAll(listBeans);
            mRefreshLayout.finishLoadMore();
            mAdapter.notifyDataSetChanged();
        } else {
            if (listBeans == null || listBeans.size() == 0) {
                onDataEmpty();
                return;
            }
            list.clear();
            list.addAll(listBeans);
            mRefreshLayout.finishRefresh();
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtils.getInstance(mContext).showToast(errorMsg);
        if (mLoadingMore) {
            mLoadingMore = false;
            // Undoes the page step from onLoadMore so that the same page is requested next time.
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }


    @Override
    public void onDeleteSuccess() {
        // Removes the row recorded by the last child click; the later rows shift up, so the whole
        // list is redrawn.
        list.remove(mPostion);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSureSuccess(String message) {
        // Marks the recorded row with status 4 and redraws only that row.
        list.get(mPostion).setStatus(4);
        ToastUtils.getInstance(mContext).showToast(message);
        mAdapter.notifyItemChanged(mPostion);
    }

    /**
     * 筛选
     */
    public void onFiltrate(int available,int position) {
        // Page 1 makes onMyTaskSuccess replace the list instead of appending; the stored filters
        // let later load-more calls keep this filter.
        page = 1;
        mStatusState = available;
        mTimeState = position;
        mPresenter.requestTask(0, available, position,page,10);
    }

}
