/*
 * A location picker in one cyclic wheel that steps through three levels: province, then city, then
 * area. mTire holds the level (0, 1 or 2) and decides which position field the wheel's selection
 * writes and what confirm does. Each confirm at level 0 or 1 swaps the wheel's adapter for the
 * children of the chosen item and moves down a level. At level 2 it sends "province city area" to
 * the CitySingListener and dismisses. setCityData must be called before confirm, and dismme brings
 * the picker back to the province level.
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

import com.contrarywind.view.WheelView;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ArrayWheelAdapter;
import com.sw.selfpropelledboat.adapter.datacity.DataAreaAdapter;
import com.sw.selfpropelledboat.adapter.datacity.DataCityAdapter;
import com.sw.selfpropelledboat.adapter.datacity.DataProvinceAdapter;
import com.sw.selfpropelledboat.bean.LocationBean;

import java.util.List;

public class DataTimePopupWindow extends PopupWindow {
    private Context mContext;
    private WheelView wheelView;
    private ArrayWheelAdapter adapter;
    private CitySingListener mListener;
    /**
     * Current level: 0 province, 1 city, 2 area.
     */
    private int mTire;
    private DataProvinceAdapter mProvinceAdapter;
    private DataAreaAdapter mAreaAdapter;
    private DataCityAdapter mCityAdapter;
    private List<LocationBean> mLocationBeanList;
    /**
     * Index into mLocationBeanList, the chosen province's city list and the chosen city's area
     * list; each keeps its last value until the wheel reports a new selection.
     */
    private int mProvincePosition;
    private int mCityPosition;
    private int mAreaPosition;

    public DataTimePopupWindow(Context context) {
        this(context, null);
    }

    public DataTimePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);//加载context,和样式

        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        mTire = 0;
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.MyHomeStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        wheelView = view.findViewById(R.id.wheelview);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("位置选择");
        wheelView.setCyclic(true);
        //监听选择
        wheelView.setOnItemSelectedListener(index -> {
            if (mTire == 0) {
                mProvincePosition = index;
            } else if (mTire == 1) {
                mCityPosition = index;
            } else if (mTire == 2) {
                mAreaPosition = index;
            }
        });

        tvCancel.setOnClickListener(view1 -> {
            dismiss();
        });

        tvConfirm.setOnClickListener(view1 -> {
            if (mTire == 0) {
                // The city wheel is built from the chosen province and starts at its first entry.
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
                if (null != mListener) {
                    // Names are joined with single spaces; the area entry is appended through
                    // string concatenation.
                    mListener.selectCity(mLocationBeanList.get(mProvincePosition).getName() + " " + mLocationBeanList.get(mProvincePosition).getCity().get(mCityPosition).getName() + " " +
                            mLocationBeanList.get(mProvincePosition).getCity().get(mCityPosition).getArea().get(mAreaPosition));
                }
                dismiss();
            }
        });
    }

    /**
     * A null list is ignored and any earlier data is kept.
     */
    public void setCityData(List<LocationBean> list) {
        if (null != list) {
            mLocationBeanList = list;
            mProvinceAdapter = new DataProvinceAdapter(list);
            wheelView.setAdapter(mProvinceAdapter);
        }
    }

    public void setListener(CitySingListener mListener) {
        this.mListener = mListener;
    }

    public interface CitySingListener {
        void selectCity(String str);
    }

    /**
     * Returns to level 0 with all three indices at 0; it creates the province adapter from
     * mLocationBeanList if setCityData never made one.
     */
    public void dismme() {
        if (mProvinceAdapter==null){
            mProvinceAdapter = new DataProvinceAdapter(mLocationBeanList);
        }
        wheelView.setCurrentItem(0);
        wheelView.setAdapter(mProvinceAdapter);
        mTire = 0;
        mProvincePosition = 0;
        mAreaPosition = 0;
        mCityPosition = 0;
    }
}
