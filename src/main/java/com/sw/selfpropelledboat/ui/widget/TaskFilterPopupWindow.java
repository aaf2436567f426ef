/*
 * Side popup where the user picks at most one task status and at most one sort kind, then reports
 * the chosen pair through ITaskFilterListener. Every chip click goes through one shared
 * OnSafeClickListener. Each chip click flips a boolean flag, mirrors it in the view's selected
 * state, clears the other chips of the same group and sets mTypeLnun or mTypeSort. The filter
 * button passes on the current pair, while the reset button first restores the defaults 3 and 2.
 * Both buttons then dismiss, and dismiss clears the listener, so it has to be set again before the
 * next use.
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

/**
 * 任务筛选
 */
public class TaskFilterPopupWindow extends PopupWindow {

    private Context mContext;
    private ITaskFilterListener mListener;

    private TextView mTvInSubmission;
    private TextView mTvSelectSubmission;
    private TextView mTvPublicNotice;
    private TextView mTvCompleted;
    private TextView mTvLevy;
    private TextView mTvPiece;

    /**
     * Flags of the four status chips; at most one is true, because each click that sets one clears
     * the other three.
     */
    private boolean mIsInSubmission;
    private boolean mIsSelectSubmission;
    private boolean mIsPublicNotice;
    private boolean mIsCompleted;
    /**
     * Flags of the two sort chips; at most one is true.
     */
    private boolean mIsLevy;
    private boolean mIsPiece;

    /**
     * Status code sent to the listener; 3 means no status chosen, and the status chips set 0, 1, 2
     * or 4.
     */
    private int mTypeLnun = 3;
    /**
     * Sort code sent to the listener; 2 means none chosen, the levy chip gives 0 and the piece
     * chip gives 1.
     */
    private int mTypeSort = 2;

    public TaskFilterPopupWindow(Context context) {
        this(context, null);
    }

