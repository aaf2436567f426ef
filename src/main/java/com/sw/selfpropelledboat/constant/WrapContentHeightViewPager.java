/*
 * A ViewPager whose height follows its pages. onMeasure measures each non-decor child with an
 * unbounded height and keeps the tallest. It then forces that height plus vertical padding as an
 * exact spec before the normal ViewPager measurement runs.
 */
package com.sw.selfpropelledboat.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随页面内容变化的 ViewPager：高度取已创建页面中最高的一页
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor children are fixed overlays rather than pages, so their height is ignored.
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            // UNSPECIFIED lets each page report its natural height instead of being limited by the
            // parent's spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // When no page is attached yet, height stays 0 and the parent's original spec is used
        // unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
