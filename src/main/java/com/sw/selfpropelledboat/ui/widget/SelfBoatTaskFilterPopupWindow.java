/*
 * A task filter side panel whose toggles keep boolean fields and the selected state of their views
 * in step. The two salary-type toggles exclude each other, as do the located-city row and the
 * other-location text. Choosing another city is a round trip: selectCity asks the listener, and
 * setCity receives the name. Filter turns the fields into nullable strings for onFiltrate, and
 * Reset calls onReset and then clears the panel.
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

/**
 * 任务筛选弹窗
 */
public class SelfBoatTaskFilterPopupWindow extends PopupWindow {
	private Context mContext;
	@BindView(R.id.tv_reset)
	TextView mTvReset;
	@BindView(R.id.tv_filter)
	TextView mTvFilter;
	@BindView(R.id.tv_select_other_location)
	TextView mTvSelectOtherLocation;
	@BindView(R.id.et_lowest_price)
	EditText mEtLowestPrice;
	@BindView(R.id.et_highest_price)
	EditText mEtHighestPrice;
	@BindView(R.id.tv_piece)
	TextView mTvPiece;
	@BindView(R.id.tv_levy)
	TextView mTvLevy;
	@BindView(R.id.iv_cancel)
	ImageView mIvCancel;
	@BindView(R.id.rl_tv_lo)
	RelativeLayout mRlev;
	@BindView(R.id.tv_location)
	TextView mTvLocation;
	@BindView(R.id.tv_only_look_in_submission)
	TextView mTvOnlyLookInSubmission;
	private SelTaskFiterListener mListener;
	/**
	 * True while the text set by setCity is chosen; cleared by turning on the located-city row or
	 * by reset.
	 */
	private boolean mIsTvLocation;
	/**
	 * When one of this and mIsLevy is on, the other is off; both may be off.
	 */
	private boolean mIsPiece;
	private boolean mIsLevy;
	private boolean mIsOnlyLookInSubmission;
	/**
	 * Drives only the selected look of the located-city row; setFilter reads mIsTvLocation, not
	 * this flag.
	 */
	private boolean mIsRl;

	public SelfBoatTaskFilterPopupWindow(Context context) {
		this(context, null);
	}

	public SelfBoatTaskFilterPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable());
		setAnimationStyle(R.style.TaskFilterStyle);
		setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.8));

		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setClippingEnabled(false);
		View view = LayoutInflater.from(mContext).inflate(R.layout.pop_self_boat_task_filter, null);
		// Binding must come before any use of the annotated fields, which stay null until then.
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
		// All eight clickable views share one listener that switches on the view id.
		mRlev.setOnClickListener(mOnSafeClickListener);

	}


	private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
		@Override
		public void onSafeClick(View view) {
			switch (view.getId()) {
				case R.id.iv_cancel:
					dismiss();
					break;
				// Without a listener reset does nothing and the panel stays open.
				case R.id.tv_reset://重置
					if (mListener != null) {
						mListener.onReset();
						setSelectFalse();
						dismiss();
					}
					break;
				case R.id.tv_filter://筛选
					setFilter();
					break;
				case R.id.tv_select_other_location://点击选择其他地址
					if (mListener != null) {
						// The panel stays open; setCity is the way the chosen name comes back.
						mListener.selectCity();
					}
					break;
				// Example: with Levy on, tapping Piece turns Piece on and Levy off; tapping Piece
				// again leaves both off.
				case R.id.tv_piece:
					mIsPiece = !mIsPiece;
					if (mIsPiece) {
						mIsLevy = false;
						mTvLevy.setSelected(mIsLevy);
					}
					mTvPiece.setSelected(mIsPiece);
					break;
				case R.id.tv_levy:
					mIsLevy = !mIsLevy;
					if (mIsLevy) {
						mIsPiece = false;
						mTvPiece.setSelected(mIsPiece);
					}
					mTvLevy.setSelected(mIsLevy);
					break;
				case R.id.tv_only_look_in_submission:
					mIsOnlyLookInSubmission = !mIsOnlyLookInSubmission;
					mTvOnlyLookInSubmission.setSelected(mIsOnlyLookInSubmission);
					break;
				// Turning the row on deselects the other location; turning it off leaves the other
				// location off.
				case R.id.rl_tv_lo://定位城市
					mIsRl = !mIsRl;
					if (mIsRl) {
						mIsTvLocation = false;
						mTvSelectOtherLocation.setSelected(mIsTvLocation);
					}
					mTvLocation.setSelected(mIsRl);
					mRlev.setSelected(mIsRl);
					break;
			}
		}
	};


	/**
	 * 设置筛选
	 */
	private void setFilter() {
		if (mListener != null) {
			// Levy sends "0", Piece sends "1", and neither sends null.
			String type = null;
			if (mIsLevy) {
				type = "0";
			} else if (mIsPiece) {
				type = "1";
			}
			String onlySubmission = null;
			if (mIsOnlyLookInSubmission) {
				onlySubmission = "1";
			}
			// Empty price text becomes null; anything else is passed as typed, with no parsing.
			String highestPrice = mEtHighestPrice.getText().toString();
			String lowestPrice = mEtLowestPrice.getText().toString();
			if (TextUtils.isEmpty(highestPrice)) {
				highestPrice = null;
			}
			if (TextUtils.isEmpty(lowestPrice)) {
				lowestPrice = null;
			}
			// The city chosen with "other location" goes out as the address.
			mListener.onFiltrate(onlySubmission, type, lowestPrice, highestPrice,
					mIsTvLocation ? mTvSelectOtherLocation.getText().toString() : null);
			// The panel closes only when a listener is set, as this call sits inside that check.
			dismiss();
		}
	}

	/**
	 * Every flag, its view and both price fields are cleared; the other-location text itself is
	 * left as it was.
	 */
	private void setSelectFalse() {
		mIsRl = false;
		mIsTvLocation = false;
		mIsPiece = false;
		mIsLevy = false;
		mIsOnlyLookInSubmission = false;
		mTvLocation.setSelected(false);
		mRlev.setSelected(false);
		mTvSelectOtherLocation.setSelected(false);
		mTvPiece.setSelected(false);
		mTvLevy.setSelected(false);
		mTvOnlyLookInSubmission.setSelected(false);
		mEtLowestPrice.setText("");
		mEtHighestPrice.setText("");
	}

	/**
	 * Each call selects the other location with the new text. Selecting it clears the located
	 * city.
	 */
	public void setCity(String city) {
		// The name also becomes the remark that setFilter sends while this location stays chosen.
		mTvSelectOtherLocation.setText(city);
		mIsTvLocation = true;
		if (mIsTvLocation) {
			mIsRl = false;
			mRlev.setSelected(mIsRl);
			mTvLocation.setSelected(mIsRl);
		}
		mTvSelectOtherLocation.setSelected(mIsTvLocation);
	}

	public void setListener(SelTaskFiterListener listener) {
		mListener = listener;
	}

	/**
	 * The last onFiltrate argument carries the other-location text, or null when it is not chosen.
	 */
	public interface SelTaskFiterListener {
		void selectCity();//选择城市

		/**
		 * 筛选
		 *
		 * @param onlyLookInSubmission 是否只看提报
		 * @param salary               薪资类型 (0提成1计件)
		 * @param lowestSalary         最低工资
		 * @param highestSalary        最高工资
		 */
		void onFiltrate(String onlyLookInSubmission, String salary, String lowestSalary, String highestSalary, String remark);

		/**
		 * 重置
		 */
		void onReset();

	}
}
