/*
 * Shows a paged, pull-to-refresh list of to-do items loaded through UpcomingPresenter. From a row
 * the user can open its task, open the poster's home page, or remove the item through a popup
 * menu; a bottom input window adds a new item. Refresh and load-more both call dealList with the
 * page counter. onDealList replaces the rows on page 1 and appends them on later pages, and
 * onFailure rolls the counter back when a load-more fails. An AddUpcomingMatterEvent opens the add
 * window, which dims the activity until onDismiss restores it. A successful delete or add reloads
 * page 1.
 */
package com.sw.selfpropelledboat.ui.fragment.littlehelp;

import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.UpcomingAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.Upcoming;
import com.sw.selfpropelledboat.contract.IUpcomingContract;
import com.sw.selfpropelledboat.event.AddUpcomingMatterEvent;
import com.sw.selfpropelledboat.presenter.UpcomingPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.AddDealWindow;
import com.sw.selfpropelledboat.ui.widget.MorePopupWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpcomingFragment extends BaseRefreshFragment<UpcomingPresenter> implements IUpcomingContract.IUpcomingView, PopupWindow.OnDismissListener, MorePopupWindow.MoreLintener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private UpcomingAdapter upcomingAdapter;
    /**
     * Index of the row whose share icon opened the popup menu; onReport reads it to choose the
     * item to delete.
     */
    private int mPosition;
    private MorePopupWindow mMorePopupWindow;
    /**
     * Shared with the adapter by reference and only cleared and refilled, never reassigned, so the
     * adapter always sees the current rows.
     */
    private List<Upcoming> upcomingList = new ArrayList<Upcoming>();
    private int page = 1; // 当前页
    /**
     * True only while a load-more request is pending, so onFailure can tell a failed next page
     * from a failed refresh.
     */
    private boolean mLoadingMore;
    /**
     * Attributes of the host activity window, captured once in initView and changed in place to
     * dim and then restore the screen.
     */
    private WindowManager.LayoutParams mParams;
    private AddDealWindow mDealPopupWindow;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.dealList(page);
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request; if it fails, onFailure steps it back.
        page++;
        mLoadingMore = true;
        mPresenter.dealList(page);
    }

    @Override
    protected Object getRootView() {
        return R.layout.fragment_upcoming;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read here because both showVotePopupWindow and onDismiss write to this object.
        mParams = getActivity().getWindow().getAttributes();
        mPresenter = new UpcomingPresenter();
        mPresenter.attachView(this);
        // Page 1 is requested at once; its rows arrive later through onDealList.
        mPresenter.dealList(page);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setBackgroundResource(R.color.color_F8F8F8);
        upcomingAdapter = new UpcomingAdapter(R.layout.item_upcoming, upcomingList);
        mRecyclerView.setAdapter(upcomingAdapter);
        upcomingAdapter.setOnItemChildClickListener((baseQuickAdapter, view, positon) -> {
            switch (view.getId()) {
                case R.id.iv_head_portrait: {//头像跳转
                    if (upcomingList.get(positon).getHasAnonymous() == 1) { //匿名不能点击查看
                        return;
                    }
                    // The profile screen is chosen by the row's phone number, passed under the
                    // "phone" extra.
                    Intent intent = new Intent(getActivity(), MineHomePageActivity.class);
                    intent.putExtra("phone", upcomingList.get(positon).getPhone());
                    startActivity(intent);
                }
                break;
                case R.id.iv_share: {//分享
                    mPosition = positon;
                    // The menu is built lazily on the first tap and reused afterwards, with its
                    // 112 by 45 dp size converted to pixels.
                    if (mMorePopupWindow == null) {
                        int width = DensityUtils.dp2px(mContext, 112);
                        int height = DensityUtils.dp2px(mContext, 45);
                        mMorePopupWindow = new MorePopupWindow(width, height, mContext);
                        mMorePopupWindow.setLintener(this);
                    }
                    mMorePopupWindow.setReport();
                    // x shifts the menu 90 dp to the left and the negated y lifts it 62 dp, so it
                    // opens up and to the left of the icon instead of below it.
                    int x = DensityUtils.dp2px(mContext, -90);
                    int y = DensityUtils.dp2px(mContext, 62);
                    mMorePopupWindow.showAsDropDown(view, x, -y, Gravity.TOP);
                    break;
                }
            }


        });
        upcomingAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Rows with sort 1 are not opened; every other row opens task details with its task
            // id.
            if (upcomingList.get(position).getSort() == 1) {
                return;
            }
            Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
            intent.putExtra("id", upcomingList.get(position).getTaskId());
            getActivity().startActivity(intent);

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onStart runs again after each stop while unregistration
        // happens only in onDestroyView, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddUpcomingMatter(AddUpcomingMatterEvent addDealEvent) {
        // Any non-null event opens the add window; nothing else in the event is read.
        if (addDealEvent != null) {
            showVotePopupWindow();
        }
    }


    @Override
    public void onDealList(List<Upcoming> upcomingList) {
        mLoadingMore = false;
        // On page 1 the rows are replaced rather than merged, so a refresh or a reload after add
        // or delete shows exactly the server's first page; the refresh animation ends after 500
        // ms.
        if (page == 1) {
            if (null == upcomingList || upcomingList.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
            }
            this.upcomingList.clear();
            if (upcomingList != null) {
                this.upcomingList.addAll(upcomingList);
            }
            mRefreshLayout.finishRefresh(500);
            upcomingAdapter.notifyDataSetChanged();
        } else if (upcomingList.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.upcomingList.addAll(upcomingList);
            upcomingAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onReport(int type) {
        // Deletes the item at the position saved when its share icon was tapped; type is ignored.
        mPresenter.delDeal(upcomingList.get(mPosition).getId());
    }

    @Override
    public void onAddComm(int type) {

    }

    @Override
    public void onDealSuccess() {
        // After a delete the menu is closed and page 1 is reloaded, so saved positions match the
        // new list.
        mMorePopupWindow.dismiss();
        page = 1;
        mPresenter.dealList(page);
        ToastUtils.getInstance(mContext).showToast("取消该待办任务成功");
    }

    @Override
    public void onAddDealSuccess(String msg) {

        ToastUtils.getInstance(mContext).showToast(msg);
        // Dismissing the window triggers onDismiss, which restores the window dimming and clears
        // the typed text.
        mDealPopupWindow.dismiss();
        page = 1;
        mPresenter.dealList(page);
    }

    @Override
    public void onCollect(int type, int likeState) {

    }

    @Override
    public void onFailure(String msg) {
        // Only a failed load-more rolls the page back. For example, a failed page 3 returns the
        // counter to 2, so the next pull asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onDismiss() {
        // Undoes the 0.6 alpha and dim flag set in showVotePopupWindow; this listener is
        // registered on the add window there.
        mParams.alpha = 1f;
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
        mDealPopupWindow.getClearDeal();
    }

    private void showVotePopupWindow() {
        // The window is built once: its submit callback sends the typed content to writeDeal, and
        // its dismiss calls back into onDismiss.
        if (mDealPopupWindow == null) {
            mDealPopupWindow = new AddDealWindow(mContext, getActivity());
            mDealPopupWindow.setLinster(content -> {
                mPresenter.writeDeal(content);
            });
            mDealPopupWindow.setOnDismissListener(this);
        }
        mDealPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//设置后输入法不会挡住弹框
        mDealPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//窗口自动调整大小
        mDealPopupWindow.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the window to 60 percent; update re-applies the window's
        // settings now that it is showing.
        mParams.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
        mDealPopupWindow.update();
    }

}
