/*
 * Shows a paged list of contributions for the id passed in the arguments, fetched through
 * ManuscriptListPresenter with the current sort and classify filters. Each response goes through
 * onContributeSuccess into setContentLite, which merges the page into mRestList and rebuilds the
 * adapter's RestTaskItem list from it. Like taps, detail results and the report popup all act on
 * mRestPosition, recorded when the row is tapped. The click handlers read mRestList by adapter
 * position, so mRestList and list must stay index-aligned. onResume, onRefresh and the filters use
 * mPresenter, which initView creates.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.taskdetails.RestTaskAdapter;
import com.sw.selfpropelledboat.adapter.taskdetails.RestTaskItem;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.ManuscriptDetailsBean;
import com.sw.selfpropelledboat.bean.TaskContributeBean;
import com.sw.selfpropelledboat.contract.IManusciptListContract;
import com.sw.selfpropelledboat.event.ImageEvent;
import com.sw.selfpropelledboat.presenter.ManuscriptListPresenter;
import com.sw.selfpropelledboat.ui.activity.ImagePreviewActivity;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.ManuscriptDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.ManuscrptSharePopWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ManuscriptListFragment extends BaseRefreshFragment<ManuscriptListPresenter> implements IManusciptListContract.IManusciptListView {
    private RestTaskAdapter mRestTaskAdapter;
    /**
     * Raw beans from every page loaded so far, in display order; the click handlers index it with
     * the adapter position.
     */
    private List<TaskContributeBean.DataBean.ListBean> mRestList = new ArrayList<>();
    /**
     * Adapter items rebuilt from mRestList, one per bean at the same index, each carrying an
     * image-count view type.
     */
    private ArrayList<RestTaskItem> list = new ArrayList<>();

    /**
     * Page most recently requested; 1 means the next result replaces the list instead of
     * appending.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight, so onFailed knows whether to roll page back.
     */
    private boolean mLoadingMore;
    private ManuscrptSharePopWindow mManuscrptSharePopWindow;
    /**
     * Adapter position of the last tapped row; onLikeSuccess and onActivityResult update the bean
     * at this index.
     */
    private int mRestPosition;
    private int id;
    private int hide = 0;
    /**
     * Passed to the adapter through setModel before each content rebuild.
     */
    private int model = 0;
    /**
     * Filter values stay 0 until onFilterManuscipt changes them.
     */
    private int classifyId = 0;
    private int sortId = 0;


    /**
     * The keys written here must match the ones initView reads back.
     */
    public static ManuscriptListFragment newInstance(int hasHide, int model, int id) {
        Bundle args = new Bundle();
        args.putInt("hide", hasHide);
        args.putInt("model", model);
        args.putInt("id", id);
        ManuscriptListFragment fragment = new ManuscriptListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when nothing is shown yet, so returning from the details screen keeps the
        // loaded pages.
        if (list.size() == 0) {
            onRefresh();
        }
    }

    @Override
    protected void onRefresh() {
        // Resetting to page 1 makes setContentLite clear mRestList before adding the response.
        page = 1;
        mPresenter.requestTaskContribute(sortId, classifyId, id, page);
    }

    @Override
    protected void onLoadMore() {
        mLoadingMore = true;
        // Pre-increment requests the next page; for example page 2 requests 3, and if that fails
        // onFailed drops it back to 2.
        mPresenter.requestTaskContribute(sortId, classifyId, id, ++page);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new ManuscriptListPresenter();
        mPresenter.attachView(this);
        // Pull-to-refresh is off; the list reloads only through onRefresh calls from code, filters
        // and load-more.
        mRefreshLayout.setEnableRefresh(false);
        Bundle args = getArguments();
        id = args.getInt("id");
        model = args.getInt("model");
        hide = args.getInt("hide");
        // The first fetch sends 0 for both filters instead of the fields.
        mPresenter.requestTaskContribute(0, 0, id, page);
        mRestTaskAdapter = new RestTaskAdapter(list);
        mRestTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            mRestPosition = position;
            Intent intent = new Intent(getActivity(), ManuscriptDetailsActivity.class);
            intent.putExtra("id", mRestList.get(position).getId() + "");
            intent.putExtra("hasHide", hide);
            // Request code 985 is the one onActivityResult handles for this screen.
            startActivityForResult(intent, 985);
        });
        mRv.setAdapter(mRestTaskAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRestTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskContributeBean.DataBean.ListBean model = mRestList.get(position);
            switch (view.getId()) {
                case R.id.rl_three_duo:
                    List<String> images = setImageList(model.getImage());
                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    intent.putExtra("list", new ImageEvent(images));
                    startActivity(intent);
                    break;
                case R.id.iv_like:
                    mRestPosition = position;
                    // Sends the opposite of the current state: hasLike 0 requests 1, anything else
                    // requests 0.
                    int state = list.get(position).getListBean().getHasLike() == 0 ? 1 : 0;
                    mPresenter.requestLike(list.get(position).getListBean().getId(), 2, state);
                    break;
                case R.id.iv_more:
                    // The more button does nothing for items where isMine is 1.
                    if (model.getIsMine()==1){
                        return;
                    }
                    showManuscrptSharePopWindow(view, model.getPhone(), model.getId());
                    break;
            }
        });
    }

    private void setContentLite(List<TaskContributeBean.DataBean.ListBean> listBeans) {
        // First page: clear old beans and choose between the empty view and the list.
        if (page == 1) {
            mRestList.clear();
            if (listBeans == null || listBeans.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // A later page with no beans ends load-more with no more data and returns, leaving
            // both lists unchanged.
            if (listBeans == null || listBeans.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
        if (listBeans != null) mRestList.addAll(listBeans);
        List<String> strings = new ArrayList<>();
        // list is rebuilt from all of mRestList each time, which keeps both lists aligned by
        // index.
        list.clear();
        for (int i = 0; i < mRestList.size(); i++) {
            String image = mRestList.get(i).getImage();
            // View type is the image count capped at 3: no image gives 0, a two-entry array gives
            // 2, five entries give 3; strings is cleared after each bean so counts do not add up.
            if (TextUtils.isEmpty(image)) {
                list.add(new RestTaskItem(0,mRestList.get(i)));
            } else {
                strings.addAll(setImageList(image));
                if (strings.size() > 3) {
                    list.add(new RestTaskItem(3,mRestList.get(i)));
                } else {
                    list.add(new RestTaskItem(strings.size(),mRestList.get(i)));
                }
                strings.clear();
            }
        }
        mRestTaskAdapter.setHasHide(hide);
        mRestTaskAdapter.notifyDataSetChanged();
    }

    private void showManuscrptSharePopWindow(View view, String phone, int id) {
        // Built once at 115 by 60 dp and reused for later taps.
        if (mManuscrptSharePopWindow == null) {
            int height = DensityUtils.dp2px(mContext, 60);
            int width = DensityUtils.dp2px(mContext, 115);
            mManuscrptSharePopWindow = new ManuscrptSharePopWindow(width, height, mContext, 0, 3);
        }
        int x = DensityUtils.dp2px(mContext, 80);
        int y = DensityUtils.dp2px(mContext, 100);
        mManuscrptSharePopWindow.showAsDropDown(view, -x, -y);
        // The listener is set again on each show so that it reports the phone and id of the row
        // just tapped; type 1 opens ReportActivity with sort 4.
        mManuscrptSharePopWindow.setLintener(type -> {
            switch (type) {
                case 1:
                    Intent intent = new Intent(getActivity(), ReportActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("sort", 4);
                    intent.putExtra("itemId", id);
                    startActivity(intent);
                    mManuscrptSharePopWindow.dismiss();
                    break;
            }
        });
    }

    /**
     * Parses a JSON array of strings with Gson; malformed JSON throws JsonSyntaxException.
     */
    private List<String> setImageList(String imgs) {
        Gson gson = new Gson();
        return gson.fromJson(imgs, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onContributeSuccess(TaskContributeBean.DataBean dataBean) {
        mLoadingMore = false;
        if (dataBean != null) {
            // The model is set before the rebuild so the adapter renders the new items with it.
            mRestTaskAdapter.setModel(model);
            setContentLite(dataBean.getList());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // Only a failed load-more rolls the page back and stops the footer; a failed refresh just
        // shows the message.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLikeSuccess(String msg) {
        // Uses the row recorded in the iv_like click; the first message marks it liked and adds
        // one, the second unmarks it and subtracts one, and any other text leaves the bean as it
        // is.
        TaskContributeBean.DataBean.ListBean bean = mRestList.get(mRestPosition);
        if ("点赞成功".equals(msg)) {
            bean.setHasLike(1);
            bean.setLikeNumber(bean.getLikeNumber() + 1);
        } else if ("取消赞成功".equals(msg)) {
            bean.setHasLike(0);
            bean.setLikeNumber(bean.getLikeNumber() - 1);
        }
        mRestList.set(mRestPosition, bean);
        mRestTaskAdapter.notifyItemChanged(mRestPosition);
    }

    /**
     * A filter change stores the new values and fetches page 1 again, so the results replace the
     * list.
     */
    public void onFilterManuscipt(int sortId, int classifyId) {
        this.sortId = sortId;
        this.classifyId = classifyId;
        page = 1;
        mPresenter.requestTaskContribute(sortId, classifyId, id, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 985:
                ManuscriptDetailsBean.DataBean dataBean = (ManuscriptDetailsBean.DataBean) data.getSerializableExtra("data");
                TaskContributeBean.DataBean.ListBean bean = mRestList.get(mRestPosition);
                // A deleted item is removed from both lists at the same index; if none remain, the
                // first page is fetched again.
                if (dataBean.isDelete()) {
                    list.remove(mRestPosition);
                    // keep the backing list aligned with the adapter items
                    mRestList.remove(mRestPosition);
                    mRestTaskAdapter.notifyDataSetChanged();
                    if (list.size() == 0) {
                        onRefresh();
                    }
                } else {
                    // Otherwise the counts and states returned by the details screen are copied
                    // onto the row's bean and only that row is redrawn.
                    bean.setBoatTicketNumber(dataBean.getBoatTicketNumber());
                    bean.setLikeNumber(dataBean.getLikeNumber());
                    bean.setHasLike(dataBean.getHasLike());
                    bean.setStatus(dataBean.getStatus());
                    bean.setIsAnonymous(dataBean.getIsAnonymous());
                    bean.setCommentNumber(dataBean.getCommentNumber());
                    mRestList.set(mRestPosition, bean);
                    mRestTaskAdapter.notifyItemChanged(mRestPosition);
                }
                break;
        }
    }
}
