/*
 * Runs the third step of editing a service, where its additional-charge items are changed. Each
 * increment in the service details becomes an editable row. The adapter reports name, price and
 * quantity edits and removals through a listener that writes them into the shared list. The add
 * button appends a blank row with quantity 1, and the next button hands off to the presenter,
 * which reads the first-step bean, the details and the list through this view's getters.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.PublisServiceThirdAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IUpdateServiceContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.update.UpdateServiceThirdPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 增项费用
 */
public class UpdateServiceThirdStepActivity extends BaseActivity<UpdateServiceThirdPresenter> implements IUpdateServiceContract.IUpdateServiceThirdStepView {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_get_help)
    TextView mTvGetHelp;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ry_project)
    RecyclerView mRyProject;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Arrives under the intent key "serviceBen", not the "service" key the second step reads.
     */
    private PublishingServiceBean serviceBen;  //第一步的数据
    private int mMaxBuyTimes = 0;
    private PublisServiceThirdAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so additions and removals here need an adapter notify
     * call.
     */
    private List<ServiceProject> list;
    private ServiceDetailsBean.DataBean data;

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("修改服务");
        // Created before the click listeners are set, so next always reaches an attached
        // presenter.
        mPresenter = new UpdateServiceThirdPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        serviceBen = (PublishingServiceBean) intent.getSerializableExtra("serviceBen");
        data = (ServiceDetailsBean.DataBean) intent.getSerializableExtra("data");
        mToolbar.setNavigationOnClickListener(view -> UpdateServiceThirdStepActivity.this.finish());
        mTvGetHelp.setOnClickListener(mOnSafeClickListener);  //查看帮助说明
        mIvAdd.setOnClickListener(mOnSafeClickListener); //添加增项
        mTvNext.setOnClickListener(mOnSafeClickListener); //点击下一步
        list = new ArrayList<>();
        // The details must carry a non-null increment list, since it is iterated without a check;
        // an empty list just starts with no rows.
        for (int i = 0; i < data.getIncrementList().size(); i++) {
            ServiceDetailsBean.DataBean.IncrementListBean bean = data.getIncrementList().get(i);
            // Increments have no introduction, so the text argument is empty, and the increment's
            // own number is passed where the second step passes 1.
            list.add(new ServiceProject("", bean.getNumber(), bean.getPrice(), 1,bean.getName()));
        }
        mRyProject.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PublisServiceThirdAdapter(mContext, list);
        mRyProject.setAdapter(mAdapter);
        mAdapter.setLintener(new PublisServiceThirdAdapter.PublisSLintener() { //    更新adapter的回调
            @Override
            public void onRemove(int i) {
                // Focus is dropped before the row goes so no input inside it keeps focus while it
                // is removed.
                View currentFocus = getCurrentFocus();
                if (null != currentFocus) {
                    currentFocus.clearFocus();
                }
                mAdapter.notifyItemRemoved(i);
                list.remove(i);
                // Rebinds the remaining rows so their positions, used as list indexes by these
                // callbacks, match the shortened list.
                mAdapter.notifyItemRangeChanged(0, list.size());
                View currentFocus1 = getCurrentFocus();
                if (null != currentFocus1) {
                    currentFocus1.requestFocus();
                }
            }

            @Override
            public void onProjectName(int i, String name) {
                ServiceProject serviceProject = list.get(i);
                serviceProject.setName(name);
                list.set(i, serviceProject);
            }

            @Override
            public void onProjectPrice(int i, String price) {
                // Empty or unparseable text stores 0.0; e.g. "8" stores 8.0 and "8..0" stores 0.0.
                ServiceProject serviceProject = list.get(i);
                if (!TextUtils.isEmpty(price)) {
                    try {
                        serviceProject.setPrice(Double.valueOf(price));
                    } catch (NumberFormatException e) {
                        serviceProject.setPrice(0.0);
                    }
                } else {
                    serviceProject.setPrice(0.0);
                }
                list.set(i, serviceProject);
            }

            @Override
            public void onProjectNum(int i, int num) {
                // The quantity arrives already as an int from the adapter and is stored unchanged.
                ServiceProject serviceProject = list.get(i);
                serviceProject.setNumber(num);
                list.set(i, serviceProject);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mOnSafeClickListener) {
            mOnSafeClickListener = null;
        }
    }

    /**
     * 点击事件
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Ids not listed fall through with no action.
            switch (v.getId()) {
                case R.id.tv_next: //点击下一部
                    mPresenter.next();
                    break;
                case R.id.iv_add://添加增项费用
                    // Unlike the second step, adding checks no fields and has no row limit; the
                    // new row starts with quantity 1.
                    ServiceProject projectSTW = new ServiceProject();
                    projectSTW.setNumber(1);  //默认为1
                    list.add(projectSTW);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.tv_get_help:  //查看帮助
                    // Opens the same help details, id 45, as the second step.
                    HelpListPresenter.startHelpDetails(UpdateServiceThirdStepActivity.this,45);
                    break;
            }
        }
    };


    @Override
    public ServiceDetailsBean.DataBean getData() {
        return data;
    }

    /**
     * 增项名称为空提示
     */
    @Override
    public void onIncrementTitleEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_increment_project_title));
    }

    /**
     * 单次购买数量为空 或 为0提示
     */
    @Override
    public void onIncrementMaxBuyTimesError() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.max_buy_times_error));
    }

    /**
     * 价格为空或零提示
     */
    @Override
    public void onPriceEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_increment_project_price));
    }

    /**
     * 获取发布服务的数据
     */
    @Override
    public PublishingServiceBean getPublishServiceBen() {
        return serviceBen;
    }

    /**
     * 获取增项费用
     */
    @Override
    public List<ServiceProject> getProjectList() {
        // Returns the live list, so the presenter sees every edit made through the adapter
        // callbacks.
        return list;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    protected int getResLayout() {
        // Uses the activity_publish_service_third_step layout, which must contain every id bound
        // above.
        return R.layout.activity_publish_service_third_step;
    }


}
