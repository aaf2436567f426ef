/*
 * Shows a paged list of followed items (FocusBean.DataBean) in a RecyclerView, fetched through
 * FocusPresenter with page size 10 and a type filter, and handles the row actions raised by
 * FocusAdapter. Presenter results come back through the IFocusView callbacks. onConcernList
 * replaces the list on page 1 and appends on later pages, and the like, collect, add and reward
 * results update the entry at mPosition, which the vote, like and more actions record first.
 * Voting opens VotePopupWindow. Amounts over 100 go through a pay-password window, or through a
 * dialog for setting a password, depending on a flag kept in SPUtils under "WHETHER_KEY_PASSWORD".
 * Both popups dim the activity window through the shared mParams, and onDismiss restores it.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.FocusAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.FocusBean;
import com.sw.selfpropelledboat.contract.IFocusContract;
import com.sw.selfpropelledboat.event.ImageEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.FocusPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.ImagePreviewActivity;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishCreationActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishServiceFirstStepActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishTaskActivity;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PayPasswordSettingActivity;
import com.sw.selfpropelledboat.ui.activity.mine.TickeRechargeActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.MorePopupWindow;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.ui.widget.SettingPasswordDialog;
import com.sw.selfpropelledboat.ui.widget.TicketInsufficientQuantityDialog;
import com.sw.selfpropelledboat.ui.widget.VotePopupWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */

