/*
 * Shows a read-only preview of a task before it is submitted. The task comes from a PublisTaskBean
 * in the intent extra "bean", and the publisher header comes from the signed-in user's profile
 * kept in SPUtils. initView wires the back arrow and then calls prover once. prover fills every
 * task field and, through setAttestationPicturesAndTextColor, sets the name colour and the badge.
 * ProverTaskActivity_ViewBinding fills the view fields from the ids in each @BindView, so they
 * must be bound before initView runs.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.utils.SPUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.taskdetails.TaskDeatilsChildAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.PublisTaskBean;
import com.sw.selfpropelledboat.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProverTaskActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_name_head)
    CircleImageView mIvNameHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ry_content1)
    RecyclerView mRyContent1;
    @BindView(R.id.tv_integrity)
    TextView mTvIntegrity;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.tv_biaoti)
    TextView mTvBiaoti;
    @BindView(R.id.tv_sort_name)
    TextView mTvSortName;
    @BindView(R.id.tv_task_id)
    TextView mTvTaskId;
    @BindView(R.id.tv_task_status)
    TextView mTvTaskStatus;
    @BindView(R.id.tv_task_end)
    TextView mTvTaskEnd;
    @BindView(R.id.tv_task_time)
    TextView mTvTaskTime;
    @BindView(R.id.tv_task_next)
    TextView mTvTaskNext;
    @BindView(R.id.iv_task_next)
    ImageView mIvTaskNext;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_item_name)
    TextView mTvItemName;

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The bean is used without a null check, so callers must put a PublisTaskBean under
        // "bean"; prover dereferences it directly.
        PublisTaskBean data = (PublisTaskBean) getIntent().getSerializableExtra("bean");


        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prover(data);
    }

    private void prover(PublisTaskBean data) {
        // Switches the status area to preview mode: the status reads "previewing", the time is
        // hidden, the next arrow and text are shown, and the end label reads "task submit".
        mTvTaskStatus.setText("预览中");
        mTvTaskTime.setVisibility(View.GONE);
        mIvTaskNext.setVisibility(View.VISIBLE);
        mTvTaskNext.setVisibility(View.VISIBLE);
        mTvTaskEnd.setText("任务提交");


        // The profile is found in two steps: the phone number stored under KEY_USER_PHONE is
        // itself the key of the user's JSON, which Gson turns into a UserBean.
        String phone = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
        String userInfo = (String) SPUtils.get(mContext, phone, "");
        UserBean userBean = new Gson().fromJson(userInfo, UserBean.class);
        // When the stored JSON yields no object, an empty UserBean stands in so the getters below
        // still run and the header shows defaults.
        if (userBean == null) {
            userBean = new UserBean();
        }
        int attestation = userBean.getAttestation();
        // 设置认证图片和文字颜色
        setAttestationPicturesAndTextColor(mTvName, mIvRenzhen, attestation, userBean.getFaithMoney());


        // Model 0 titles the screen "collection task"; any other model titles it "piece-rate task"
        // and adds "/件" after the price.
        String itemName = data.getModel() == 0 ? "征集" : "计件";
            mTvTitle.setText(itemName + "任务");

        GlideUtils.getInstance().loadCircleImg(userBean.getProfile(), mIvNameHead);
        mTvName.setText(userBean.getName());
        mTvBiaoti.setText(data.getTitle());
        mTvSortName.setText(data.getSortName());
        mTvItemName.setText(data.getItemName());
        // A task that is not yet submitted has no number, so a fixed "none yet" label is shown.
        mTvTaskId.setText("任务编号：暂无");
        // 根据类型显示红色或者蓝色
        int color = ContextCompat.getColor(mContext, data.getCurrencyType() == 0 ? R.color.color_F02222 : R.color.color_3E7AF2);
        mTvMoney.setTextColor(color);
        // Example: currencyType 1, money 50, model 1 gives "₮50/件" in blue; currencyType 0, money
        // 50, model 0 gives "¥50" in red. Any type other than 1 gets the ¥ sign, and any type
        // other than 0 gets blue.
        mTvMoney.setText((data.getCurrencyType() == 1 ? "₮" : "¥") + data.getMoney() + (data.getModel() == 0 ? "" : "/件"));
        mTvContent.setText(data.getContent());
        List<String> images = data.getImage();
        // The decoration's span count of 3 matches the layout manager's three columns, so spacing
        // is worked out per column.
        mRyContent1.setLayoutManager(new GridLayoutManager(mContext, 3));
        TaskDeatilsChildAdapter childAdapter = new TaskDeatilsChildAdapter(R.layout.item_task_details_child, images);
        mRyContent1.setAdapter(childAdapter);
        mRyContent1.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));

    }


    /**
     * 设置认证图片和文字颜色
     *
     * @param tvFollowName 昵称
     * @param ivCertified  认证图片
     * @param attestation  认证状态
     * @param faithMoney   信誉金，小于等于0没有交纳，大于0则交纳
     */
    private void setAttestationPicturesAndTextColor(TextView tvFollowName, ImageView ivCertified, int attestation, int faithMoney) {
        // Values 1 to 3 show the badge, blue for 1 and orange for 2 or 3, with the name in the
        // same colour. Values 0 and 4 hide the badge and use grey text. Any other value leaves the
        // badge as it was and sets colour 0.
        int color;
        switch (attestation) {
            case 1:
                ivCertified.setVisibility(View.VISIBLE);
                ivCertified.setImageResource(R.drawable.flower_blue);
                color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                break;
            case 2:
                ivCertified.setVisibility(View.VISIBLE);
                ivCertified.setImageResource(R.drawable.ic_flower_orange);
                color = ContextCompat.getColor(mContext, R.color.color_F57847);
                break;
            case 3:
                ivCertified.setVisibility(View.VISIBLE);
                ivCertified.setImageResource(R.drawable.ic_flower_orange);
                color = ContextCompat.getColor(mContext, R.color.color_F57847);
                break;
            case 4:
            case 0:
                color = ContextCompat.getColor(mContext, R.color.color_333333);
                ivCertified.setVisibility(View.GONE);
                break;
            default:
                color = 0;
                break;
        }
        // 未交纳信誉金时文字显示默认颜色
        if (faithMoney <= 0) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        // Example: attestation 2 with faithMoney 0 still shows the orange badge, but the name ends
        // up grey because the faith-money check overrides the switch.
        tvFollowName.setTextColor(color);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_prover_task;
    }
}
