/*
 * Shows a popup with three publish choices (creation, task, service) and a surrounding rl_all
 * layout. All four views share one click listener that switches on the view id. Choosing an item
 * reports it to the IPublishTypeListener and then closes the popup, while a tap on rl_all only
 * closes it. dispose nulls the click listener field and the callback. Views that are already wired
 * keep their reference to the click listener, but item taps then do nothing because the callback
 * is null.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class PublishTypePopWindow extends PopupWindow {

    private Context mContext;
    private IPublishTypeListener mListener;

    public PublishTypePopWindow(Context context) {
        this(context, null);
    }

    /**
     * The first parameter is passed to PopupWindow as the width. mContext is set before initView,
     * which needs it to inflate the layout.
     */
    public PublishTypePopWindow(int weight, int height, Context context) {
        super(weight, height);
        this.mContext = context;
        initView();
    }

    public PublishTypePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        // Focusable plus outside-touchable, with a background set, lets outside taps and the back
        // key close the popup.
        setFocusable(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_publish_type, null);
        setContentView(view);
        // Measuring with 0 specs (UNSPECIFIED) computes the content's natural size, so its
        // measured width and height are valid before the popup is shown, for example when working
        // out an offset.
        view.measure(0, 0);

        LinearLayout llPublishCreation = view.findViewById(R.id.ll_publish_creation);
        LinearLayout llPublishTask = view.findViewById(R.id.ll_publish_task);
        LinearLayout llPublishService = view.findViewById(R.id.ll_publish_service);
        RelativeLayout rlAll = view.findViewById(R.id.rl_all);

        rlAll.setOnClickListener(mOnSafeClickListener);
        llPublishCreation.setOnClickListener(mOnSafeClickListener);
        llPublishTask.setOnClickListener(mOnSafeClickListener);
        llPublishService.setOnClickListener(mOnSafeClickListener);
    }

    public void dispose() {
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        if (mListener != null) {
            mListener = null;
        }
    }

    /**
     * This field initializer runs before any constructor body, so the listener is already non-null
     * when initView attaches it.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.ll_publish_creation:
                    // The dismiss call sits inside the null check, so without a callback an item
                    // tap leaves the popup open.
                    if (mListener != null) {
                        mListener.onPublicCreation();
                        dismiss();
                    }
                    break;

                case R.id.ll_publish_task:
                    if (mListener != null) {
                        mListener.onPublishTask();
                        dismiss();
                    }
                    break;

                case R.id.ll_publish_service:
                    if (mListener != null) {
                        mListener.onPublishService();
                        dismiss();
                    }
                    break;

                // Tapping rl_all closes the popup whether or not a callback is set.
                case R.id.rl_all:
                    dismiss();
                    break;
            }
        }
    };

    public void setOnPublishTypeListener(IPublishTypeListener listener) {
        this.mListener = listener;
    }

    public interface IPublishTypeListener {
        /**
         * 发布创作
         */
        void onPublicCreation();

        /**
         * 发布任务
         */
        void onPublishTask();

        /**
         * 发布服务
         */
        void onPublishService();
    }
}
