/*
 * Shows the "all" search results as a two-column staggered grid, paged through a
 * SearchAllPresenter that this fragment creates and attaches in initView. Every fetch passes the
 * current query, a sort type chosen by the three header tabs, and a page number. onAllSuccess
 * replaces the list on page 1 and appends on later pages, while onFailure undoes a failed page
 * step. Tapping a card opens a details screen picked by its sort value, and tapping its child
 * views sends like or add requests whose results are applied to the card at the stored position.
 * setSearch and the tabs both restart from page 1.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.search.SearchAllAdapter;
import com.sw.selfpropelledboat.adapter.search.SearchAllItem;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.SearchAllBean;
import com.sw.selfpropelledboat.contract.ISearchAllContract;
import com.sw.selfpropelledboat.presenter.SearchAllPresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SearchAllFragment extends BaseRefreshFragment<SearchAllPresenter> implements ISearchAllContract.ISearchAllView {


    @BindView(R.id.tv_synthesis)
    TextView mTvSynthesis;
    @BindView(R.id.tv_hottest)
    TextView mTvHottest;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    private SearchAllAdapter mAllCollectAdapter;
    /**
     * Page last requested. It starts at 1 and is incremented before each load-more request, so a
     * response can tell the first page from later ones by it.
     */
    private int page =1;
    /**
     * True only while a load-more request is outstanding, which tells onFailure to roll the page
     * back and close the load-more footer.
     */
    private boolean mLoadingMore;
    /**
     * Backs the grid; items hold the beans, so the click handlers and success callbacks read and
     * edit them in place.
     */
    private ArrayList<SearchAllItem> list = new ArrayList<>();
    private String search;
    /**
     * Sort sent with every search: 0 for the synthesis tab, 1 for hottest, 2 for newest, as set in
     * setTextColor.
     */
    private int type =0;
    /**
     * Index of the card whose like or add request was sent last; both success callbacks update
     * this index, so they act on the most recently tapped card.
     */
    private int mPostion;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_serarch_all;
    }

    @Override
    protected void onLoadMore() {
        // Set before the request so that a failure of this page can be told apart from a failure
        // of a first-page fetch.
        mLoadingMore = true;
        // The pre-increment requests the next page, e.g. 2 after the first page, and leaves page
        // at that value for onAllSuccess.
        mPresenter.searchAll(search,type,++page);
    }

    @Override
    public void onShowLoading() {
        // Whichever of the empty layout or the result list is showing is hidden, and the upload
        // view is shown in its place; onHideLoading brings the list back.
        if(mLlEmpty.getVisibility()==View.VISIBLE){
            mTvUpload.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }else {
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
        mPresenter = new SearchAllPresenter();
        mPresenter.attachView(this);
        // The first fetch uses whatever query setSearch stored earlier, because setSearch only
        // fetches once the presenter exists.
        mPresenter.searchAll(search,type,page);
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more and explicit
        // restarts fetch data.
        mRefreshLayout.setEnableRefresh(false);

        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The spacing values are converted from dp to pixels for the current screen.
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 0)));
        mAllCollectAdapter = new SearchAllAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);
        mAllCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchAllBean.DataBean listBean = list.get(position).getListBean();
            // The bean's sort chooses the screen: 1 for creative details, 2 for task details, 3
            // for service details; any other value does nothing. The task screen gets the id
            // unconverted, and the other two get it as a string.
            int type = listBean.getSort();
            switch (type){
                case 1:
                    Intent intent = new Intent(getActivity(), CreativeDetailsActivity.class);
                    intent.putExtra("id",listBean.getId()+"");
                    getActivity().startActivity(intent);
                    break;
                case 2:
                    Intent intents= new Intent(getActivity(), TaskDetailsActivity.class);
                    intents.putExtra("id",listBean.getId());
                    getActivity().startActivity(intents);
                    break;
                case 3:
                    Intent serviceintent = new Intent(getActivity(), ServiceDetailsActivity.class);
                    serviceintent.putExtra("id",listBean.getId()+"");
                    getActivity().startActivity(serviceintent);
                    break;
            }
        });
        mAllCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            // The add icon sends an add request; every other child view is treated as the like
            // button.
            if(viewId==R.id.iv_add){
                SearchAllBean.DataBean listBean = list.get(position).getListBean();
                mPostion= position;
                mPresenter.addToDeal(listBean.getId());
            }else {
                SearchAllBean.DataBean listBeans = list.get(position).getListBean();
                // Flips the current state: an unliked card (0) sends 1, and a liked one sends 0.
                int liketype = listBeans.getHasLike() == 0 ? 1:0;
                mPostion= position;
                mPresenter.requestLike(listBeans.getId(),1,liketype);
            }
        });
    }

    @Override
    protected void onRefresh() {

    }

    @OnClick(R.id.tv_synthesis)
    public void onTvSynthesisClicked() {
        setTextColor(R.id.tv_synthesis);
    }

    @OnClick(R.id.tv_hottest)
    public void onTvHottestClicked() {
        setTextColor(R.id.tv_hottest);
    }

    @OnClick(R.id.tv_newest)
    public void onTvNewestClicked() {
        setTextColor(R.id.tv_newest);
    }

    private void setTextColor(int id){
        // Any tab switch restarts at page 1 and clears the no-more-data state, so load-more works
        // again for the new order.
        page=1;
        mRefreshLayout.setNoMoreData(false);
        int bigColor = ContextCompat.getColor(mContext, R.color.color_333333);
        int littleColor = ContextCompat.getColor(mContext, R.color.color_777777);
        switch (id) {
            case R.id.tv_synthesis:
                type =0;
                mTvSynthesis.setTextColor(bigColor);
                mTvNewest.setTextColor(littleColor);
                mTvHottest.setTextColor(littleColor);
                break;
            case R.id.tv_newest:
                type =2;
                mTvSynthesis.setTextColor(littleColor);
                mTvNewest.setTextColor(bigColor);
                mTvHottest.setTextColor(littleColor);
                break;
            case R.id.tv_hottest:
                type =1;
                mTvSynthesis.setTextColor(littleColor);
                mTvNewest.setTextColor(littleColor);
                mTvHottest.setTextColor(bigColor);
                break;
            default:
                break;
        }
        // The request is sent even for an unmatched id, in which case the previous type is reused.
        mPresenter.searchAll(search,type,page);
    }

    @Override
    public void onAllSuccess(List<SearchAllBean.DataBean> data) {
        mLoadingMore = false;
        // On page 1, an empty result shows the empty state and keeps the old list untouched;
        // otherwise the list is cleared before the loop below fills it.
        if(page==1){
            if (data == null || data.size() == 0) {
                onDataEmpty();
                return;
            }
            // 有数据
            onDataShow();
            this.list.clear();
            mRefreshLayout.finishRefresh(300);
        }else {
            // An empty later page switches the footer to its no-more-data state and leaves the
            // list as it is.
            if (data == null || data.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            mRefreshLayout.finishLoadMore(300);
        }
        // Each bean is wrapped with its sort value, the same value the item click handler switches
        // on.
        for(int i =0;i<data.size();i++){
            SearchAllBean.DataBean listBean = data.get(i);
            SearchAllItem searchAllItem = new SearchAllItem(listBean.getSort(), listBean);
            list.add(searchAllItem);
        }
        mAllCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String s) {
        // Only a load-more failure rolls back: e.g. a failed page 3 sets page back to 2, so the
        // next load-more asks for 3 again. The message is toasted in every case.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (page > 1) {
                page--;
            }
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast(s);
    }

    @Override
    public void onLikeSuccess(String message) {

        // A matching like message adds one to the count and marks the card liked, and the unlike
        // message subtracts one and clears the flag. Any other message leaves the bean as it was
        // but still redraws the card.
        SearchAllBean.DataBean listBean = list.get(mPostion).getListBean();
        int likeNumber = listBean.getLikeNumber();
        if("点赞成功".equals(message)){
            listBean.setLikeNumber(likeNumber+1);
            listBean.setHasLike(1);
        }else if("取消赞成功".equals(message)){
            listBean.setLikeNumber(--likeNumber);
            listBean.setHasLike(0);
        }
        SearchAllItem item = new SearchAllItem(listBean.getSort(), listBean);
        list.set(mPostion, item);
        mAllCollectAdapter.notifyItemChanged(mPostion);
    }

    @Override
    public void onAddDealSuccess(String message) {
        SearchAllBean.DataBean listBean = list.get(mPostion).getListBean();
        // Toggles the added flag locally without checking the message, so the card flips between
        // added and not added on each success.
        listBean.setHasAdd(listBean.getHasAdd() ==0 ? 1:0);
        SearchAllItem item = new SearchAllItem(listBean.getSort(), listBean);
        list.set(mPostion, item);
        mAllCollectAdapter.notifyItemChanged(mPostion);

    }

    public void setSearch(String search) {
        this.search = search;
        // The page resets at once. If initView has not run yet, only the query is stored, and the
        // first fetch in initView uses it.
        page=1;
        if(mPresenter!=null){
            mRefreshLayout.setNoMoreData(false);
            mPresenter.searchAll(search,type,page);
        }

    }
}
