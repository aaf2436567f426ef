/*
 * Popup of manuscript actions in which each row reports a fixed status code to ManusicptListener,
 * except rl_all, which just closes the window. The model value, stored before initView runs, picks
 * the variant: model 1 hides the bidding and finalist rows and gives the title row its own text
 * and icon. The prepare row's code is chosen from that title text, so the same row reports
 * different codes per variant. Other row taps never dismiss; the caller decides that.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class ManusciptPopupWindow extends PopupWindow {
    @BindView(R.id.rl_bidding)
    RelativeLayout mRlBidding;
    @BindView(R.id.rl_finalist)
    RelativeLayout mRlFinalist;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.rl_prepare)
    RelativeLayout mRllPrepare;
    @BindView(R.id.rl_out)
    RelativeLayout mRllOut;
    @BindView(R.id.rl_all)
    RelativeLayout mRlAll;
    private Context mContext;
    private ManusicptListener mListener;

    public void setListener(ManusicptListener listener) {
        this.mListener = listener;
    }

    /**
     * Only the value 1 is tested; any other value keeps the layout as inflated.
     */
    private int model;

    public ManusciptPopupWindow(Context context,int model) {
        // Goes through the PopupWindow(Context, AttributeSet) constructor with no attributes.
        this(context, null,model);

    }
    public ManusciptPopupWindow(int contentWidth, int contentHeight, Context context,int model) {
        super(contentWidth, contentHeight);
        this.mContext = context;
        // Assigned before initView because initView reads it.
        this.model=model;
        initView();

    }
    public ManusciptPopupWindow(Context context, AttributeSet attrs,int model) {
        super(context, attrs);
        this.mContext = context;
        this.model=model;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable());//使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        setOutsideTouchable(true);//设置外面点击消失
        setFocusable(true);//获取焦点
        // The style resource supplies the window's enter and exit animations.
        setAnimationStyle(R.style.MyHomeStyle);
        View root = LayoutInflater.from(mContext).inflate(R.layout.man_pop_item, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        // Besides hiding two rows, this sets mTvTitle to the exact string the prepare case
        // compares against.
        if(model==1){
            mRlBidding.setVisibility(View.GONE);
            mRlFinalist.setVisibility(View.GONE);
            mTvTitle.setText("通过");
            mIvImage.setImageResource(R.drawable.tong);

        }
        mRlFinalist.setOnClickListener(mOnSafeClickListener);
        mRlBidding.setOnClickListener(mOnSafeClickListener);
        mRllOut.setOnClickListener(mOnSafeClickListener);
        mRllPrepare.setOnClickListener(mOnSafeClickListener);
        mRlAll.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                // Codes sent: bidding 2, finalist 3, out 0, prepare 2 or 4.
                case R.id.rl_bidding:
                    if (mListener != null) {
                        mListener.onMnusipt(2);
                    }

                    break;
                case R.id.rl_finalist:
                    if (mListener != null) {
                        mListener.onMnusipt(3);
                    }
                    break;
                case R.id.rl_prepare:
                    if (mListener != null) {
                        // The text comparison serves as the variant check. With model 1 the title
                        // was set to this string, so prepare reports 2; if the title holds any
                        // other text it reports 4.
                        if ("通过".equals(mTvTitle.getText().toString())) {
                            mListener.onMnusipt(2);

                        } else {
                            mListener.onMnusipt(4);
                        }
                    }
                    break;
                case R.id.rl_out:
                    if (mListener != null) {
                        mListener.onMnusipt(0);
                    }
                    break;
                // Only row that closes the window, and it notifies nobody.
                case R.id.rl_all:
                    dismiss();
                    break;
            }
        }
    };

    public interface ManusicptListener {
        void onMnusipt(int ststus);
    }
}
