/*
 * A confirmation dialog with a title, a confirm button and a cancel button. Each button is
 * forwarded to a DeleteDialogListener, and neither dismisses the dialog itself. An optional submit
 * text replaces the confirm label.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;

/**
 * 功能:订单详情页面取消订单,订单删除dialog
 */
public class OrderDetailsDialog extends Dialog {

    private DeleteDialogListener mListener;
    /**
     * Starts empty, so initView keeps the layout's default confirm label unless a submit text is
     * supplied.
     */
    private String submit="";
    public OrderDetailsDialog(Context context,int themeResId,String title) {
        super(context, themeResId);
        initView(context,title);
    }
    public OrderDetailsDialog(Context context,String title) {
        this(context,0,title);
    }

    public OrderDetailsDialog(Context context,String title,String submit) {
        this(context,0,title);
        this.submit=submit;
        // The delegated constructor has already run initView while submit was still empty. Running
        // it again after assigning submit inflates a fresh layout and sets it as the content view,
        // so the custom confirm label appears.
        initView(context,title);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context,String title) {
        //设置不可取消，点击其他区域不能取消
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_item, null);
        setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCertain = view.findViewById(R.id.tv_certain);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Both empty and null submit values keep the default label.
        if(!TextUtils.isEmpty(submit)){
            tvCertain.setText(submit);
        }
        tvTitle.setText(title);

        tvCertain.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.positiveClick();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.negativeClick();
            }
        });

    }

    /**
     * The listener is read at click time; while it is null, both buttons do nothing.
     */
    public void setDeleteDialogListener(DeleteDialogListener listener){
        this.mListener = listener;
    }

    public interface DeleteDialogListener{
        /** 取消按钮被点击了*/
        void negativeClick();

        void positiveClick();
    }

}
