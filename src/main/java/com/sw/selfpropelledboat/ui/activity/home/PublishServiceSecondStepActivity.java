/*
 * Second step of publishing a service: it collects the main project's name, description and single
 * price from three fields, and up to nine extra projects edited in a RecyclerView list. The partly
 * filled PublishingServiceBean arrives as the "service" extra. The contract getters hand back that
 * bean, the trimmed field texts and the project list, so PublishServiceSecondPresenter can read
 * them when the next button is pressed. The adapter's row callbacks write each edit into the same
 * list that getProjectList returns. A text watcher keeps the price field to at most two decimal
 * places.
 */
package com.sw.selfpropelledboat.ui.activity.home;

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
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IPublishServiceContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PublishServiceSecondPresenter;
import com.sw.selfpropelledboat.utils.TextInputRestrict;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布服务 第二步
 */

public class PublishServiceSecondStepActivity extends BaseActivity<PublishServiceSecondPresenter> implements IPublishServiceContract.IPublishServiceSecondStepView {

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
    @BindView(R.id.ry_project)
    RecyclerView mRyProject;
    /**
     * List given to the adapter and returned by getProjectList; the row callbacks index into it by
     * adapter position.
     */
    private List<ServiceProject> list;
    private PublisServiceAdapter mAdapter;

    /**
     * Price text as it was just before the latest edit, kept so an edit that adds a third decimal
     * can be undone.
     */
    private String discountStr;
    private int mIs = 0;
    private PublishingServiceBean service;

