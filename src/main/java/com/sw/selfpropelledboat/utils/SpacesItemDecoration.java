/*
 * Gives every item the same offsets, so in a vertical list consecutive items are separated by
 * space plus topSpace. For example, 10 and 5 give a 15 px gap, and the first item has 5 above it.
 */
package com.sw.selfpropelledboat.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距（px）：左、右、下为 space，上为 topSpace
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mTopSpace;

    public SpacesItemDecoration(int space, int topSpace) {
        mSpace = space;
        mTopSpace = topSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;
        outRect.top = mTopSpace;
    }
}
