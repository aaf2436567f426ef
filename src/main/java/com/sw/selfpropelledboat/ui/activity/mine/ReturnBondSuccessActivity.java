/*
 * Shows a success screen whose title, help label and help list depend on the integer "type" extra,
 * and lists help entries loaded through HelpListPresenter. initView creates and attaches the
 * presenter and then calls selectItem, whose outcome comes back through onGetHelpListSuccess or
 * onGetHelpListFailure. Tapping an entry passes its id back to the presenter to open details. The
 * Done button closes the screen, and first starts MainActivity when type is 1.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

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
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

public class ReturnBondSuccessActivity extends BaseActivity<HelpListPresenter>
        implements IHelpListContract.IHelpListView {


    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bang)
    TextView mTvBang;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.ry_help)
    RecyclerView mRyHelp;
    /**
     * Only tv_done is registered with this listener, so the switch has one case: with type 1
     * MainActivity is started before finish, and any other type just closes the screen.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_done:
                    if (type == 1) {
                        startActivity(MainActivity.class);
                    }
                    finish();
                    break;
            }
        }
    };

    /**
     * Set once in initView from the "type" extra and read again on every Done tap.
     */
    private int type;//1=服务发布

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new HelpListPresenter();
        mPresenter.attachView(this);
        mToolBar.setNavigationOnClickListener(v -> finish());
        mTvDone.setOnClickListener(mOnSafeClickListener);
        // A missing extra gives 0, which takes the else branch: the title and help label are left
        // unchanged and list 34 is requested.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mTvTitle.setText(getString(R.string.service_success));
            mTvBang.setText("查看服务发布相关帮助");
            mPresenter.selectItem(31);
        } else {
            mPresenter.selectItem(34);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_return_bond_success;
    }

    @Override
    protected void startActivity(Class cls) {
        super.startActivity(cls);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onGetHelpListSuccess(List<HelpListBean.DataBean> beans) {
        // Each successful result builds a new adapter and layout manager, replacing any list
        // already shown. beans is captured by the click lambda, so the clicked position indexes
        // into this same list.
        HelpListAdapter adapter = new HelpListAdapter(R.layout.item_help_list, beans);
        mRyHelp.setLayoutManager(new LinearLayoutManager(mContext));
        mRyHelp.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            HelpListBean.DataBean bean = beans.get(position);
            mPresenter.onStartHelpDetails(this, bean.getId());
        });
    }

    @Override
    public void onGetHelpListFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);

    }
}