    /**
     * The presenter is created and attached before any listener is set, so a click on next always
     * finds mPresenter ready; the list is created before the adapter is given it.
     */
    @Override
    protected void initView() {
        super.initView();
        mPresenter = new PublishServiceSecondPresenter(this);
        mPresenter.attachView(this);
        service = (PublishingServiceBean) getIntent().getSerializableExtra("service");
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        mIvAdd.setOnClickListener(mOnSafeClickListener);
        mTvNext.setOnClickListener(mOnSafeClickListener);
        mTvGetHelp.setOnClickListener(mOnSafeClickListener);

        //服务项目适配器
        list = new ArrayList<>();
        mRyProject.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PublisServiceAdapter(mContext, list);
        mRyProject.setAdapter(mAdapter);

        mEtProjectContent.setFilters(TextInputRestrict.onFilters(600));
        mEvProjectName.setFilters(TextInputRestrict.onFilters(10));

        mAdapter.setLintener(new PublisServiceAdapter.PublisSLintener() {
            // Focus is cleared from the row being edited before the removal, then every remaining
            // row is rebound with notifyItemRangeChanged so its position matches the list again;
            // e.g. removing row 1 of 3 moves the old row 2 to index 1 and rows 0 to 1 are
            // refreshed.
            @Override
            public void onRemove(int position) {
                //获得焦点重新
                View focus = getCurrentFocus();
                if (focus != null) {
                    focus.clearFocus();
                }

                //删除项目更新列表
                mAdapter.notifyItemRemoved(position);
                list.remove(position);
                mAdapter.notifyItemRangeChanged(0, list.size());

                // Focus is looked up again after the update and re-requested on whichever view
                // then holds it.
                focus = getCurrentFocus();
                if (focus != null) {
                    focus.requestFocus();
                }
            }

            // Stores the row's price as a double; empty text, or text Double.valueOf cannot parse
            // such as ".", stores 0.0, while "12." parses to 12.0.
            @Override
            public void onProjectPrice(int position, String price) {
                ServiceProject project = list.get(position);
                if (!TextUtils.isEmpty(price)) {
                    try {
                        project.setPrice(Double.valueOf(price));
                    } catch (NumberFormatException e) {
                        project.setPrice(0.0);
                    }
                    list.set(position,project);
                } else {
                    project.setPrice(0.0);
                    list.set(position,project);
                }

            }

            // Copies the row's description into its ServiceProject as the user types.
            @Override
            public void onProjectContent(int position, String content) {
                ServiceProject project = list.get(position);
                project.setIntroduce(content);
                list.set(position,project);
            }

            // Copies the row's name into its ServiceProject as the user types.
            @Override
            public void onProjectName(int position, String name) {
                ServiceProject project = list.get(position);
                project.setName(name);
                list.set(position,project);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();

        mEtProjectPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the whole field before the change, used below for the restore.
                discountStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    Double aDouble = Double.valueOf("0");
                    if (trim.contains(".")) {//判断是否已经存在.
                        String[] split = trim.split("\\.");
                        if (split.length > 1) {//标识有小数点
                            String s1 = split[1];
                            if (!TextUtils.isEmpty(s1)) {
                                // Example: typing 4 after "1.23" gives "1.234", the split gives
                                // ["1", "234"], the fraction has 3 digits, so the field is reset
                                // to "1.23"; "12." splits to ["12"] and is allowed.
                                if (s1.length() > 2) {//小数点后面位数超过两位则限制输入
                                    // The restored text passes through this same watcher again.
                                    mEtProjectPrice.setText(discountStr);
                                    try {
                                        String trim1 = mEtProjectPrice.getText().toString().trim();
                                        // setText puts the cursor at the start, so it is moved
                                        // back to the end of the restored text.
                                        mEtProjectPrice.setSelection(trim1.length());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return;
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
        service = null;
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    //防止快速点击
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Routes the add, next and help clicks; add checks the main project before it appends
            // an empty row.
            switch (v.getId()) {
                // Description, name and price are checked in that order and only the first empty
                // one is reported; the price is checked for emptiness only, not for zero.
                case R.id.iv_add:
                    //判断上一个服务是否填写完整，填写完整可以继续添加
                    if (TextUtils.isEmpty(getProjectContent())) {
                        //内容为空
                        onProjectContentEmpty();
                        return;
                    }
                    if (TextUtils.isEmpty(getProjectName())) {
                        //项目名称为空
                        onProjectNameEmpty();
                        return;
                    }

                    if (TextUtils.isEmpty(getSinglePrice())) {
                        //价格为空
                        onProjectPriceEmpty();
                        return;
                    }
                    // Rows are added only here, one at a time, so stopping at 9 keeps at most nine
                    // extra projects; removing a row frees a place again.
                    if (list.size() == 9) {
                        ToastUtils.getInstance(mContext).showToast("最多添加9个服务项目");
                        return;
                    }

                    // A blank ServiceProject is appended and the whole list rebound; its fields
                    // are filled later through the row callbacks.
                    ServiceProject serviceProject = new ServiceProject();
                    list.add(serviceProject);
                    mAdapter.notifyDataSetChanged();

                    break;
                case R.id.tv_next:
                    //点下一步
                    mPresenter.next();
                    break;
                case R.id.tv_get_help:
                    // Opens help entry 45, the same entry the third step uses.
                    HelpListPresenter.startHelpDetails(PublishServiceSecondStepActivity.this,45);
                    break;
            }
        }
    };

    /**
     * The getters return trimmed text, so input of only spaces counts as empty in the add checks.
     */
    @Override
    public String getProjectName() {
        return mEvProjectName.getText().toString().trim();
    }

    @Override
    public String getProjectContent() {
        return mEtProjectContent.getText().toString().trim();
    }

    /**
     * Returns the bean from the intent extra as received; it is null if the extra was absent.
     */
    @Override
    public PublishingServiceBean getPublishServiceBen() {
        return service;
    }

    @Override
    public void onProjectNameEmpty() {
        //请输入服务项目名称
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_project_name));
    }

    @Override
    public void onProjectContentEmpty() {
        //请输入项目描述
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_project_desc));
    }

    @Override
    public void onProjectPriceEmpty() {
        //请输入项目价格（填写单次服务价格）
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_project_price));
    }

    /**
     * Uses a fixed message rather than a string resource like the other prompts.
     */
    @Override
    public void onProjectPriceZero() {
        ToastUtils.getInstance(mContext).showToast("项目价格必须大于0哦！");
    }

    @Override
    public String getSinglePrice() {
        return mEtProjectPrice.getText().toString().trim();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_service_second_step;
    }

    /**
     * Returns the list itself, including rows whose name or description may still be empty or
     * whose price is 0.0.
     */
    @Override
    public List<ServiceProject> getProjectList() {
        return list;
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
