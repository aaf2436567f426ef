/*
 * A province, city and area picker shown as a popup panel. setCityData loads the provinces and
 * shows the first province's cities and the first city's areas. onProvinceClick and onCityClick
 * refill the columns to their right and reset the positions below them to 0. The three position
 * fields are the shared state that confirm reads to look up the names it passes to
 * ISelectLocationListener. Confirm sends nothing until setCityData has stored a list.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.AreaAdapter;
import com.sw.selfpropelledboat.adapter.CityAdapter;
import com.sw.selfpropelledboat.adapter.ProvinceAdapter;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.utils.ScreenUtils;

import java.util.List;

/**
 * 省市区选择弹窗
 */
public class SelectLocationPopupWindow extends PopupWindow implements ProvinceAdapter.IProvinceListener, CityAdapter.ICityListener, AreaAdapter.IAreaListener {
    private Context mContext;
    private CityAdapter mCityAdapter;
    private ProvinceAdapter mProvinceAdapter;
    private List<LocationBean> mLocationBeanList;
    private ISelectLocationListener mListener;
    private int mProvincePosition;//选择的省
    private AreaAdapter mAreaAdapter;
    private int mCityPosition;
    private int mAreaPosition;

    /**
     * Delegates with null attributes, so both constructors end in initView.
     */
    public SelectLocationPopupWindow(Context context) {
        this(context, null);
    }

    public SelectLocationPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setClippingEnabled(false);
        setAnimationStyle(R.style.TaskFilterStyle);
        // The panel takes 80% of the screen width, truncated to int; a 1080 px wide screen gives
        // 864 px.
        setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.8));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_select_location, null);
        setContentView(view);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvCertain = view.findViewById(R.id.tv_certain);
        RecyclerView rvProvince = view.findViewById(R.id.rv_province);
        RecyclerView rvCity = view.findViewById(R.id.rv_city);
        RecyclerView rvArea = view.findViewById(R.id.rv_area);
        // Both buttons share one listener that tells them apart by view id.
        tvCancel.setOnClickListener(mOnSafeClickListener);
        tvCertain.setOnClickListener(mOnSafeClickListener);
        //省
        mProvinceAdapter = new ProvinceAdapter(mContext);
        rvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        rvProvince.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setOnProvinceClickListener(this);
        //市
        mCityAdapter = new CityAdapter(mContext);
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCity.setAdapter(mCityAdapter);
        mCityAdapter.setOnCityClickListener(this);
        //区
        mAreaAdapter = new AreaAdapter(mContext);
        rvArea.setLayoutManager(new LinearLayoutManager(mContext));
        rvArea.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnAreaClickListener(this);
    }

    /**
     * A null list is ignored and the previous data and positions stay. The list must not be empty,
     * and its first province must have at least one city, or the get(0) calls below throw.
     */
    public void setCityData(List<LocationBean> locationBeanList) {
        if (locationBeanList == null) return;
        mLocationBeanList = locationBeanList;
        // Positions restart at 0 so confirm cannot read indexes from an earlier list.
        mProvincePosition = 0;
        mCityPosition = 0;
        mAreaPosition = 0;
        mProvinceAdapter.setProvinceData(mLocationBeanList);
        mCityAdapter.setCityData(mLocationBeanList.get(0).getCity());
        mAreaAdapter.setAreaData(mLocationBeanList.get(0).getCity().get(0).getArea());
    }

    /**
     * 省份点击事件
     *
     * @param position 位置
     */
    @Override
    public void onProvinceClick(int position) {
        // City and area go back to 0 because the old indexes belong to another province and could
        // be out of range in the new one.
        mProvincePosition = position;
        mCityPosition = 0;
        mAreaPosition = 0;
        // Only the cities of the newly chosen province have their select flag cleared.
        for (LocationBean.CityBean c : mLocationBeanList.get(position).getCity()) {
            c.setSelect(false);
        }
        mCityAdapter.setCityData(mLocationBeanList.get(mProvincePosition).getCity());
        // The first city's areas are shown, matching mCityPosition 0; the province needs at least
        // one city.
        mAreaAdapter.setAreaData(mLocationBeanList.get(mProvincePosition).getCity().get(0).getArea());
    }

    /**
     * 城市点击
     *
     * @param position 位置
     */
    @Override
    public void onCityClick(int position) {
        mCityPosition = position;
        mAreaPosition = 0;
        // Cities of the current mProvincePosition are used, so a province must be chosen or loaded
        // before a city click.
        mAreaAdapter.setAreaData(mLocationBeanList.get(mProvincePosition).getCity().get(mCityPosition).getArea());
    }

    /**
     * 区域点击
     *
     * @param position 位置
     */
    @Override
    public void onAreaClick(int position) {
        // Only the index is stored; nothing is reloaded since areas are the last column.
        mAreaPosition = position;
    }

    public void setOnSelectLocationClickListener(ISelectLocationListener listener) {
        mListener = listener;
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_certain://确定
                    // Without a listener or data, confirm just dismisses.
                    if (mListener != null && mLocationBeanList != null) {
                        String p = mLocationBeanList.get(mProvincePosition).getName();//省名称
                        String c = mLocationBeanList.get(mProvincePosition).getCity().get(mCityPosition).getName();//市名称
                        // Area entries are plain strings, so the name is the list element itself;
                        // with positions 2, 0, 1 it is the second area of the first city of the
                        // third province.
                        String a = mLocationBeanList.get(mProvincePosition).getCity().get(mCityPosition).getArea().get(mAreaPosition);//区域名称
                        mListener.onSelectLocation(p, c, a);
                    }
                    dismiss();
                    break;
            }
        }
    };


    /**
     * Arguments are the province, city and area names, in that order.
     */
    public interface ISelectLocationListener {
        void onSelectLocation(String p, String c,String a);
    }
}
