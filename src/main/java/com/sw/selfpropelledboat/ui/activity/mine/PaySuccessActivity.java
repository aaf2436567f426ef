/*
 * Shows a result page after a payment or withdrawal, with the layout chosen by the integer "type"
 * extra. Type 1 shows the lc_payment panel and loads help item 34. Types 2 and 3 show the lc_zhifu
 * panel and load item 33. Type 2 also names the payment method from the "pay" extra, while type 3
 * shows withdrawal text instead. Any other type, including the default 0, loads no help list and
 * leaves both panels as the layout declares them. Help articles arrive through the
 * HelpListPresenter callbacks and open by id on tap.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.HelpListAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.HelpListBean;
import com.sw.selfpropelledboat.contract.IHelpListContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

/**
 * 支付成功
 */

public class PaySuccessActivity extends BaseActivity<HelpListPresenter> implements IHelpListContract.IHelpListView {

  @BindView(R.id.tv_share)
  TextView mTvShare;
  @BindView(R.id.tool_bar)
  Toolbar mToolBar;
  @BindView(R.id.tv_go_help_center)
  TextView mTvGoHelpCenter;
  @BindView(R.id.lc_payment)
  View mPayment;
  @BindView(R.id.lc_zhifu)
  View mZhiFu;
  @BindView(R.id.tv_submit)
  TextView mTvSubmit;
  @BindView(R.id.tool_bar1)
  Toolbar mToolBar1;
  @BindView(R.id.iv_payment)
  ImageView mIvPayment;
  @BindView(R.id.tv_payment)
  TextView mTvPayment;
  @BindView(R.id.ry_help)
  RecyclerView mRyHelp;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
    @Override
    public void onSafeClick(View view) {

      switch (view.getId()) {
        case R.id.tv_share:
          //诚信保障
          startActivity(IntegrityGuaranteeActivity.class);
          break;
        case R.id.tv_go_help_center:
          //帮助中心
          startActivity(HelpCenterActivity.class);
          break;
        case R.id.tv_submit:
          //完成
          startActivity(MainActivity.class);
          break;
      }
    }
  };

  @Override
  protected int getResLayout() {
    return R.layout.activity_pay_success;
  }

  @Override
  protected void initView() {
    super.initView();

    mPresenter = new HelpListPresenter();
    mPresenter.attachView(this);
    int type = getIntent().getIntExtra("type", 0);
    if (type == 1) {
      mPresenter.selectItem(34);
      mPayment.setVisibility(View.VISIBLE);
      mZhiFu.setVisibility(View.GONE);
    } else if (type == 2) {
      mPresenter.selectItem(33);
      // Pay values 1 and 3 have their own icon and label. Any other value falls to the weixin
      // icon, including a missing extra read as 0, so pay=2 and pay=0 look the same.
      int pay = getIntent().getIntExtra("pay", 0);
      if (pay == 1) {
        mIvPayment.setImageResource(R.drawable.zhifubao);
        mTvPayment.setText("支付宝支付");
      } else if (pay == 3) {
        mIvPayment.setImageResource(R.drawable.balance_icon);
        mTvPayment.setText("余额支付");
      } else {
        mIvPayment.setImageResource(R.drawable.weixin);
        mTvPayment.setText("微信支付");
      }
      mPayment.setVisibility(View.GONE);
      mZhiFu.setVisibility(View.VISIBLE);
    } else if (type == 3) {
      mPresenter.selectItem(33);
      mPayment.setVisibility(View.GONE);
      mZhiFu.setVisibility(View.VISIBLE);
      mTvTitle.setText("提现已发起");
      // For a withdrawal the payment icon is hidden, and the label carries the status text.
      mIvPayment.setVisibility(View.GONE);
      mTvPayment.setText("提现申请已受理，预计24小时内到账");
    }


    // Both toolbars close the screen, whichever panel is showing.
    mToolBar.setNavigationOnClickListener(view -> finish());
    mToolBar1.setNavigationOnClickListener(view -> finish());
    mTvGoHelpCenter.setOnClickListener(mOnSafeClickListener);
    mTvSubmit.setOnClickListener(mOnSafeClickListener);
    mTvShare.setOnClickListener(mOnSafeClickListener);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mOnSafeClickListener != null) {

      mOnSafeClickListener = null;
    }
  }

  @Override
  protected void startActivity(Class clazz) {
    super.startActivity(clazz);
  }

  @Override
  public void onShowLoading() {

  }

  @Override
  public void onHideLoading() {

  }

  @Override
  public void onGetHelpListSuccess(List<HelpListBean.DataBean> dataBeanList) {
    HelpListAdapter helpListAdapter = new HelpListAdapter(R.layout.item_help_list, dataBeanList);
    mRyHelp.setLayoutManager(new LinearLayoutManager(mContext));
    mRyHelp.setAdapter(helpListAdapter);
    helpListAdapter.setOnItemClickListener((adapter, view, position) -> {
      HelpListBean.DataBean dataBean = dataBeanList.get(position);
      // Inside the lambda, this is still the activity, so it passes the same Activity reference as
      // the explicit form in PayPasswordSettingSuccessActivity.
      mPresenter.onStartHelpDetails(this, dataBean.getId());
    });
  }

  @Override
  public void onGetHelpListFailure(String msg) {
    // Only shows a toast. The list keeps whatever it showed before.
    ToastUtils.getInstance(mContext).showToast(msg);
  }
}
