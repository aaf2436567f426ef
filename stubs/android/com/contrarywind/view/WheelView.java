/*
 * Stand-in for Android-PickerView's WheelView: shows its adapter's entries on a vertical wheel
 * with the selected one in the middle between two lines. Dragging scrolls it, a fling runs on
 * and a tap on an entry above or below brings that entry to the middle; when it comes to rest on
 * an entry the OnItemSelectedListener gets that entry's index. setCyclic(true) wraps past the
 * ends; setCurrentItem selects from code without a report. getAdapter, getCurrentItem and
 * getItemHeight tell what it shows.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Unlike the library's wheel, which bends its entries round a 3D drum and offers styling setters,
 * this stub draws entries flat with fixed text size and colours.
 */
public class WheelView extends View {
    /**
     * The count is fixed here, while the library lets it be set with setItemsVisibleCount.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mSelected;
    /** 滚动位置: 第 i 项居中时为 i * mItemHeight. */
    private float mScroll;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private final int mTouchSlop;
    private final int mMinFling;
    private final OverScroller mFlingCalculator;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private float mLastY;
    private float mDownY;
    private boolean mDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#A8A8A8"));
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(Color.parseColor("#2A2A2A"));
        mLinePaint.setColor(Color.parseColor("#D5D5D5"));
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mItemHeight = (int) (textSize * 2.2f);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
        mFlingCalculator = new OverScroller(context);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        stopAnimation();
        mAdapter = adapter;
        if (mSelected >= count()) {
            mSelected = 0;
        }
        mScroll = mSelected * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        stopAnimation();
        // The index is stored as given, so an out-of-range value comes back unchanged from
        // getCurrentItem. The library's getCurrentItem clamps it to the adapter's range.
        mSelected = currentItem;
        mScroll = currentItem * mItemHeight;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public float getItemHeight() {
        return mItemHeight;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** 第 index 项 (循环时取模); 不存在时为 -1. */
    private int wrap(int index) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) mCenterPaint.measureText(String.valueOf(mAdapter.getItem(i))));
        }
        width += getPaddingLeft() + getPaddingRight() + mItemHeight;
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = centerY();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        if (count() == 0) {
            return;
        }
        int center = Math.round(mScroll / mItemHeight);
        int half = getHeight() / mItemHeight / 2 + 1;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = center - half; i <= center + half; i++) {
            int index = wrap(i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * mItemHeight - mScroll;
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2f ? mCenterPaint : mTextPaint;
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), centerX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                mDownY = event.getY();
                mLastY = mDownY;
                mDragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragged && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragged = true;
                }
                if (mDragged) {
                    mScroll = clamp(mScroll - (event.getY() - mLastY));
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragged) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getYVelocity();
                    float target = mScroll;
                    if (Math.abs(velocity) > mMinFling) {
                        mFlingCalculator.fling(0, (int) mScroll, 0, (int) -velocity, 0, 0,
                                Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                        target = mFlingCalculator.getFinalY();
                        mFlingCalculator.abortAnimation();
                    }
                    scrollToItem(Math.round(clamp(target) / mItemHeight));
                } else {
                    // 点按上下的项: 把它转到中间
                    int offset = Math.round((event.getY() - centerY()) / mItemHeight);
                    scrollToItem(Math.round(mScroll / mItemHeight) + offset);
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollToItem(Math.round(mScroll / mItemHeight));
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /** 不循环时滚动位置限在首项与末项之间. */
    private float clamp(float scroll) {
        if (mCyclic) {
            return scroll;
        }
        return Math.max(0, Math.min((count() - 1) * mItemHeight, scroll));
    }

    private void scrollToItem(int position) {
        if (!mCyclic) {
            position = Math.max(0, Math.min(count() - 1, position));
        }
        final int target = position;
        stopAnimation();
        float distance = Math.abs(target * mItemHeight - mScroll);
        mAnimator = ValueAnimator.ofFloat(mScroll, target * mItemHeight);
        mAnimator.setDuration((long) Math.min(600, 100 + distance / mItemHeight * 60));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mScroll = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    settle(target);
                }
            }
        });
        mAnimator.start();
    }

    private void settle(int position) {
        int index = wrap(position);
        if (index < 0) {
            return;
        }
        mSelected = index;
        mScroll = index * mItemHeight;
        invalidate();
        // The library posts this callback with a short delay after the wheel stops. Here it runs
        // at once, as soon as the settle animation ends without being cancelled.
        if (mListener != null) {
            mListener.onItemSelected(index);
        }
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
