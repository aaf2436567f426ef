package com.sw.selfpropelledboat.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 滚轮选择器的列表数据
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < mItems.size()) {
            return mItems.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return mItems.indexOf(o);
    }
}
