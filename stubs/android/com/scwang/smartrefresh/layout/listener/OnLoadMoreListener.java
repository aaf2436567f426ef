/*
 * Stand-in for SmartRefreshLayout 1.1.x's OnLoadMoreListener: told when the list reaches its end
 * (or is pulled up there) and the next page should be loaded.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
