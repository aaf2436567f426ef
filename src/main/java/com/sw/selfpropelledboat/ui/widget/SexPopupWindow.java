/*
 * A full-width popup with a non-cyclic wheel of two choices, 男 and 女. The wheel's selection
 * listener records the chosen index in sexIndex. Confirm passes the text at that index to
 * SexListener.selectSex and then closes the popup, and cancel closes it without a callback.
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

import java.util.ArrayList;
import java.util.List;

public class SexPopupWindow extends PopupWindow {
    /**
     * Starts at 0, so confirming without scrolling reports 男.
     */
    private int sexIndex = 0;
    private SexListener mListener;
    private Context mContext;

    public SexPopupWindow(Context context) {
        this(context, null);
    }

    public SexPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.MyHomeStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        // Only the width is set here; the height stays at whatever the PopupWindow default is.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        WheelView wheelView = view.findViewById(R.id.wheelview);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);

        // Non-cyclic, so the two entries do not repeat when scrolled.
        wheelView.setCyclic(false);
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        wheelView.setAdapter(new ArrayWheelAdapter(sexList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                sexIndex = index;
            }
        });
        cancel.setOnClickListener(v -> dismiss());
        // The popup closes after confirm even when no listener is set; the reported text comes
        // from the same sexList the wheel shows.
        confirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.selectSex(sexList.get(sexIndex));
            }
            dismiss();
        });
    }

    public void setListener(SexListener listener) {
        mListener = listener;
    }

    public interface SexListener {
        void selectSex(String sex);
    }
}