public class FocusFragment extends BaseRefreshFragment<FocusPresenter> implements FocusAdapter.IFocusListener,
        VotePopupWindow.IVotePopupWindowListener, PopupWindow.OnDismissListener, IFocusContract.IFocusView, MorePopupWindow.MoreLintener, PayPasswordWindow.PasswordLintener {
    @BindView(R.id.tv_publish_creation)
    TextView mTvPublishCreation;
    @BindView(R.id.tv_publish_service)
    TextView mTvPublishService;
    @BindView(R.id.tv_publish_task)
    TextView mTvPublishTask;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    /**
     * Window attributes of the host activity, captured the first time the vote popup is shown;
     * showPayPasswordWindow and onDismiss reuse them, so the vote popup must have been shown
     * first.
     */
    private WindowManager.LayoutParams mParams;
    private VotePopupWindow mVotePopupWindow;
    private PayPasswordWindow mPayPasswordWindow;
    /**
     * Filter sent with every list request; initData sets it to 0 and onFilter changes it.
     */
    private int type;
    /**
     * Page numbers start at 1. onRefresh, the retry button and onFilter reset the page to 1,
     * onLoadMore increments it, and onRewardFailure steps it back while a load-more is pending.
     */
    private int page;//页码
    /**
     * Adapter index of the row last acted on; success callbacks read data at this index, so it
     * must be set before the matching presenter call.
     */
    private int mPosition;
    /**
     * True from onLoadMore until the next onConcernList or onRewardFailure.
     */
    private boolean mLoadingMore;
    /**
     * The same list instance is handed to focusAdapter, so it is changed in place and followed by
     * notify calls.
     */
    private List<FocusBean.DataBean> data = new ArrayList<>();
    private FocusAdapter focusAdapter;
    private MorePopupWindow mMorePopupWindow;
    /**
     * Vote amount text saved by onVoteForTa, so the reward can still be sent after password
     * verification in onPaymentSuccess.
     */
    private String itcke;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_focus;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the current page only while nothing is loaded, so coming back to a filled list
        // does not reload it.
        if (data == null || data.size() == 0) {
            mPresenter.concernLIst(page, 10, type);
        }
    }

    @Override
    protected void onRefresh() {
        // Restarting at page 1 makes onConcernList replace data instead of appending.
        page = 1;
        mPresenter.concernLIst(page, 10, type);
    }

    @Override
    protected void onLoadMore() {
        // The page is incremented before the request so onConcernList appends. mLoadingMore lets
        // the callbacks tell this case apart from a refresh.
        ++page;
        mLoadingMore = true;
        mPresenter.concernLIst(page, 10, type);
    }

    @Override
    public void onShowLoading() {
        // While loading, mTvUpload takes the place of whichever of the empty placeholder or the
        // list is showing; onHideLoading brings back only the list.
        if (mLlEmpty.getVisibility() == View.VISIBLE) {
            mTvUpload.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        } else {
            mTvUpload.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHideLoading() {
        mTvUpload.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new FocusPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        super.initData();
        type = 0;
        page = 1;
        mPresenter.concernLIst(page, 10, type);
        // Asks whether a pay password exists only while no flag has been stored (default 0);
        // onHasPassword stores the answer.
        if ((int) SPUtils.get(mContext, "WHETHER_KEY_PASSWORD", 0) == 0) {
            mPresenter.requestHasPassword();
        }
        mTvPublishCreation.setOnClickListener(mOnSafeClickListener);
        mTvPublishTask.setOnClickListener(mOnSafeClickListener);
        mTvPublishService.setOnClickListener(mOnSafeClickListener);
        mTvUpload.setOnClickListener(mOnSafeClickListener);
        focusAdapter = new FocusAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(focusAdapter);
        focusAdapter.setOnFocusClickListener(this);
    }

    @Override
    public void onVote(int position) {
        // Stored so that onVoteForTa can find the row's id once an amount is chosen.
        this.mPosition = position;
        showVotePopupWindow();
    }

    @Override
    public void onLike(int id, int type, int postion) {
        // Stored so that onLikeSuccess toggles the right row; the request itself uses the id and
        // type from the adapter.
        this.mPosition = postion;
        mPresenter.like(id, 1, type);
    }

    @Override
    public void onMore(int position, View view) {
        // The popup is created once at 131x90 dp and reused; each call refreshes its labels from
        // the tapped row.
        if (mMorePopupWindow == null) {
            int width = DensityUtils.dp2px(mContext, 131);
            int height = DensityUtils.dp2px(mContext, 90);
            mMorePopupWindow = new MorePopupWindow(width, height, mContext);
            mMorePopupWindow.setLintener(this);
        }
        mMorePopupWindow.setRtvText(data.get(position));
        this.mPosition = position;
        // Shown 205 dp to the right of and 120 dp above the anchor's drop-down position.
        int xoff = DensityUtils.dp2px(mContext, 205);
        int yoff = DensityUtils.dp2px(mContext, 120);
        mMorePopupWindow.showAsDropDown(view, xoff, -yoff, Gravity.TOP);
    }

    @Override
    public void onComment(int screenPosition) {

    }

    @Override
    public void onCreation(int creationId) {
        Intent mIntent = new Intent(getActivity(), CreativeDetailsActivity.class);
        // The id is sent as a String here and in onService, while onTask sends an int.
        mIntent.putExtra("id", creationId + "");
        startActivity(mIntent);
    }

    @Override
    public void onService(int serviceId) {
        Intent mIntent = new Intent(getActivity(), ServiceDetailsActivity.class);
        mIntent.putExtra("id", serviceId + "");
        startActivity(mIntent);
    }

    @Override
    public void onTask(int taskId) {
        Intent mIntent = new Intent(getActivity(), TaskDetailsActivity.class);
        mIntent.putExtra("id", taskId);
        startActivity(mIntent);
    }

    @Override
    public void onPhout(String phone) {
        // 跳转到主页
        Intent mIntent = new Intent(getActivity(), MineHomePageActivity.class);
        mIntent.putExtra("phone", phone);
        startActivity(mIntent);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_publish_creation:
                    // The double cast through the raw Class turns the concrete activity class into
                    // Class<Activity> to match the helper's parameter type.
                    startActivity((Class<Activity>) (Class) PublishCreationActivity.class);
                    break;
                case R.id.tv_publish_service:
                    startActivity((Class<Activity>) (Class) PublishServiceFirstStepActivity.class);
                    break;
                case R.id.tv_publish_task:
                    startActivity((Class<Activity>) (Class) PublishTaskActivity.class);
                    break;
                case R.id.tv_upload:
                    // Retry reloads page 1 with the current filter.
                    page = 1;
                    mPresenter.concernLIst(page, 10, type);
                    break;
            }
        }
    };

    @Override
    public void onSeeMorePictures(List<String> list) {
        Intent mIntent = new Intent(getActivity(), ImagePreviewActivity.class);
        // The list of image URLs is wrapped in ImageEvent so it travels as one extra.
        mIntent.putExtra("list", new ImageEvent(list));
        startActivity(mIntent);
    }

    private void showVotePopupWindow() {
        // The listeners and mParams are set up only on the first show.
        if (mVotePopupWindow == null) {
            mVotePopupWindow = new VotePopupWindow(mContext, getActivity());
            mVotePopupWindow.setOnVotePopupWindowClickListener(this);
            mParams = getActivity().getWindow().getAttributes();
            mVotePopupWindow.setOnDismissListener(this);
        }
        mVotePopupWindow.showAtLocation(mRv, Gravity.BOTTOM, 0, 0);
        // Dims the activity to 0.6 alpha while the popup is open; onDismiss sets it back to 1.0.
        mParams.alpha = 0.6f;
        getActivity().getWindow().setAttributes(mParams);
        mVotePopupWindow.update();
    }


    private void showPayPasswordWindow() {
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        // The password listener is set on every show, while the dismiss listener is set only when
        // the window is created.
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mRv, Gravity.BOTTOM, 0, 0);
        mParams.alpha = 0.6f;
        // FLAG_DIM_BEHIND is added only here, but onDismiss clears it for both popups.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }

    @Override
    public void onVoteForTa(String ticket) {
        itcke = ticket;
        // "50" goes straight to reward for the row at mPosition, and exactly 100 does too. "200"
        // opens the pay-password window when the stored flag is 2457; otherwise it opens a dialog
        // leading to PayPasswordSettingActivity. Integer.valueOf expects a numeric string.
        if (Integer.valueOf(ticket) > 100) {
            if ((int) SPUtils.get(mContext, "WHETHER_KEY_PASSWORD", 0) == 2457) {
                showPayPasswordWindow();
                mVotePopupWindow.dismiss();
            } else {
                SettingPasswordDialog dialog = new SettingPasswordDialog(mContext);
                dialog.setOnPayClickListener(() -> {
                    Intent intent1 = new Intent(getActivity(), PayPasswordSettingActivity.class);
                    getActivity().startActivity(intent1);
                    dialog.dismiss();
                });
                dialog.show();
                mVotePopupWindow.dismiss();
            }
        } else {
            mPresenter.reward(data.get(mPosition).getId(), 1, itcke);
        }
    }

    @Override
    public void onDismiss() {
        // Shared by both popups: restores full opacity and clears the dim flag.
        mParams.alpha = 1.0f;
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
    }

    @Override
    public void onLikeSuccess() {
        // Updates the row locally instead of reloading. With hasLike 0 and 7 likes the row becomes
        // 1 and 8, and from 1 and 8 it returns to 0 and 7. Only that row is redrawn.
        FocusBean.DataBean dataBean = data.get(mPosition);
        int hasLike;
        if (dataBean.getHasLike() == 0) {
            hasLike = 1;
        } else {
            hasLike = 0;
        }
        int likeNumber = dataBean.getLikeNumber();
        if (hasLike == 1) {
            dataBean.setLikeNumber(++likeNumber);
        } else {
            dataBean.setLikeNumber(--likeNumber);
        }
        dataBean.setHasLike(hasLike);
        focusAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void onLikeFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onRewardSuccess() {
        ToastUtils.getInstance(mContext).showToast("打赏成功");
        mVotePopupWindow.dismiss();
    }

    @Override
    public void onCollectSuccess(String message) {
        // Flips the collected state of the row at mPosition and refreshes the labels in the more
        // popup.
        FocusBean.DataBean dataBean = data.get(mPosition);
        int hasColltct = dataBean.getHasCollect();
        if (hasColltct == 0) {
            hasColltct = 1;
        } else {
            hasColltct = 0;
        }
        dataBean.setHasCollect(hasColltct);
        mMorePopupWindow.setRtvText(dataBean);
    }

    @Override
    public void onDealSuccess() {
        // Flips the add state of the row at mPosition in the same way.
        FocusBean.DataBean dataBean = data.get(mPosition);
        int hasAdd = dataBean.getHasAdd();
        if (hasAdd == 0) {
            hasAdd = 1;
        } else {
            hasAdd = 0;
        }
        dataBean.setHasAdd(hasAdd);
        mMorePopupWindow.setRtvText(dataBean);
    }

    @Override
    public void onRewardFailure(String message) {
        // Stops whichever refresh animation is running. If a load-more was in flight, page is
        // rolled back so the next load-more asks for the same page again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
        // Messages are matched literally. The first known text opens the recharge dialog, the
        // second marks the pay window as failed, and any other text is shown as a toast and
        // changes mTvUpload to the upload-log label.
        if ("船票不足".equals(message)) {
            TicketInsufficientQuantityDialog dialog = new TicketInsufficientQuantityDialog(mContext);
            dialog.setOnTicketInsufficientQuantityClickListener(() -> {
                Intent intent = new Intent(getActivity(), TickeRechargeActivity.class);
                startActivity(intent);
            });
            dialog.show();
            mVotePopupWindow.dismiss();
        } else if ("旧支付密码错误".equals(message)) {
            ToastUtils.getInstance(mContext).showToast("支付密码错误，请重新输入");
            mPayPasswordWindow.setVerifyFailure();
        } else {
            ToastUtils.getInstance(mContext).showToast(message);
            mTvUpload.setText(mContext.getString(R.string.Upload_the_log));
        }
    }

    @Override
    public void onConcernList(List<FocusBean.DataBean> dataBeans) {
        mLoadingMore = false;
        // Page 1 ends the refresh after 500 ms. A null or empty result shows the empty state and
        // leaves data untouched.
        if (page == 1) {
            mRefreshLayout.finishRefresh(500);
            if (dataBeans == null || dataBeans.size() == 0) {
                onDataEmpty();
                return;
            } else {
                onDataShow();
            }
        }
        if (page > 1) {
            // On later pages, an empty result marks that there is no more data. Otherwise only the
            // inserted range is notified: with 10 existing and 10 new rows, positions 10 to 19.
            if (dataBeans.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData(); //当数据加载完成时, 调用此方法, 显示"没有更多数据了"
                return;
            }
            int startSize = data.size();
            data.addAll(dataBeans);
            focusAdapter.notifyItemRangeInserted(startSize, dataBeans.size());
            mRefreshLayout.finishLoadMore(300);
        } else {
            // Page 1 replaces the whole list.
            data.clear();
            data.addAll(dataBeans);
            focusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPaymentSuccess(String message) {
        // After verification, sends the reward saved by onVoteForTa for the row at mPosition.
        mPresenter.reward(data.get(mPosition).getId(), 1, itcke);
        mPayPasswordWindow.dismiss();
    }

    @Override
    public void onHasPassword(boolean isHasPassword) {
        // Stores 2457 when a password exists and 1638 otherwise. onVoteForTa only tests for 2457,
        // and initData asks again only while the value is 0.
        if (isHasPassword) {
            SPUtils.put(mContext, "WHETHER_KEY_PASSWORD", 2457);
        } else {
            SPUtils.put(mContext, "WHETHER_KEY_PASSWORD", 1638);
        }
    }

    @Override
    public void onReport(int position) {
        mMorePopupWindow.dismiss();
        Intent mIntent = new Intent(getActivity(), ReportActivity.class);
        // phone comes from the row at mPosition set by onMore, while itemId is the position passed
        // in by the popup.
        mIntent.putExtra("phone", data.get(mPosition).getPhone());
        mIntent.putExtra("sort", 1);
        mIntent.putExtra("itemId", position);
        startActivity(mIntent);
    }

    @Override
    public void onCollect(int id, int screenPosition) {
        // Ids are sent as strings; onCollectSuccess then toggles the row at mPosition.
        mPresenter.collect(id + "", screenPosition + "");
    }

    @Override
    public void onAddComm(int id) {
        mPresenter.addToDeal(id);
    }

    public void onFilter(int type) {
        // Does nothing until the presenter exists. Otherwise it restarts at page 1 with the new
        // type and keeps that type for later refresh and load-more requests.
        if (mPresenter != null) {
            page = 1;
            this.mPresenter.concernLIst(page, 10, type);
            this.type = type;
        }
    }

    @Override
    public void verify(String payPassword) {
        // Verification goes through the presenter; onPaymentSuccess then sends the pending reward
        // and closes the window.
        mPresenter.verificationPassword(payPassword);
    }

    @Override
    public void onForgetPassWord() {
        startActivity(new Intent(getActivity(), ForgetPassWordActivity.class));
    }
}