    public TaskFilterPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Besides closing, drops the caller's listener and the click handler field, so later reset or
     * filter clicks do nothing until setOnTaskFilterClickListener is called again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mListener != null) {
            mListener = null;
        }
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    /**
     * Touches outside are not delivered as outside touches but the window is focusable; width is
     * 80% of the screen, e.g. 864 px on a 1080 px wide screen, with full height, and clipping is
     * off so it may extend past the screen edges.
     */
    private void initView() {
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(R.style.TaskFilterStyle);
        setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.8));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_task_filter, null);
        setContentView(view);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        mTvInSubmission = view.findViewById(R.id.tv_in_submission);
        mTvSelectSubmission = view.findViewById(R.id.tv_select_submission);
        mTvPublicNotice = view.findViewById(R.id.tv_public_notice);
        mTvCompleted = view.findViewById(R.id.tv_completed);
        mTvLevy = view.findViewById(R.id.tv_levy);
        mTvPiece = view.findViewById(R.id.tv_piece);
        // mOnSafeClickListener is already assigned here, since field initializers run before the
        // constructor body that calls initView.
        tvReset.setOnClickListener(mOnSafeClickListener);
        tvFilter.setOnClickListener(mOnSafeClickListener);
        mTvInSubmission.setOnClickListener(mOnSafeClickListener);
        mTvSelectSubmission.setOnClickListener(mOnSafeClickListener);
        mTvPublicNotice.setOnClickListener(mOnSafeClickListener);
        mTvCompleted.setOnClickListener(mOnSafeClickListener);
        mTvLevy.setOnClickListener(mOnSafeClickListener);
        mTvPiece.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_reset:
                    // Reset works only while a listener is set; it clears both groups' flags and
                    // selection states, then reports the defaults 3 and 2.
                    if (mListener != null) {
                        mTypeSort = 2;
                        mTypeLnun = 3;
                        mIsInSubmission = mIsSelectSubmission = mIsPublicNotice = mIsCompleted = false;
                        mIsLevy = mIsPiece = false;
                        mTvInSubmission.setSelected(false);
                        mTvSelectSubmission.setSelected(false);
                        mTvPublicNotice.setSelected(false);
                        mTvCompleted.setSelected(false);
                        mTvLevy.setSelected(false);
                        mTvPiece.setSelected(false);
                        mListener.onReset(mTypeLnun, mTypeSort);
                        dismiss();
                    }
                    break;
                case R.id.tv_filter:
                    if (mListener != null) {
                        // Reports the pair as it stands, e.g. after tapping completed and piece it
                        // sends (4, 1); with no chip selected it sends (3, 2).
                        mListener.onFilter(mTypeLnun, mTypeSort);
                        dismiss();
                    }
                    break;
                case R.id.tv_in_submission:
                    // Toggle: a second tap unselects the chip and sets the status code back to 3;
                    // the sort group is left as it is.
                    mIsInSubmission = !mIsInSubmission;
                    mTvInSubmission.setSelected(mIsInSubmission);
                    if (mIsInSubmission) {
                        mTypeLnun = 0;
                        mIsSelectSubmission = false;
                        mIsPublicNotice = false;
                        mIsCompleted = false;
                        mTvSelectSubmission.setSelected(false);
                        mTvPublicNotice.setSelected(false);
                        mTvCompleted.setSelected(false);
                    } else {
                        mTypeLnun = 3;
                    }
                    break;
                case R.id.tv_select_submission:
                    mIsSelectSubmission = !mIsSelectSubmission;
                    mTvSelectSubmission.setSelected(mIsSelectSubmission);
                    if (mIsSelectSubmission) {
                        mTypeLnun = 1;
                        mIsInSubmission = false;
                        mIsPublicNotice = false;
                        mIsCompleted = false;
                        mTvInSubmission.setSelected(false);
                        mTvPublicNotice.setSelected(false);
                        mTvCompleted.setSelected(false);
                    } else {
                        mTypeLnun = 3;
                    }
                    break;
                case R.id.tv_public_notice:
                    mIsPublicNotice = !mIsPublicNotice;
                    mTvPublicNotice.setSelected(mIsPublicNotice);
                    if (mIsPublicNotice) {
                        mTypeLnun = 2;
                        mIsInSubmission = false;
                        mIsSelectSubmission = false;
                        mIsCompleted = false;
                        mTvInSubmission.setSelected(false);
                        mTvSelectSubmission.setSelected(false);
                        mTvCompleted.setSelected(false);
                    } else {
                        mTypeLnun = 3;
                    }
                    break;
                case R.id.tv_completed:
                    mIsCompleted = !mIsCompleted;
                    mTvCompleted.setSelected(mIsCompleted);
                    if (mIsCompleted) {
                        mTypeLnun = 4;
                        mIsInSubmission = false;
                        mIsSelectSubmission = false;
                        mIsPublicNotice = false;
                        mTvInSubmission.setSelected(false);
                        mTvSelectSubmission.setSelected(false);
                        mTvPublicNotice.setSelected(false);
                    } else {
                        mTypeLnun = 3;
                    }
                    break;
                case R.id.tv_levy:
                    // Same toggle for the sort group; only the piece chip is cleared, and the
                    // status flags are untouched.
                    mIsLevy = !mIsLevy;
                    mTvLevy.setSelected(mIsLevy);
                    if (mIsLevy) {
                        mTypeSort = 0;
                        mIsPiece = false;
                        mTvPiece.setSelected(false);
                    } else {
                        mTypeSort = 2;
                    }
                    break;
                case R.id.tv_piece:
                    mIsPiece = !mIsPiece;
                    mTvPiece.setSelected(mIsPiece);
                    if (mIsPiece) {
                        mTypeSort = 1;
                        mIsLevy = false;
                        mTvLevy.setSelected(false);
                    } else {
                        mTypeSort = 2;
                    }
                    break;
            }
        }
    };

    /**
     * Clears the same references as dismiss, without closing the window.
     */
    public void dispose() {
        if (mListener != null) {
            mListener = null;
        }
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }

    }

    public interface ITaskFilterListener {
        /**
         * 筛选
         *
         * @param type 0-征稿中，1-选稿中，2-公示中，3-默认，4-已完结
         * @param sort 0-征稿，1-计件，2-默认
         */
        void onFilter(int type, int sort);

        /**
         * 重置
         *
         * @param type 0-征稿中，1-选稿中，2-公示中，3-默认，4-已完结
         * @param sort 0-征稿，1-计件，2-默认
         */
        void onReset(int type, int sort);
    }

    /**
     * Must be called before each showing, since dismiss sets the listener back to null.
     */
    public void setOnTaskFilterClickListener(ITaskFilterListener listener) {
        mListener = listener;
    }

}
