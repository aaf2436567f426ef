/*
 * Lets the user pick a province, then a city, then an area on one cyclic wheel, and reports them
 * as a single space-joined string. mTire tracks the current tier. The wheel's selection callback
 * stores the index for that tier, and each confirm builds the next tier's adapter from the stored
 * province and city indexes. setCityData supplies the data and must be called before the first
 * confirm. dismme returns the wheel to the province tier.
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

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ArrayWheelAdapter;
import com.sw.selfpropelledboat.adapter.datacity.DataAreaAdapter;
import com.sw.selfpropelledboat.adapter.datacity.DataCityAdapter;
import com.sw.selfpropelledboat.adapter.datacity.DataProvinceAdapter;
import com.sw.selfpropelledboat.bean.LocationBean;

import java.util.List;

public class CitySinglePopupWindow extends PopupWindow {
    private Context mContext;

    private WheelView wheelView;
    private ArrayWheelAdapter adapter;

    private DataProvinceAdapter mProvinceAdapter;//省
    private DataCityAdapter mCityAdapter;//市
    private DataAreaAdapter mAreaAdapter;//区

    private List<LocationBean> mLocationBeanList;
    /**
     * Current tier on the wheel: 0 is province, 1 is city, 2 is area.
     */
    private int mTire;

    /**
     * These indexes change only through the selection callback or dismme. A tier confirmed without
     * scrolling therefore keeps whatever index it last held.
     */
    private int mProvincePosition;
    private int mCityPosition;
    private int mAreaPosition;
    private CitySingListener mListener;


    public CitySinglePopupWindow(Context context) {
        this(context, null);
    }

    public CitySinglePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(mContext);
    }

    private void initView(Context context) {
        mTire = 0;
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.MyHomeStyle);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(mView);
        wheelView = mView.findViewById(R.id.wheelview);
        TextView tvCancel = mView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = mView.findViewById(R.id.tv_confirm);
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        tvTitle.setText("位置选择");
        wheelView.setCyclic(true);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mTire == 0) {
                    mProvincePosition = index;
                } else if (mTire == 1) {
                    mCityPosition = index;
                } else if (mTire == 2) {
                    mAreaPosition = index;
                }
            }
        });
        tvCancel.setOnClickListener(v -> {
            this.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            // Each confirm below tier 2 swaps in the next tier's adapter and moves the wheel to
            // its first row. For example, confirming province index 3 loads the cities of element
            // 3 of mLocationBeanList.
            if (mTire == 0) {
                mCityAdapter = new DataCityAdapter(mLocationBeanList.get(mProvincePosition).getCity());
                mTire = 1;
                wheelView.setAdapter(mCityAdapter);
                wheelView.setCurrentItem(0);
            } else if (mTire == 1) {
                mAreaAdapter = new DataAreaAdapter(mLocationBeanList.get(mProvincePosition).getCity().get(mCityPosition).getArea());
                mTire = 2;
                wheelView.setAdapter(mAreaAdapter);
                wheelView.setCurrentItem(0);
            } else if (mTire == 2) {
                if (mListener != null) {
                    // The result has the form province name, city name and area, separated by
                    // single spaces. The area entry is appended through string concatenation.
                    mListener.selectCity(mLocationBeanList.get(mProvincePosition).getName() + " " +
                            mLocationBeanList.get(mProvincePosition).getCity().get(mCityPosition).getName() + " " +
                            mLocationBeanList.get(mProvincePosition).getCity().get(mCityPosition).getArea().get(mAreaPosition));
                }
                // The window is dismissed even without a listener, but the tier and indexes stay
                // as they are until dismme runs.
                this.dismiss();
            }
        });
    }

    public void setCityData(List<LocationBean> locationBeanList) {
        // Null is ignored, leaving any earlier list and province adapter in place.
        if (locationBeanList != null) {
            this.mLocationBeanList = locationBeanList;
            mProvinceAdapter = new DataProvinceAdapter(locationBeanList);
            wheelView.setAdapter(mProvinceAdapter);
        }
    }


    public void setListener(CitySingListener citySingListener) {
        this.mListener = citySingListener;

    }

    /**
     * Brings the window back to the province tier with all three indexes at 0. If setCityData
     * never ran, the province adapter is built from whatever list is stored.
     */
    public void dismme() {
        if (mProvinceAdapter == null) {
            mProvinceAdapter = new DataProvinceAdapter(mLocationBeanList);
        }
        wheelView.setCurrentItem(0);
        wheelView.setAdapter(mProvinceAdapter);
        mTire = 0;
        mProvincePosition = 0;
        mAreaPosition = 0;
        mCityPosition = 0;
    }

    public interface CitySingListener {
        void selectCity(String name);
    }
}
