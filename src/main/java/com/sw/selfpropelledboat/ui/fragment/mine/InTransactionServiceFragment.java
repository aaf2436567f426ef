/*
 * Shows the user's services as a paged list, fetched 10 at a time through the presenter with a
 * fixed first argument of 1, and lets each row be opened, acted on by its buttons or managed
 * through a popup. Refresh and load-more change `page` before each request, and the presenter's
 * callbacks use `page` and `mLoadingMore` to decide whether to replace or append rows and which
 * refresh animation to finish. `mPosition` is set on every row child click and read later by the
 * popup listener and the status and delete callbacks, which get no position of their own.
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

public class InTransactionServiceFragment extends BaseServiceFragment implements IMineServiceContract.IMineTaskView {


    private MineServicePopWindow mServicePopWindow;
    private MineServiceAdapter mAdapter;
    private List<MineServiceBean.DataBean.ListBean> list = new ArrayList<>();
    private int page=1;
    private boolean mLoadingMore;
    private int mPosition;

    /**
     * Resets to the first page so the next success clears and refills the list. `mLoadingMore` is
     * left as is.
     */
    @Override
    protected void onRefresh() {
        page=1;
        mPresenter.requestService(1,page,10);
    }

    /**
     * `page` is raised before the request, so the next page is asked for; `onFailure` lowers it
     * again, so after a failed page 3 the next load-more asks for page 3 again.
     */
    @Override
    protected void onLoadMore() {
        mLoadingMore = true;
        mPresenter.requestService(1,++page,10);
    }

    @Override
    protected void initView() {
        super.initView();

        // The presenter is attached before the first request so its callbacks reach this view.
        mPresenter = new MineServicePresenter(getActivity());
        mPresenter.attachView(this);
        mPresenter.requestService(1,page,10);
        // The adapter holds this same `list` instance, so every change made to `list` followed by
        // a notify call redraws the rows; `list` must never be reassigned.
        mAdapter = new MineServiceAdapter(R.layout.item_mine_service,list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
                intent.putExtra("id",""+list.get(position).getId());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MineServiceBean.DataBean.ListBean bean = list.get(position);
            int examine = bean.getExamine();
            // Saved for the presenter callbacks that come later and carry no position.
            mPosition=position;
            switch (view.getId()) {
                case R.id.iv_share:
                    showServicePopWindow(examine, view, bean.getId());
                    break;
                case R.id.tv_command_no:
                    // `view` is the clicked child itself, so its current label text is sent with
                    // the service id and the presenter receives the label the button is showing.
                    TextView viewById = view.findViewById(R.id.tv_command_no);
                    mPresenter.onNoBtn(viewById.getText().toString(),bean.getId());
                    break;
                case R.id.tv_command_yes:
                    TextView texNo = view.findViewById(R.id.tv_command_yes);
                    mPresenter.onSubmit(texNo.getText().toString(),bean.getId());
                    break;
            }
        });

    }

    /**
     * The popup is built once with a size of 115 by 110 dp and then reused; each call updates its
     * type from the row's `examine` value and replaces its listener, so `id` is always the row
     * just tapped.
     */
    private void showServicePopWindow(int examine, View view, int id) {
        if (mServicePopWindow == null) {
            int popWidth = DensityUtils.dp2px(mContext, 115);
            int popHeight = DensityUtils.dp2px(mContext, 110);
            mServicePopWindow = new MineServicePopWindow(popWidth, popHeight, mContext);
        }
        mServicePopWindow.setType(examine);
        int offsetX = DensityUtils.dp2px(mContext, 48);
        int offsetY = DensityUtils.dp2px(mContext, 125);
        // Negative offsets move the popup 48 dp left and 125 dp up from the anchor's usual
        // drop-down position.
        mServicePopWindow.showAsDropDown(view, -offsetX, -offsetY);
        mServicePopWindow.setLintener(type -> {
            switch (type){
                case 0:
                    // This branch reads the row through `mPosition` instead of the captured `id`;
                    // both refer to the tapped row.
                    mPresenter.onFanKui(getActivity(),list.get(mPosition).getId());
                    mServicePopWindow.dismiss();
                    break;
                case 1: mPresenter.onUpdateService(id);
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
    public void onFailure(String message) {
        // Only a failed load-more rolls `page` back; a failed refresh just stops the refresh
        // animation.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore(300);
        } else {
            mRefreshLayout.finishRefresh(300);
        }
    }

    @Override
    public void onMyServiceSuccess(List<MineServiceBean.DataBean.ListBean> listBeans) {
        mLoadingMore = false;
        // The first page replaces the list. If it comes back empty, the cleared list and the empty
        // state are shown.
        if (page == 1) {
            list.clear();
            if (listBeans.size()==0){
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh(300);
                onDataEmpty();
                return;
            }
            onDataShow();
            mRefreshLayout.finishRefresh(300);
        }
        // On later pages an empty result ends paging, and `page` keeps the value that returned
        // nothing.
        if (listBeans.size()==0){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // On page 1 the refresh was already finished above, so only later pages finish the
        // load-more animation.
        if (page>1){
            mRefreshLayout.finishLoadMore(300);
        }
        list.addAll(listBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShangXiaSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // The row's status is updated locally instead of reloading: a message equal to the
        // listed-success text sets `examine` to 1, and any other message sets it to 4.
        MineServiceBean.DataBean.ListBean listBean = list.get(mPosition);
        if ("服务上架成功".equals(msg)){
            listBean.setExamine(1);
        }else {
            listBean.setExamine(4);
        }
        list.set(mPosition,listBean);
        mAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void onDelSuccess() {
        // Removes the row last clicked, tracked by `mPosition`.
        list.remove(mPosition);
        mAdapter.notifyDataSetChanged();
    }
}
