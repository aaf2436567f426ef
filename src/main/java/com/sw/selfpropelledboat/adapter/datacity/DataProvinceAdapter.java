/*
 * Supplies a province list to a wheel picker, showing each province by the name its bean returns,
 * with count and indices taken straight from the list.
 */
package com.sw.selfpropelledboat.adapter.datacity;

import com.contrarywind.adapter.WheelAdapter;
import com.sw.selfpropelledboat.bean.LocationBean;

import java.util.List;

public class DataProvinceAdapter implements WheelAdapter {
    private List<LocationBean> mLocationBeanList;

    public DataProvinceAdapter(List<LocationBean> locationBeanList) {
        mLocationBeanList = locationBeanList;
    }

    @Override
    public int getItemsCount() {
        return mLocationBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mLocationBeanList.get(i).getName();
    }

    /**
     * Reports position 0 for any argument.
     */
    @Override
    public int indexOf(Object o) {
        return 0;
    }

}
