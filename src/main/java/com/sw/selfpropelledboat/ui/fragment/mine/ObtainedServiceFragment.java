/*
 * Shows the user's services as a paged list and handles taps on each row and on its share and
 * command buttons. MineServicePresenter fetches the rows with a fixed first argument of 2 and 10
 * rows per page. onRefresh and onLoadMore move the page counter and fire that request, and the
 * presenter answers through onMyServiceSuccess or onFailure, which update list and close the
 * refresh layout. Row buttons and popup options go back to the presenter. Its onShangXiaSuccess
 * and onDelSuccess callbacks then change the row at mPosition, so a tap must set that index before
 * those answers arrive.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.MineServiceAdapter;
import com.sw.selfpropelledboat.bean.MineServiceBean;
import com.sw.selfpropelledboat.contract.IMineServiceContract;
import com.sw.selfpropelledboat.presenter.MineServicePresenter;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.fragment.mine.base.BaseServiceFragment;
import com.sw.selfpropelledboat.ui.widget.MineServicePopWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ObtainedServiceFragment extends BaseServiceFragment implements IMineServiceContract.IMineTaskView {


    /**
     * Rows behind the adapter built in initView. Each change here is followed by a notify call so
     * the screen matches the data.
     */
    private List<MineServiceBean.DataBean.ListBean> list = new ArrayList<>();
    private MineServiceAdapter mAdapter;
    /**
     * 1-based page number of the latest request. onFailure steps it back after a failed load-more,
     * so the same page is asked for again.
     */
    private int page = 1;
    /**
     * True only between onLoadMore and its answer. onFailure uses it to tell a failed load-more
     * from a failed refresh.
     */
    private boolean mLoadingMore;
    private MineServicePopWindow mServicePopWindow;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.requestService(2, page, 10);
    }

    @Override
    protected void onLoadMore() {
        page++;
        mLoadingMore = true;
        mPresenter.requestService(2, page, 10);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new MineServicePresenter(getActivity());
        mPresenter.attachView(this);
        mPresenter.requestService(2, page, 10);
        mAdapter = new MineServiceAdapter(R.layout.item_mine_service, list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
                intent.putExtra("id", "" + list.get(position).getId());//跳转详情参数 服务id
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            MineServiceBean.DataBean.ListBean bean = list.get(position);
            int status = bean.getExamine();
            // Stored for the popup's option 0 and for onShangXiaSuccess and onDelSuccess, which
            // act on this row after the presenter answers.
            mPosition = position;
            switch (view.getId()) {
                case R.id.iv_share:
                    showServicePopWindow(status, view, bean.getId());
                    break;
                case R.id.tv_command_no:
                    TextView tv_command_no = (TextView) view.findViewById(R.id.tv_command_no);
                    // The button's own label is sent, so the presenter gets whatever text this
                    // row's button shows rather than a fixed action code.
                    mPresenter.onNoBtn(tv_command_no.getText().toString(), bean.getId()
                    );
                    break;
                case R.id.tv_command_yes:
                    TextView tv_command_yes = (TextView) view.findViewById(R.id.tv_command_yes);
                    mPresenter.onSubmit(tv_command_yes.getText().toString(), bean.getId());
                    break;

            }
        });
    }


    /**
     * Index of the row whose button was tapped last; only the child-click listener writes it.
     */
    private int mPosition;

    private void showServicePopWindow(int type, View view, int id) {
        // The popup is built once at 115 by 110 dp and reused. Later calls only update its type
        // and listener.
        if (mServicePopWindow == null) {
            int w = DensityUtils.dp2px(mContext, 115);
            int h = DensityUtils.dp2px(mContext, 110);
            mServicePopWindow = new MineServicePopWindow(w, h, mContext);
        }
        mServicePopWindow.setType(type);
        int w2 = DensityUtils.dp2px(mContext, 48);
        int h2 = DensityUtils.dp2px(mContext, 125);
        // The negative offsets move the popup 48 dp left of the anchor's lower-left corner and 125
        // dp up, so it opens above the share icon.
        mServicePopWindow.showAsDropDown(view, -w2, -h2);
        // The listener is replaced on every show, so the captured id belongs to the latest tap.
        // Option 0 reads the id through mPosition, which the same tap also set.
        mServicePopWindow.setLintener(option -> {
            switch (option) {
                case 0:
                    mPresenter.onFanKui(getActivity(), list.get(mPosition).getId());

                    mServicePopWindow.dismiss();
                    break;
                case 1:
                    mPresenter.onUpdateService(id);
                    break;
                case 4: // 已下架的服务，这一项是"删除"
                    mPresenter.onNoBtn("删除", id);
                    mServicePopWindow.dismiss();
                    break;
            }
        });
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onMyServiceSuccess(List<MineServiceBean.DataBean.ListBean> list) {
        mLoadingMore = false;

        // Page 1 replaces the list. An empty first page shows the empty state and returns before
        // anything is added.
        if (page == 1) {
            this.list.clear();
            if (list.size() == 0) {
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh(300);
                onDataEmpty();
                return;
            }
            onDataShow();
            mRefreshLayout.finishRefresh(300);
        }
        // An empty first page has already returned above, so this only triggers for a later page.
        // An empty later page marks the end of the data.
        if (list.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Page 1 closed its refresh above, so only later pages close the load-more indicator here.
        // Example: page 3 with 10 rows closes load-more and appends them after the 20 rows already
        // shown.
        if (page > 1) {
            mRefreshLayout.finishLoadMore(300);
        }
        this.list.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        // Example: loading page 3 fails, page drops back to 2, and the next onLoadMore asks for
        // page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore(300);
        } else {
            mRefreshLayout.finishRefresh(300);
        }
    }

    @Override
    public void onShangXiaSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        //服务上下架刷新本页面_刷新当前item
        MineServiceBean.DataBean.ListBean bean = list.get(mPosition);
        // Only this exact message sets examine to 1, and any other success text sets it to 4. Only
        // that one row is then redrawn.
        if ("服务上架成功".equals(msg)) {
            bean.setExamine(1);
        } else {
            bean.setExamine(4);
        }
        list.set(mPosition, bean);
        mAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void onDelSuccess() {
        // Removes the row chosen by the last tap and redraws the whole list, so every later row
        // moves up one position.
        list.remove(mPosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHideLoading() {

    }


}
