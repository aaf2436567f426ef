/*
 * Shows the user's services in a list loaded ten per page through the presenter's requestService,
 * always with 0 as its first argument. Presenter results come back through the view callbacks,
 * which fill the same list object the adapter was built on and then tell the adapter to redraw. A
 * child click records the row in mPosition. onShangXiaSuccess, onDelSuccess and popup item 0 then
 * act on that recorded row. onLoadMore raises page and sets mLoadingMore before its request, and
 * onFailure uses that flag to undo the page step.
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

public class AllServiceFragment extends BaseServiceFragment implements IMineServiceContract.IMineTaskView {

    private MineServiceAdapter mAdapter;
    /**
     * The adapter holds this same list object, so every change here must be followed by a notify
     * call for the rows to redraw.
     */
    private List<MineServiceBean.DataBean.ListBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Set only by onLoadMore and cleared by the next success or failure; onFailure reads it to
     * choose between undoing a page step and ending a refresh.
     */
    private boolean mLoadingMore;
    private MineServicePopWindow mServicePopWindow;
    /**
     * Index of the row whose child was clicked last; the action callbacks read it instead of
     * receiving a row.
     */
    private int mPosition;

    @Override
    protected void onRefresh() {
        // Page 1 makes onMyServiceSuccess clear the list instead of appending to it.
        page = 1;
        mPresenter.requestService(0, page, 10);
    }

    @Override
    protected void onLoadMore() {
        // The page is raised before the request so the reply is read as a later page; onFailure
        // lowers it again if the request fails.
        page++;
        mLoadingMore = true;
        mPresenter.requestService(0, page, 10);
    }

    @Override
    public void onShangXiaSuccess(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
        // Updates the row recorded by the last child click.
        MineServiceBean.DataBean.ListBean listBean = list.get(mPosition);
        // Only an exact match with this text sets examine to 1; any other message sets 4.
        if ("服务上架成功".equals(message)) {
            listBean.setExamine(1);
        } else {
            listBean.setExamine(4);
        }
        list.set(mPosition, listBean);
        // Only the changed row is redrawn.
        mAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void onDelSuccess() {
        // Removing a row shifts the later rows up by one, so the whole list is redrawn rather than
        // a single item.
        list.remove(mPosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
        // The view is attached before the first request so that the result callbacks reach this
        // fragment.
        mPresenter = new MineServicePresenter(getActivity());
        mPresenter.attachView(this);
        mPresenter.requestService(0, page, 10);

        mAdapter = new MineServiceAdapter(R.layout.item_mine_service, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
                // The id is sent as a String, built by appending an empty string to it.
                intent.putExtra("id", list.get(position).getId() + "");
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            MineServiceBean.DataBean.ListBean listBean = list.get(position);
            // The row's examine value is passed to the popup, which chooses its items through
            // setType.
            int relay = listBean.getExamine();
            // Recorded before dispatch so that later callbacks know which row the click belonged
            // to.
            mPosition = position;
            switch (view.getId()) {
                case R.id.tv_command_no:
                    // The view passed in is the clicked child itself, so this lookup finds that
                    // view, and the presenter receives the button's visible label as the command.
                    TextView textView1 = view.findViewById(R.id.tv_command_no);
                    mPresenter.onNoBtn(textView1.getText().toString(),
                            listBean.getId());
                    break;
                case R.id.tv_command_yes:
                    TextView textView = view.findViewById(R.id.tv_command_yes);
                    mPresenter.onSubmit(textView.getText().toString(),
                            listBean.getId());
                    break;
                case R.id.iv_share:
                    showServicePopWindow(relay, view, listBean.getId());
                    break;
                default:
                    break;
            }
        });
    }


    private void showServicePopWindow(int relay, View v, int id) {
        // The popup is built once, at 115 by 110 dp converted to pixels, and reused for every
        // later share click.
        if (mServicePopWindow == null) {
            int pop_width = DensityUtils.dp2px(mContext, 115);
            int pop_height = DensityUtils.dp2px(mContext, 110);
            mServicePopWindow = new MineServicePopWindow(pop_width,
                    pop_height, mContext);
        }
        mServicePopWindow.setType(relay);
        int xOff = DensityUtils.dp2px(mContext, 48);
        int yOff = DensityUtils.dp2px(mContext, 125);
        // Both offsets are negative, so the popup opens 48 dp left of and 125 dp above the
        // anchor's lower-left corner, with the share icon as the anchor.
        mServicePopWindow.showAsDropDown(v, -xOff, - yOff);
        // The listener is replaced each time the popup is shown, so the lambda captures the id of
        // the current row; case 0 reads the same row through mPosition, which was set by the same
        // click.
        mServicePopWindow.setLintener(i -> {
            switch (i) {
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
                default:
                    break;
            }
        });
    }

    @Override
    public void onMyServiceSuccess(List<MineServiceBean.DataBean.ListBean> listBeans) {
        // A first page that comes back empty shows the empty state and stops. A later page that
        // comes back empty marks that there is no more data. For example, if page 3 returns
        // nothing, page stays at 3 and nothing is appended.
        mLoadingMore = false;
        if (page == 1) {
            list.clear();
            if (listBeans.size() == 0) {
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh(300);
                onDataEmpty();
                return;
            } else {
                onDataShow();
                mRefreshLayout.finishRefresh(300);
            }
        }
        // Only later pages reach this check with an empty result, because an empty first page has
        // already returned.
        if(listBeans.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A first page has already finished its refresh above, so only later pages finish a
        // load-more here.
        if(page  > 1){
            mRefreshLayout.finishLoadMore(300);
        }
        list.addAll(listBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtils.getInstance(mContext).showToast(errorMsg);
        // After a failed load-more, for example on page 4, page goes back to 3, so the next pull
        // asks for page 4 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore(300);
        } else {
            mRefreshLayout.finishRefresh(300);
        }
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }


}
