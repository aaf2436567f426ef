/*
 * Stand-in for SmartRefreshLayout 1.1.x's SmartRefreshLayout: a container around one content view
 * (a list). Pulling the content down from its top past the header starts a refresh; reaching the
 * end of the content (by scrolling, or pulling up there) starts a load-more; the finish* calls end
 * them, finishLoadMoreWithNoMoreData stops further load-more until setNoMoreData(false) or a new
 * refresh.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Moves the single content view by setting its translation while the finger pulls, and starts a
 * refresh or load-more once the offset reaches the header's or footer's measured height. The
 * finish calls return the layout to idle after their delay. Unlike the library, the header and
 * footer here are plain text views with fixed captions instead of pluggable refresh headers and
 * footers.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final TextView mHeader;
    private final TextView mFooter;
    private View mContent;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData = false;
    private int mState = IDLE;

    private int mDrag = DRAG_NONE;
    private float mDownY;
    /** 内容的位移: 正为下拉露出头部, 负为上拉露出底部. */
    private float mSpinner;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            checkReachedEnd();
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener mTreeScrollListener = this::checkReachedEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = createIndicator(context, "下拉刷新");
        mFooter = createIndicator(context, "上拉加载更多");
        addView(mHeader);
        addView(mFooter);
    }

    private TextView createIndicator(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    /** 内容: 头部和底部之外第一个未隐藏的子视图 (如列表与空数据页二选一), 都隐藏时取第一个. */
    private void findContent() {
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter && (content == null
                    || content.getVisibility() == GONE && child.getVisibility() != GONE)) {
                content = child;
            }
        }
        if (content == mContent) {
            return;
        }
        if (mContent != null) {
            mContent.setTranslationY(0);
        }
        mContent = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).removeOnScrollListener(mListScrollListener);
            ((RecyclerView) content).addOnScrollListener(mListScrollListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findContent();
        getViewTreeObserver().addOnScrollChangedListener(mTreeScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mTreeScrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int measuredWidth = resolveSize(width + horizontalPadding, widthMeasureSpec);
        int measuredHeight = resolveSize(height + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(Math.max(0, measuredWidth - horizontalPadding), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(indicatorWidth, unspecified);
        mFooter.measure(indicatorWidth, unspecified);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            mContent.layout(contentLeft, contentTop, contentLeft + mContent.getMeasuredWidth(),
                    contentTop + mContent.getMeasuredHeight());
            bottom = contentTop + mContent.getMeasuredHeight() + lp.bottomMargin;
        }
        // 头部在内容上方, 底部在内容下方, 平时都在可见范围之外
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
        applySpinner();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                mDrag = dragFor(ev.getY() - mDownY);
                return mDrag != DRAG_NONE;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDrag = DRAG_NONE;
                return mState == IDLE && (mEnableRefresh || mEnableLoadMore);
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - mDownY;
                if (mDrag == DRAG_NONE) {
                    mDrag = dragFor(dy);
                }
                if (mDrag == DRAG_DOWN) {
                    mSpinner = Math.max(0, dy - mTouchSlop) / 2;
                    mHeader.setText(mSpinner >= mHeader.getHeight() ? "释放立即刷新" : "下拉刷新");
                } else if (mDrag == DRAG_UP) {
                    mSpinner = Math.min(0, dy + mTouchSlop) / 2;
                    if (!mNoMoreData) {
                        mFooter.setText(-mSpinner >= mFooter.getHeight() ? "释放立即加载" : "上拉加载更多");
                    }
                }
                applySpinner();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int drag = mDrag;
                mDrag = DRAG_NONE;
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (drag == DRAG_DOWN && released && mSpinner >= mHeader.getHeight()) {
                    startRefresh();
                } else if (drag == DRAG_UP && released && !mNoMoreData && -mSpinner >= mFooter.getHeight()) {
                    startLoadMore();
                } else if (mState == IDLE) {
                    mSpinner = 0;
                    applySpinner();
                }
                return true;
            }
            default:
                return true;
        }
    }

    /** 手指移动 dy 时该开始的拖动: 内容已在顶部时下拉, 已在底部时上拉. */
    private int dragFor(float dy) {
        if (mState != IDLE || mContent == null) {
            return DRAG_NONE;
        }
        if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
            return DRAG_DOWN;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    /** 内容滚动到底时自动加载更多. */
    private void checkReachedEnd() {
        if (mContent == null || mContent.getVisibility() != VISIBLE || mState != IDLE || mDrag != DRAG_NONE
                || !mEnableLoadMore || mNoMoreData || !isShown()) {
            return;
        }
        if (mContent.canScrollVertically(-1) && !mContent.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        mNoMoreData = false;
        mFooter.setText("上拉加载更多");
        mHeader.setText("正在刷新...");
        mSpinner = mHeader.getHeight();
        applySpinner();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        mSpinner = -mFooter.getHeight();
        applySpinner();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Sets the offset at once, so every change (a drag, the start of a refresh or load-more, a
     * finish) jumps straight to its position, unlike the library, which animates the header,
     * footer and content to each new offset.
     */
    private void applySpinner() {
        if (mContent != null) {
            mContent.setTranslationY(mSpinner);
        }
        mHeader.setTranslationY(Math.max(0, mSpinner));
        mFooter.setTranslationY(Math.min(0, mSpinner));
    }

    /**
     * The state check makes a finish with a delay do nothing if another refresh or load-more has
     * started by the time it runs; the stub then snaps back with no animation or result caption,
     * unlike the library's classic header and footer, which show a finished state first.
     */
    private void finish(final int state, int delayed) {
        postDelayed(() -> {
            if (mState == state) {
                mState = IDLE;
                mSpinner = 0;
                mHeader.setText("下拉刷新");
                mFooter.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多");
                applySpinner();
            }
        }, Math.max(0, delayed));
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(REFRESHING, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(LOADING, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finish(LOADING, 0);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }
}
