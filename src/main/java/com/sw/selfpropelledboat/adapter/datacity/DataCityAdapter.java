/*
 * Supplies a city list to a wheel picker, showing each city by the name its bean returns, with
 * count and indices taken straight from the list.
 */
package com.sw.selfpropelledboat.adapter.datacity;

import com.contrarywind.adapter.WheelAdapter;
import com.sw.selfpropelledboat.bean.LocationBean;

import java.util.List;

public class DataCityAdapter implements WheelAdapter {
    private List<LocationBean.CityBean> mCityBeanList;

    public DataCityAdapter(List<LocationBean.CityBean> cityBeanList) {
        mCityBeanList = cityBeanList;
    }

    @Override
    public int getItemsCount() {
        return mCityBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCityBeanList.get(i).getName();
    }

    /**
     * Reports position 0 for any argument.
     */
    @Override
    public int indexOf(Object o) {
        return 0;
    }
}
