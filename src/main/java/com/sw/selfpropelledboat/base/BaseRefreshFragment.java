package com.sw.selfpropelledboat.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.selfpropelledboat.R;

/**
 * 下拉刷新、上拉加载列表的 Fragment 基类。
 * 视图由 BaseRefreshFragment_ViewBinding 绑定：refresh_layout、rv、nsr_view（空数据，与 rv 同在 refresh_layout 里，也可下拉）、tv_upload（加载中）；
 * 子类可在 getRootView() 返回含这些 id 的布局，否则使用下面代码创建的默认视图。
 * 下拉调用 onRefresh()，上拉调用 onLoadMore()，页码由子类自己维护。
 */
public abstract class BaseRefreshFragment<P extends BasePresenter> extends BaseFragment<P>
        implements OnRefreshLoadMoreListener {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRv;
    protected NestedScrollView mLlEmpty;
    protected TextView mTvUpload;

    @Override
    protected Object getRootView() {
        Context context = getContext();
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout root = new FrameLayout(context);

        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setId(R.id.refresh_layout);
        RecyclerView rv = new RecyclerView(context);
        rv.setId(R.id.rv);
        refreshLayout.addView(rv, new ViewGroup.LayoutParams(match, match));

        NestedScrollView empty = new NestedScrollView(context);
        empty.setId(R.id.nsr_view);
        empty.setVisibility(View.GONE);
        empty.addView(createHintText(context, "暂无数据"));
        refreshLayout.addView(empty, new ViewGroup.LayoutParams(match, match));
        root.addView(refreshLayout, new FrameLayout.LayoutParams(match, match));

        TextView upload = createHintText(context, "加载中...");
        upload.setId(R.id.tv_upload);
        upload.setVisibility(View.GONE);
        root.addView(upload, new FrameLayout.LayoutParams(match, match));
        return root;
    }

    static TextView createHintText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (48 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }

    /**
     * 下拉刷新
     */
    protected abstract void onRefresh();

    /**
     * 上拉加载更多
     */
    protected abstract void onLoadMore();

    /**
     * 没有数据：显示空数据页（仍可下拉刷新）
     */
    protected void onDataEmpty() {
        mRefreshLayout.finishRefresh();
        mLlEmpty.setVisibility(View.VISIBLE);
        mRv.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 有数据：显示列表
     */
    protected void onDataShow() {
        mLlEmpty.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }
}
