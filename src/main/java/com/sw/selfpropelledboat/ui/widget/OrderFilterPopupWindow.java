/*
 * A side filter panel at 80% of the screen width and full height. It has two toggle options,
 * bought and received, plus reset and filter buttons. All four views share one OnSafeClickListener
 * that switches on the view id: toggles flip a flag and the selected state, reset clears both, and
 * filter reports both flags. Reset and filter then dismiss, but only while a listener is set.
 * dismiss and dispose both drop the listener, so it must be registered again before the next
 * showing.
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

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.utils.ScreenUtils;

public class OrderFilterPopupWindow extends PopupWindow {

    private IOrderFilterListener mListener;
    private Context mContext;
    private TextView mTvMineBought;
    private TextView mTvMineReceived;
    /**
     * These flags survive dismissal and are cleared only by the reset button.
     */
    private boolean mIsMineBought;
    private boolean mIsMineReceived;

    public interface IOrderFilterListener{
        void onReset();//重置

        void onFilter(boolean mineBought, boolean mineReceived);//过滤
    }

    public OrderFilterPopupWindow(Context context) {
        this(context,null);
    }

    public OrderFilterPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * After this, reset and filter clicks no longer reach any listener until
     * setOnOrderFilterClickListener is called again. The views keep the click handler object they
     * were given, so the toggles still respond.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(mListener != null){
            mListener = null;
        }

        if(mOnSafeClickListener != null){
            mOnSafeClickListener = null;
        }
    }

    private void initView() {
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.TaskFilterStyle);
        setWidth((int) (ScreenUtils.getScreenWidth(mContext)*0.8));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable());
        View view= LayoutInflater.from(mContext).inflate(R.layout.popup_order_filter,null);
        setContentView(view);

        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvFilter = view.findViewById(R.id.tv_filter);

        mTvMineBought = view.findViewById(R.id.tv_mine_bought);
        mTvMineReceived = view.findViewById(R.id.tv_mine_received);

        // The handler field is already assigned here, because field initializers run before the
        // constructor body, whatever their position in the source.
        tvReset.setOnClickListener(mOnSafeClickListener);
        tvFilter.setOnClickListener(mOnSafeClickListener);
        mTvMineBought.setOnClickListener(mOnSafeClickListener);
        mTvMineReceived.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * 防重复点击
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {

        @Override
        public void onSafeClick(View v) {
            switch (v.getId()){
                case R.id.tv_reset:
                    mIsMineBought = false;
                    mIsMineReceived = false;
                    mTvMineBought.setSelected(false);
                    mTvMineReceived.setSelected(false);
                    // Selections are cleared even with no listener, but the panel closes only when
                    // a listener is present.
                    if(mListener != null){
                        mListener.onReset();
                        dismiss();
                    }
                    break;

                case R.id.tv_filter:
                    if(mListener != null){
                        mListener.onFilter(mIsMineBought, mIsMineReceived);
                        dismiss();
                    }
                    break;

                case R.id.tv_mine_bought:
                    // Example: one tap turns false into true and marks the view selected; a second
                    // tap restores both.
                    mIsMineBought = !mIsMineBought;
                    mTvMineBought.setSelected(mIsMineBought);
                    break;

                case R.id.tv_mine_received:
                    mIsMineReceived = !mIsMineReceived;
                    mTvMineReceived.setSelected(mIsMineReceived);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Drops the same two references as dismiss but does not close the window. The views still hold
     * the original handler, so clicks keep toggling the flags.
     */
    public void dispose() {
        if(mListener != null){
            mListener = null;
        }

        if(mOnSafeClickListener != null){
            mOnSafeClickListener = null;
        }
    }

    public void setOnOrderFilterClickListener(IOrderFilterListener listener){
        this.mListener = listener;
    }

}
