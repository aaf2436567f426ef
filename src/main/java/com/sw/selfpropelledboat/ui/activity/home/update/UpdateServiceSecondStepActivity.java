/*
 * Runs the second step of editing an existing service. The first project's introduction, price and
 * name fill three fixed input fields, and every later project in the service details becomes an
 * editable row in a RecyclerView. The adapter reports row edits and removals through a listener
 * that writes them back into the shared list, so the list matches what the rows show. The add
 * button checks the fixed fields before appending a blank row. The next button hands off to the
 * presenter, which reads the fixed fields, the list, the details and the first-step bean through
 * this view's getters.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.PublisServiceAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IUpdateServiceContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.update.UpdateServiceSecondPresenter;
import com.sw.selfpropelledboat.utils.TextInputRestrict;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改服务
 */
public class UpdateServiceSecondStepActivity extends BaseActivity<UpdateServiceSecondPresenter> implements IUpdateServiceContract.IUpdateServiceSecondStepView {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_project_name)
    EditText mEvProjectName;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.et_project_content)
    EditText mEtProjectContent;
    @BindView(R.id.et_project_price)
    EditText mEtProjectPrice;
    @BindView(R.id.tv_get_help)
    TextView mTvGetHelp;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Shows only the projects after the first one, so row position 0 is the service's second
     * project.
     */
    @BindView(R.id.ry_project)
    RecyclerView mRyProject;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Arrives under the intent key "service"; returned by getPublishServiceBen and dropped in
     * onDestroy.
     */
    private PublishingServiceBean service;  //第一部分服务信息
    /**
     * Service details being edited: the first project feeds the fixed fields and the others seed
     * list.
     */
    private ServiceDetailsBean.DataBean data;
    /**
     * The adapter holds this same list, so every add or remove here must be followed by an adapter
     * notify call to keep the rows in step.
     */
    private List<ServiceProject> list;
    private PublisServiceAdapter mAdapter;
    /**
     * Price text as it was before the current edit, captured in beforeTextChanged so onTextChanged
     * can put it back.
     */
    private String discountStr;
    private int mIs = 0;

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("修改服务");
        // The presenter is created and attached here, before any listener is set, so a later click
        // on next always finds it.
        mPresenter = new UpdateServiceSecondPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        service = (PublishingServiceBean) intent.getSerializableExtra("service");
        data = (ServiceDetailsBean.DataBean) intent.getSerializableExtra("data");
        // The details must carry at least one project, because get(0) is read without a size
        // check.
        ServiceDetailsBean.DataBean.ProjectListBean projectListBean = data.getProjectList().get(0);
        mEtProjectContent.setText(projectListBean.getIntroduce());
        // Concatenating with "" turns the numeric price into its text, e.g. 12.5 shows as "12.5".
        mEtProjectPrice.setText(projectListBean.getPrice() + "");
        mEvProjectName.setText(projectListBean.getName());
        list = new ArrayList<>();  //数据
        // Starts at 1 because index 0 already went into the fixed fields; with three projects,
        // list ends up holding the second and third.
        for (int i = 1; i < data.getProjectList().size(); i++) {
            ServiceDetailsBean.DataBean.ProjectListBean bean = data.getProjectList().get(i);
            list.add(new ServiceProject(bean.getIntroduce(), 1, bean.getPrice(),0,bean.getName()));
        }
        mToolbar.setNavigationOnClickListener(view -> UpdateServiceSecondStepActivity.this.finish());
        mIvAdd.setOnClickListener(mOnSafeClickListener);  //点击添加项目
        mTvNext.setOnClickListener(mOnSafeClickListener); //点击下一步
        mTvGetHelp.setOnClickListener(mOnSafeClickListener); //点击帮助

        mRyProject.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the list itself rather than a copy, which is why the callbacks below
        // can edit rows by index into it.
        mAdapter = new PublisServiceAdapter(mContext, list);
        mRyProject.setAdapter(mAdapter);

        mEtProjectContent.setFilters(TextInputRestrict.onFilters(600));
        mEvProjectName.setFilters(TextInputRestrict.onFilters(10));
        mAdapter.setLintener(new PublisServiceAdapter.PublisSLintener() {
            @Override
            public void onRemove(int i) {
                // Focus is cleared first so an input inside the row being removed is not left
                // holding focus while its view goes away.
                View currentFocus = getCurrentFocus();
                if (null != currentFocus) {
                    currentFocus.clearFocus();
                }
                mAdapter.notifyItemRemoved(i);
                list.remove(i);
                // Rebinds every remaining row so each one's position, which the callbacks use as a
                // list index, matches the shortened list; e.g. removing index 1 of three rows
                // rebinds rows 0 and 1.
                mAdapter.notifyItemRangeChanged(0, list.size());
                View currentFocus1 = getCurrentFocus();
                if (null != currentFocus1) {
                    currentFocus1.requestFocus();
                }
            }

            @Override
            public void onProjectPrice(int i, String price) {
                // Empty or unparseable text stores 0.0; e.g. "12.5" stores 12.5, while "" or "abc"
                // stores 0.0.
                ServiceProject serviceProject = list.get(i);
                if (!TextUtils.isEmpty(price)) {
                    try {
                        serviceProject.setPrice(Double.valueOf(price));
                    } catch (NumberFormatException e) {
                        serviceProject.setPrice(0.0);
                    }
                    list.set(i, serviceProject);
                } else {
                    serviceProject.setPrice(0.0);
                    list.set(i, serviceProject);
                }
            }

            @Override
            public void onProjectContent(int i, String etContent) {
                // The row's text is stored as typed, untrimmed.
                ServiceProject serviceProject = list.get(i);
                serviceProject.setIntroduce(etContent);
                list.set(i, serviceProject);
            }

            @Override
            public void onProjectName(int i, String name) {
                ServiceProject serviceProject = list.get(i);
                serviceProject.setName(name);
                list.set(i, serviceProject);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Keeps the fixed price field to at most two decimal places by putting back the previous
        // text when a third digit is added.
        mEtProjectPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                discountStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    double number = 0;
                    // String.split takes a regex, so the dot is escaped; for "12." the split gives
                    // only ["12"], so a trailing dot is allowed.
                    if (content.contains(".")) {
                        String dot = ".";
                        String[] array = content.split("\\" + dot);
                        if (array.length > 1) {
                            String amountDecimal = array[1];
                            if (!TextUtils.isEmpty(amountDecimal)) {
                                int length = amountDecimal.length();
                                // The length test makes only growing edits revert; e.g. going from
                                // "12.34" to "12.345" gives decimals "345", length 3, and a longer
                                // text, so "12.34" is restored, while deletions always pass.
                                if (length > 2 && s.length() > discountStr.length()) {
                                    // setText triggers this watcher again, but the restored text
                                    // has at most two decimals, so the check does not fire a
                                    // second time.
                                    mEtProjectPrice.setText(discountStr);
                                    try {
                                        String str = mEtProjectPrice.getText().toString().trim();
                                        // setText puts the cursor at the start, so it is moved
                                        // back to the end of the restored text.
                                        mEtProjectPrice.setSelection(str.length());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the first-step bean and the click listener when the screen is destroyed.
        service = null;
        if (null != mOnSafeClickListener) {
            mOnSafeClickListener = null;
        }
    }

    /**
     * 点击监听
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // One listener serves all three buttons and chooses the action by view id.
            int id = v.getId();
            switch (id) {
                case R.id.iv_add:   //添加项目
                    // Adding requires the fixed project's content, name and price in that order;
                    // the first empty one shows its toast and stops, and rows already in the list
                    // are not checked.
                    if (TextUtils.isEmpty(getProjectContent())) {
                        onProjectContentEmpty();
                        return;
                    }
                    if (TextUtils.isEmpty(getProjectName())) {
                        onProjectNameEmpty();
                        return;
                    }
                    if (TextUtils.isEmpty(getSinglePrice())) {  //价格是否为空   为空提示输入价格，不为空可点击添加项目
                        onProjectPriceEmpty();
                        return;
                    }
                    // The list holds only the projects after the fixed one, so this limit counts
                    // those rows alone.
                    if (list.size() == 9) {   //判断是否已有9个   已有则提示，不可继续添加项目
                        ToastUtils.getInstance(mContext).showToast("最多添加9个服务项目");
                    } else {
                        // Appends a blank project and redraws all rows so the new one appears at
                        // the end.
                        ServiceProject projectSTW = new ServiceProject();
                        list.add(projectSTW);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.tv_next: //点击下一步
                    // The presenter reads everything it needs back through this view's getters.
                    mPresenter.next();
                    break;
                case R.id.tv_get_help://编辑帮助
                    // Opens the help details with id 45, the same id the third step uses.
                    HelpListPresenter.startHelpDetails(UpdateServiceSecondStepActivity.this,45);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取项目名称
     */
    @Override
    public String getProjectName() {
        // Trimmed, so a name made only of spaces counts as empty in the add check.
        return mEvProjectName.getText().toString().trim();
    }

    @Override
    public ServiceDetailsBean.DataBean getData() {
        // Returns the same details object read from the intent, not a copy.
        return data;
    }

    /**
     * 获取项目介绍
     */
    @Override
    public String getProjectContent() {
        return mEtProjectContent.getText().toString().trim();
    }

    @Override
    public PublishingServiceBean getPublishServiceBen() {
        return service;
    }

    /**
     * 项目名称为空提示
     */
    @Override
    public void onProjectNameEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_project_name));
    }

    /**
     * 项目介绍为空提示
     */
    @Override
    public void onProjectContentEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_project_desc));
    }

    /**
     * 项目价格为空提示
     */
    @Override
    public void onProjectPriceEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_project_price));
    }

    @Override
    public void onProjectPriceZero() {
        ToastUtils.getInstance(mContext).showToast("项目价格必须大于0哦！");
    }

    @Override
    public String getSinglePrice() {
        // Trimmed text of the fixed price field; empty means no price was entered.
        return mEtProjectPrice.getText().toString().trim();
    }

    @Override
    public List<ServiceProject> getProjectList() {
        // Returns the live list, so the presenter sees every row edit made through the adapter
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
        // Reuses the activity_publish_service_second_step layout, so that layout must contain
        // every id bound above.
        return R.layout.activity_publish_service_second_step;
    }

}
