/*
 * A side popup, 80% of the screen wide and full height, where the user picks filters for a service
 * list. The choices are a service type (levy or piece, never both), a price range, a location
 * (current or another city, never both) and an only-in-submission flag. Each choice is a boolean
 * field mirrored in the selected state of its view, and one click listener switches on the view id
 * to flip them. The filter button turns that state into nullable strings for
 * SelTaskFiterListener.onFiltrate, and reset calls onReset and clears everything. Choosing another
 * city asks the listener through selectCity, and the host answers by calling setCity with the
 * name.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.utils.ScreenUtils;

public class ServiceFilterPopupWindow extends PopupWindow {
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_levy)
    TextView mTvLevy;
    @BindView(R.id.tv_piece)
    TextView mTvPiece;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_select_other_location)
    TextView mTvSelectOtherLocation;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.et_lowest_price)
    EditText mEtLowestPrice;
    @BindView(R.id.et_highest_price)
    EditText mEtHighestPrice;
    @BindView(R.id.tv_only_look_in_submission)
    TextView mTvOnlyLookInSubmission;
    @BindView(R.id.rl_tv_lo)
    RelativeLayout mRlev;
    private SelTaskFiterListener mListener;
    private Context mContext;
    /**
     * mIsLevy and mIsPiece are kept mutually exclusive; both may be false.
     */
    private boolean mIsLevy;
    private boolean mIsPiece;
    /**
     * mIsTvLocation marks the other city as chosen and mIsRl marks the current location; at most
     * one is true.
     */
    private boolean mIsTvLocation;
    private boolean mIsOnlyLookInSubmission;
    private boolean mIsRl;

    public ServiceFilterPopupWindow(Context context) {
        this(context, null);
    }

    public ServiceFilterPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.TaskFilterStyle);
        // Truncated to whole pixels: a 1080 px wide screen gives 864.
        int width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off, the popup window may extend past the screen bounds.
        setClippingEnabled(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_service_filter, null);
        // Fills the @BindView fields through the generated binding class; the listener setup below
        // depends on those fields being set.
        ButterKnife.bind(this, view);
        setContentView(view);
        mTvOnlyLookInSubmission = view.findViewById(R.id.tv_only_look_in_submission);
        mTvReset.setOnClickListener(mOnSafeClickListener);
        mTvFilter.setOnClickListener(mOnSafeClickListener);
        mTvSelectOtherLocation.setOnClickListener(mOnSafeClickListener);
        mIvCancel.setOnClickListener(mOnSafeClickListener);
        mTvLevy.setOnClickListener(mOnSafeClickListener);
        mTvPiece.setOnClickListener(mOnSafeClickListener);
        mTvOnlyLookInSubmission.setOnClickListener(mOnSafeClickListener);
        mRlev.setOnClickListener(mOnSafeClickListener);
    }


    /**
     * Every clickable view in the popup shares this listener, which branches on the clicked view's
     * id.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.iv_cancel:
                    dismiss();
                    break;
                case R.id.tv_levy:
                    // Turning levy on clears piece; turning it off leaves piece unchanged, so
                    // neither type may be selected.
                    mIsLevy = !mIsLevy;
                    if (mIsLevy) {
                        mIsPiece = false;
                        mTvPiece.setSelected(mIsPiece);
                    }
                    mTvLevy.setSelected(mIsLevy);
                    break;
                case R.id.tv_piece:
                    mIsPiece = !mIsPiece;
                    if (mIsPiece) {
                        mIsLevy = false;
                        mTvLevy.setSelected(mIsLevy);
                    }
                    mTvPiece.setSelected(mIsPiece);
                    break;
                case R.id.rl_tv_lo:
                    // The current-location flag drives both the container and its text view;
                    // turning it on clears the other city.
                    mIsRl = !mIsRl;
                    if (mIsRl) {
                        mIsTvLocation = false;
                        mTvSelectOtherLocation.setSelected(mIsTvLocation);
                    }
                    mTvLocation.setSelected(mIsRl);
                    mRlev.setSelected(mIsRl);
                    break;
                case R.id.tv_select_other_location:
                    // Only asks the host to choose a city; the selection happens later, when
                    // setCity is called.
                    if (mListener != null) {
                        mListener.selectCity();
                    }
                    break;
                case R.id.tv_reset:
                    // Reset clears state and closes the popup only when a listener is set.
                    if (mListener != null) {
                        mListener.onReset();
                        setSelectFalse();
                        dismiss();
                    }
                    break;
                case R.id.tv_filter:
                    setFilter();
                    break;
                case R.id.tv_only_look_in_submission:
                    mIsOnlyLookInSubmission = !mIsOnlyLookInSubmission;
                    mTvOnlyLookInSubmission.setSelected(mIsOnlyLookInSubmission);
                    break;
            }
        }
    };

    private void setFilter() {
        if (mListener != null) {
            String onlyLookInSubmission = null;
            String serviceType = null;
            String endCount = null;
            String startCount = null;
            String workAddress = null;
            // Levy maps to "0", piece to "1", and neither leaves the type null.
            if (mIsLevy) {
                serviceType = "0";
            } else if (mIsPiece) {
                serviceType = "1";
            }
            if (mIsOnlyLookInSubmission) {
                onlyLookInSubmission = "1";
            } else {
                onlyLookInSubmission = null;
            }
            // Prices are passed as typed, without parsing; an empty field becomes null.
            String startCountStr = mEtLowestPrice.getText().toString();
            String endCountStr = mEtHighestPrice.getText().toString();
            if (TextUtils.isEmpty(startCountStr)) {
                startCount = null;
            } else {
                startCount = startCountStr;
            }
            if (TextUtils.isEmpty(endCountStr)) {
                endCount = null;
            } else {
                endCount = endCountStr;
            }
            if (mIsTvLocation) {
                workAddress = mTvSelectOtherLocation.getText().toString().trim();
            } else {
                workAddress = null;
            }
            // When the current location is chosen, its text wins over any other-city name.
            if (mIsRl) {
                //如果是系统定位
                workAddress = mTvLocation.getText().toString().trim();
            }
            // Unset filters arrive as null; the popup closes only after the listener has been
            // called.
            mListener.onFiltrate(onlyLookInSubmission, serviceType, startCount, endCount, workAddress);
            dismiss();
        }
    }

    /**
     * 全部置为false
     */
    private void setSelectFalse() {
        mIsRl = false;
        mIsTvLocation = false;
        mIsPiece = false;
        mIsLevy = false;
        mIsOnlyLookInSubmission = false;
        // Also clears every view's selected state and empties both price fields, but the chosen
        // city's text stays in its view.
        mRlev.setSelected(false);
        mTvLocation.setSelected(false);
        mTvSelectOtherLocation.setSelected(false);
        mTvPiece.setSelected(false);
        mTvLevy.setSelected(false);
        mTvOnlyLookInSubmission.setSelected(false);
        mEtLowestPrice.setText("");
        mEtHighestPrice.setText("");
    }

    /**
     * Each call selects the other city with the new text. Selecting it clears the current
     * location.
     */
    public void setCity(String city) {
        // The name is stored in the view because setFilter later reads the other city from this
        // text.
        mTvSelectOtherLocation.setText(city);
        mIsTvLocation = true;
        if (mIsTvLocation) {
            mIsRl = false;
            mRlev.setSelected(mIsRl);
            mTvLocation.setSelected(mIsRl);
        }
        mTvSelectOtherLocation.setSelected(mIsTvLocation);
    }

    public interface SelTaskFiterListener {
        void onReset();

        void selectCity();

        /**
         * Arguments in order are the only-in-submission flag ("1" or null), the service type ("0",
         * "1" or null), the lowest and highest price text, and the chosen location text; each is
         * null when unset.
         */
        void onFiltrate(String onlyLookInSubmission, String taskType, String startCount, String endCount, String city);
    }

    /**
     * Without a listener, the reset and filter buttons do nothing.
     */
    public void setListener(SelTaskFiterListener listener) {
        mListener = listener;
    }

}
