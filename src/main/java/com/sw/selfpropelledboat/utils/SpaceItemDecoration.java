/*
 * Decoration that offsets each item by one pixel spacing, in one of two modes chosen with the
 * setter.
 */
package com.sw.selfpropelledboat.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距（px）：默认左、右、下留出间距，第一项上方也留出；
 * isSpaceItemTopAndRight(true) 时只在上方和右侧留出间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private boolean mTopAndRight;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    public void isSpaceItemTopAndRight(boolean topAndRight) {
        mTopAndRight = topAndRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mTopAndRight) {
            outRect.top = mSpace;
            outRect.right = mSpace;
            // RecyclerView zeroes outRect before each call, so left and bottom stay 0 in this
            // mode.
            return;
        }
        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;
        // Example with space 10 in a vertical list: the gap between items is 10 (one bottom
        // offset, no top), and only the first item gets 10 above it.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
