/*
 * Lets the user enter an integrity deposit amount and tick commitment options, then passes the
 * choice on to PayIntegrityDepositActivity. initView reads a FaithMoneyBean.DataBean from the
 * "data" extra. It ticks and locks each option whose flag is 1 there, then wires the toolbar, the
 * help link and the pay button. setSubMit checks the amount and packs it, together with the option
 * states, into a ChoseIntegrityBean sent as the "chose" extra.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.ChoseIntegrityBean;
import com.sw.selfpropelledboat.bean.FaithMoneyBean;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class ChooseIntegrityDepositActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_how_to_choose_num)
    TextView mTvHowToChooseNum;
    @BindView(R.id.btn_to_pay)
    Button mBtnToPay;
    @BindView(R.id.cb_safety)
    ImageView mCbSafety;
    @BindView(R.id.cb_achieve)
    CheckBox mCbAchieve;
    @BindView(R.id.cb_original)
    CheckBox mCbOriginal;
    @BindView(R.id.cb_sale)
    CheckBox mCbSale;
    /**
     * This field is created in initView rather than at declaration, so it is null until initView
     * runs.
     */
    private OnSafeClickListener mOnSafeClickListener;
    /**
     * Deposit state passed in by the caller; its faith money value decides whether the minimum
     * amount check applies in setSubMit.
     */
    private FaithMoneyBean.DataBean mData;

    @Override
    protected int getResLayout() {
        return R.layout.activity_choose_integrity_deposit;
    }

    @Override
    protected void initView() {
        super.initView();
        mOnSafeClickListener = new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_how_to_choose_num:
                        HelpListPresenter.startHelpDetails(ChooseIntegrityDepositActivity.this, 61);
                        break;
                    case R.id.btn_to_pay:
                        setSubMit();
                        break;
                    default:
                        break;
                }
            }
        };
        Intent intent = getIntent();
        mData = (FaithMoneyBean.DataBean)intent.getSerializableExtra("data");
        // An option whose flag is already 1 is shown ticked and disabled so the user cannot untick
        // it; any other value leaves the box unticked and editable.
        if (mData.getOriginal() == 1) {
            mCbOriginal.setChecked(true);
            mCbOriginal.setEnabled(false);
        }
        if (mData.getAfterSale() == 1) {
            mCbSale.setChecked(true);
            mCbSale.setEnabled(false);
        }
        if (mData.getAccomplish() == 1) {
            mCbAchieve.setChecked(true);
            mCbAchieve.setEnabled(false);
        }
        mToolBar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The safety indicator is display only; the submitted bean sets safe to 1 whatever the
        // user does.
        mCbSafety.setEnabled(false);
        mTvHowToChooseNum.setOnClickListener(mOnSafeClickListener);
        mBtnToPay.setOnClickListener(mOnSafeClickListener);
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

    private void setSubMit() {
        // Empty input stops here with a toast, before any number parsing.
        if (TextUtils.isEmpty(mEtNum.getText())) {
            ToastUtils.getInstance(mContext).showToast("请输入保证金金额。");
            return;
        }
        // The 100 minimum applies only when the faith money already on file is zero or less. For
        // example, with 0 on file an entry of 50 is refused and 100 is accepted, while with 200 on
        // file an entry of 50 passes.
        if (mData.getFaithMoney() <= 0) {
            if (Integer.valueOf(mEtNum.getText().toString()) < 100) {
                ToastUtils.getInstance(mContext).showToast("诚信保证金最低缴纳标准为100元哦～");
                return;
            }
        }
        Intent intent = new Intent();
        ChoseIntegrityBean bean = new ChoseIntegrityBean();
        // isOne carries the faith money value from the incoming data to the next screen.
        bean.setIsOne(mData.getFaithMoney());
        bean.setMoney(Integer.valueOf(mEtNum.getText().toString()));
        bean.setSafe(1);
        // Each checkbox becomes 1 when ticked and 0 otherwise, and this includes the boxes that
        // initView locked on.
        bean.setAccomplish(mCbAchieve.isChecked() ? 1 : 0);
        bean.setOriginal(mCbOriginal.isChecked() ? 1 : 0);
        bean.setAfterSale(mCbSale.isChecked() ? 1 : 0);
        intent.putExtra("chose", bean);
        intent.setClass(this, PayIntegrityDepositActivity.class);
        startActivity(intent);
    }
}
