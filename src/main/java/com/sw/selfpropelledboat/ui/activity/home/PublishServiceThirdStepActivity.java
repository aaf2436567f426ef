/*
 * Third step of publishing a service: it collects add-on service items, each with a name, a price
 * and a maximum purchase count. The PublishingServiceBean arrives under the "serviceBen" extra, a
 * different key from the second step's "service". The bean and the item list are exposed through
 * the contract getters for PublishServiceThirdPresenter.next(). Rows are added with a count of 1
 * and edited in place by adapter callbacks that write back into the list. Validation problems come
 * back as toasts through onIncrementTitleEmpty, onIncrementMaxBuyTimesError and onPriceEmpty.
 */
package com.sw.selfpropelledboat.ui.activity.home;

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
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IPublishServiceContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PublishServiceThirdPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布服务 第三步
 */
public class PublishServiceThirdStepActivity extends BaseActivity<PublishServiceThirdPresenter> implements IPublishServiceContract.IPublishServiceThirdStepView {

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

    /**
     * List given to the adapter; each callback indexes into it by adapter position.
     */
    private List<ServiceProject> list;
    private PublisServiceThirdAdapter mAdapter;
    private PublishingServiceBean serviceBen;

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new PublishServiceThirdPresenter(this);
        mPresenter.attachView(this);
        // The extra is null if the previous step did not put it.
        serviceBen = (PublishingServiceBean) getIntent().getSerializableExtra("serviceBen");
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        mTvGetHelp.setOnClickListener(mOnSafeClickListener);
        mIvAdd.setOnClickListener(mOnSafeClickListener);
        mTvNext.setOnClickListener(mOnSafeClickListener);

        //叠加服务项目适配器
        list = new ArrayList<>();
        mRyProject.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PublisServiceThirdAdapter(mContext, list);
        mRyProject.setAdapter(mAdapter);

        mAdapter.setLintener(new PublisServiceThirdAdapter.PublisSLintener() {
            // Same removal sequence as the second step: focus is cleared, the row is removed, and
            // the remaining rows are rebound so their positions index the list correctly.
            @Override
            public void onRemove(int position) {
                //获得焦点，删除后再获得焦点
                View focus = getCurrentFocus();
                if (focus != null) {
                    focus.clearFocus();
                }

                //删除项目更新列表
                mAdapter.notifyItemRemoved(position);
                list.remove(position);
                mAdapter.notifyItemRangeChanged(0, list.size());

                // Focus is re-requested on whatever view holds it after the update.
                focus = getCurrentFocus();
                //再获得焦点
                if (focus != null) {
                    focus.requestFocus();
                }
            }

            @Override
            public void onProjectName(int position, String name) {//叠加服务名称
                ServiceProject project = list.get(position);
                project.setName(name);
                list.set(position,project);
            }

            @Override
            public void onProjectPrice(int position, String price) {//叠加服务价格
                // Example: "9.5" stores 9.5 and "." stores 0.0.
                ServiceProject project = list.get(position);
                // An empty or incomplete price field stores 0.0.
                if (TextUtils.isEmpty(price)) {
                    project.setPrice(0.0);
                } else {
                    try {
                        project.setPrice(Double.valueOf(price));
                    } catch (NumberFormatException e) {
                        project.setPrice(0.0);
                    }
                }
                list.set(position,project);
            }

            // Stores the count reported by the row; every row starts at 1 from the add button.
            @Override
            public void onProjectNum(int position, int num) {//叠加最大次数 默认为1
                ServiceProject project = list.get(position);
                project.setNumber(num);
                list.set(position,project);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    private int mMaxBuyTimes = 0;

    @Override
    public void onIncrementTitleEmpty() {
        //请输入叠加项目标题
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_increment_project_title));
    }

    @Override
    public void onIncrementMaxBuyTimesError() {
        //叠加次数最少为1次
        ToastUtils.getInstance(mContext).showToast(getString(R.string.max_buy_times_error));
    }

    @Override
    public void onPriceEmpty() {
        //请输入叠加项目价格
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_increment_project_price));
    }

    /**
     * Returns the bean received from the previous step, or null if none was passed.
     */
    @Override
    public PublishingServiceBean getPublishServiceBen() {
        return serviceBen;
    }

    @Override
    public List<ServiceProject> getProjectList() {
        return list;
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                // Unlike the second step, adding needs no filled fields and the shown code sets no
                // row limit.
                case R.id.iv_add:
                    //添加一个叠加服务项目

                    ServiceProject project = new ServiceProject();
                    // New rows default to a count of 1, the minimum named in the max-buy-times
                    // message.
                    project.setNumber(1);
                    list.add(project);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.tv_next:
                    mPresenter.next();
                    break;
                case R.id.tv_get_help: //帮助教程
                    // Same help entry 45 as the second step.
                    HelpListPresenter.startHelpDetails(PublishServiceThirdStepActivity.this,45);
                    break;
            }
        }
    };


    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_service_third_step;
    }

    /**
     * Loading callbacks do nothing on this screen.
     */
    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

}
