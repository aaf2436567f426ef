/*
 * Shows the screen that follows a finished pay password setup: a completed action, a link to the
 * help center and a list of help articles. initView attaches a HelpListPresenter and asks it for
 * item 33, the same value PaySuccessActivity uses for its types 2 and 3. The list arrives in
 * onGetHelpListSuccess, or an error message arrives in onGetHelpListFailure. Tapping an article
 * hands its id back to the presenter.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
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
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

/**
 * 设置支付密码完成
 */

public class PayPasswordSettingSuccessActivity extends BaseActivity<HelpListPresenter>
    implements IHelpListContract.IHelpListView {

  @BindView(R.id.tool_bar)
  Toolbar toolbar;
  @BindView(R.id.tv_completed)
  TextView mTvCompleted;
  @BindView(R.id.tv_help_center)
  TextView mTvHelpCenter;
  @BindView(R.id.tv_see_pay_help)
  TextView mTvSeePayHelp;
  @BindView(R.id.ry_help)
  RecyclerView mRyHelp;
  private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
    @Override
    public void onSafeClick(View v) {
      // Only the two ids given this listener in initView have cases. There is no default branch.
      switch (v.getId()) {
        case R.id.tv_completed:
          //支付 完成
          finish();
          break;
        case R.id.tv_help_center:
          //帮助中心
          Intent intent = new Intent(mContext, HelpCenterActivity.class);
          startActivity(intent);
          break;
      }
    }
  };

  @Override
  protected int getResLayout() {
    return R.layout.activity_pay_password_setting_success;
  }

  @Override
  protected void initView() {
    super.initView();

    mPresenter = new HelpListPresenter();
    mPresenter.attachView(this);
    mPresenter.selectItem(33);
    toolbar.setNavigationOnClickListener(v -> finish());
    mTvCompleted.setOnClickListener(mOnSafeClickListener);
    mTvHelpCenter.setOnClickListener(mOnSafeClickListener);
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

  @Override
  public void onGetHelpListSuccess(List<HelpListBean.DataBean> dataBeanList) {
    // A new adapter and layout manager are set on every successful load, replacing any earlier
    // list.
    HelpListAdapter helpListAdapter = new HelpListAdapter(R.layout.item_help_list, dataBeanList);
    mRyHelp.setLayoutManager(new LinearLayoutManager(mContext));
    mRyHelp.setAdapter(helpListAdapter);
    helpListAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The position indexes the same list passed to the adapter, so the id sent is that of the
      // tapped row.
      HelpListBean.DataBean dataBean = dataBeanList.get(position);
      mPresenter.onStartHelpDetails(PayPasswordSettingSuccessActivity.this, dataBean.getId());
    });
  }

  @Override
  public void onGetHelpListFailure(String msg) {
    // Failure only shows the message, and the list stays as it was.
    ToastUtils.getInstance(mContext).showToast(msg);
  }
}
