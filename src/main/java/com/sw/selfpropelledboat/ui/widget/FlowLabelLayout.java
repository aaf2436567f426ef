/*
 * A ViewGroup that places children left to right and starts a new row when the next child, margins
 * included, would pass the available width. onMeasure sums each row's tallest child for the height
 * and keeps the widest row for the width, unless the spec is EXACTLY. onLayout rebuilds the rows
 * into mAllChildViews and mLineHeight, then places each child row by row. Every child's layout
 * params are cast to MarginLayoutParams, so they must be of that type.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLabelLayout extends ViewGroup {

    protected List<List<View>> mAllChildViews = new ArrayList<>();//存放所有行的view(剩余宽度够放下整个view的时候进行填充确定一行view)
    protected List<Integer> mLineHeight = new ArrayList<>();//每一行的最大高度

    public FlowLabelLayout(Context context) {
        this(context, null);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int count = getChildCount();
        int lineWidth = 0;
        int lineheight = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // measureChild does not take the child's margins from the space it offers; the margins
            // are added only in the row sums below.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);//提前测量
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            //测量后的实际大小
            int width = lp.leftMargin + lp.rightMargin + view.getMeasuredWidth();
            int height = lp.topMargin + lp.bottomMargin + view.getMeasuredHeight();
            // With a width of 300 and children 120, 120 and 100 wide, the first two fill 240, and
            // 240 + 100 > 300 moves the third to a new row.
            if (lineWidth + width > sizeWidth) {//换行
                maxWidth = Math.max(maxWidth, lineWidth);//取较大值
                lineWidth = width;
                // The closed row's height is added, and the new row starts with this child's size.
                maxHeight += lineheight;
                lineheight = height;
            } else {
                lineWidth = lineWidth + width;//累加
                lineheight = Math.max(lineheight, height);//取较大值
            }
            // The last child closes the final row; with no children the loop never runs and both
            // totals stay 0.
            if (i == (count - 1)) {
                maxWidth = Math.max(maxWidth, lineWidth);//取较大值
                maxHeight += lineheight;
            }
        }
        // EXACTLY uses the given size; any other mode uses the content size, which can be larger
        // than an AT_MOST limit.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : maxWidth, (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : maxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are cleared first because onLayout can run many times and would otherwise add
        // duplicate rows.
        mAllChildViews.clear();
        mLineHeight.clear();
        // Rows wrap against the view's full width; padding is not subtracted.
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineList = new ArrayList<>();//每一行的view
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //测量后的实际大小
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //如果换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width) {
                //记录当前行信息
                mLineHeight.add(lineHeight);
                // If the very first child is wider than the view, an empty row of height 0 is
                // recorded before it.
                mAllChildViews.add(lineList);
                //重置行的宽高及行存放view的list
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineList = new ArrayList<>();
            }
            //记录到达子view位置点
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineList.add(child);
        }

        //此处处理最后一行数据,因为上边换行时挤到下一行的数据并没有立即放到列表中
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineList);

        int left = 0;
        int top = 0;
        int lineSize = mAllChildViews.size();
        for (int i = 0; i < lineSize; i++) {
            lineList = mAllChildViews.get(i);
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineList.size(); j++) {
                View child = lineList.get(j);
                // Gone children were still counted in row width and height while the rows were
                // formed; they are only skipped when placing.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                //计算view的位置
                int rc = left + lp.leftMargin;
                int cc = top + lp.topMargin;
                //放置view
                child.layout(rc, cc, rc + child.getMeasuredWidth(), cc + child.getMeasuredHeight());
                //递增位置
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = 0;
            // Each new row starts again at the left edge, below the previous row's tallest child.
            top += lineHeight;
        }
    }
}
