/*
 * Shows, page by page, the tasks the user has published, asking MineTaskPresenter for them with 2
 * as the first argument and 10 rows per page. Results come back through onMyTaskSuccess, which
 * replaces the list for page 1 and appends for later pages. onFailure undoes a page step and ends
 * both the refresh and load more indicators. Yes and no taps on a row go to the presenter with
 * that row, and the row's position in mPostion lets onDeleteSuccess and onSureSuccess update it
 * afterwards. Refresh and filtering both restart at page 1 and clear mLoadingMore, so a later
 * failure does not lower the page.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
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

public class MinePublishTaskFragment extends BaseTaskFragment implements IMineTaskContract.IMineTaskView {
    private MineTaskAdapter mAdapter;
    private int page = 1;
    /** Filter of the list shown now; later pages are requested with the same filter. */
    private int mStatusState = 3;
    private int mTimeState = 2;
    /** True while a later page is being requested, so that a failure can lower page again. */
    private boolean mLoadingMore;
    /**
     * Row of the last yes or no tap; the delete and confirm callbacks act on this index.
     */
    private int mPostion;
    private List<MineTaskBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onRefresh() {
        page = 1;
        mStatusState = 3;
        mTimeState = 2;
        // Cleared so that a failure of this page 1 request does not lower page to 0.
        mLoadingMore = false;
        mPresenter.requestTask(2, 3, 2, page, 10);
    }

    @Override
    protected void onLoadMore() {
        // Raised before the request and undone by onFailure. A failed page 4 leaves page at 3, and
        // the next load more asks for 4 again.
        page++;
        mLoadingMore = true;
        mPresenter.requestTask(2, mStatusState, mTimeState, page, 10);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new MineTaskPresenter(getActivity());
        mPresenter.attachView(this);
        // Uses page, which is 1 here, to load the first page before the adapter is set up. The
        // adapter is then given the same list the results fill.
        mPresenter.requestTask(2, 3, 2, page, 10);
        mAdapter = new MineTaskAdapter(R.layout.item_mine_task, list);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("id", list.get(i).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, postion) -> {
            // Stored before the presenter call, because its later answer finds the row only
            // through this field.
            mPostion = postion;
            MineTaskBean.DataBean.ListBean bean = list.get(postion);
            switch (view.getId()) {
                case R.id.tv_command_yes:
                    // view is the tapped button, so this reads its own label and passes it with
                    // the row to the presenter.
                    String s = ((TextView) view.findViewById(R.id.tv_command_yes)).getText().toString();
                    mPresenter.onYesSubmit(s, bean, view);
                    break;
                case R.id.tv_command_no:
                    String str = ((TextView) view.findViewById(R.id.tv_command_no)).getText().toString();
                    mPresenter.onNoSubmit(str, bean, view);
                    break;
            }
        });
    }



    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onFailure(String info) {
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        }
        // Runs on every failure, including after a failed load more, so any refresh indicator is
        // stopped too.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onMyTaskSuccess(List<MineTaskBean.DataBean.ListBean> mBean) {
        onDataShow();
        mLoadingMore = false;
        // A page above 1 is appended, and an empty one marks the end of the data. Page 1 replaces
        // the list; a null or empty first page shows the empty state after clearing old rows.
        if (page > 1) {
            if (mBean.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                list.addAll(mBean);
                mRefreshLayout.finishLoadMore();
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mBean == null || mBean.size() == 0) {
                onDataEmpty();
            }
            list.clear();
            if (mBean != null) {
                list.addAll(mBean);
            }
            mRefreshLayout.finishRefresh();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Removes the row at the last tapped position and redraws the whole list, since later
        // positions shift.
        list.remove(mPostion);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSureSuccess(String msg) {
        // Sets the tapped row's status to 4 and redraws only that row.
        list.get(mPostion).setStatus(4);
        ToastUtils.getInstance(mContext).showToast(msg);
        mAdapter.notifyItemChanged(mPostion);
    }


    //筛选
    public void onFiltrate(int statusState, int timeState) {
        // Resets to page 1 under the new filter, which later load more requests keep using.
        page = 1;
        mStatusState = statusState;
        mTimeState = timeState;
        mLoadingMore = false;
        mPresenter.requestTask(2, statusState, timeState, page, 10);
    }
}
