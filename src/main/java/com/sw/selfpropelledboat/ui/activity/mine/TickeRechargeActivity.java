package com.sw.selfpropelledboat.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.TicekRechargeAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 船票充值: pick one of the six packages (10 tickets per yuan) or type a yuan amount, then pay it on
 * PaymentActivity (type 0: tickets).
 */
public class TickeRechargeActivity extends BaseActivity {

    /**
     * Yuan price of each package, in the row order of TicekRechargeAdapter.
     */
    private static final String[] PRICES = {"1", "10", "30", "50", "100", "1000"};

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.ry_ticke)
    RecyclerView mRyTicke;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * One entry per package: empty for an unselected row, non-empty for the selected one.
     */
    private List<String> mList = new ArrayList<>();
    private TicekRechargeAdapter mAdapter;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_next) {
                String price = mEtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price) || Double.valueOf(price) == 0) {
                    ToastUtils.getInstance(mContext).showToast("请输入金额！");
                    return;
                }
                PaymentActivity.start(mContext, 0, price, null);
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_ticke_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar.setNavigationOnClickListener(v -> finish());
        // The field takes yuan, the price each package row shows.
        mEtPrice.setHint("请输入充值金额（元）");
        for (int i = 0; i < PRICES.length; i++) {
            mList.add("");
        }
        mAdapter = new TicekRechargeAdapter(R.layout.item_ticke_recharge, mList);
        mRyTicke.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRyTicke.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mList.size(); i++) {
                mList.set(i, i == position ? PRICES[i] : "");
            }
            mAdapter.notifyDataSetChanged();
            mEtPrice.setText(PRICES[position]);
            mEtPrice.setSelection(PRICES[position].length());
        });
        mTvNext.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
