/*
 * Supplies a list of area names to a wheel picker, each string being the item at its index.
 */
package com.sw.selfpropelledboat.adapter.datacity;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class DataAreaAdapter implements WheelAdapter {
    private List<String> mAreaList;

    public DataAreaAdapter(List<String> areaList) {
        mAreaList = areaList;
    }

    @Override
    public int getItemsCount() {
        return mAreaList.size();
    }

    @Override
    public Object getItem(int i) {
        return mAreaList.get(i);
    }

    /**
     * Gives 0 for any argument.
     */
    @Override
    public int indexOf(Object o) {
        return 0;
    }
}
