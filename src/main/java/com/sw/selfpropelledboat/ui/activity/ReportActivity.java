/*
 * Collects a report: the user picks exactly one reason tag, may add a description and up to nine
 * photos, and submits through ReportPresenter. The presenter reads the form through the getReport*
 * getters, takes the reason index from mMap, and answers with onSuccessReport or onFailure. The
 * presenter starts photo picking, which finishes in onActivityResult by appending paths to
 * mPicList. The sort, itemId and phone extras from the launching intent pass through unchanged,
 * and a sort or itemId of 0 counts as absent.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nex3z.flowlayout.FlowLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.FeedBackAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IReportContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.ReportPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报
 **/

public class ReportActivity extends BaseActivity<ReportPresenter> implements FeedBackAdapter.IFeedBackLimitNinePicListener, IReportContract.ReportView {
    /**
     * A tag's index in this array is the report type that getReportType sends, so reordering the
     * array changes the codes submitted.
     */
    public static final String[] arrays = {"低质内容", "垃圾营销", "涉黄信息", "虚假认证", "诈骗信息", "人身攻击或骚扰", "违法或有害信息", "恶意骗稿", "作弊或抄袭", "引导线下交易", "其他问题"};
    private static final int PIC_COUNT = 9;
    // 图片选择的请求码
    private static final int CHOOSE_REQUEST = 188;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.flow)
    FlowLayout mFlow;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    private FeedBackAdapter mAdapter;

    /**
     * Maps each label to its index in arrays; built in initView.
     */
    private Map<String, Integer> mMap = new HashMap<>();
    /**
     * Holds at most one label, because selecting a tag clears the previous one first.
     */
    List<CharSequence> selectTab = new ArrayList<>();
    private List<String> mPicList = new ArrayList<>();
    /**
     * The currently selected tag view, if any, kept so its style can be reset when another tag is
     * chosen.
     */
    private List<TextView> mViewList = new ArrayList<>();
    /**
     * Stays null unless the launching intent carries a non-zero value.
     */
    private Integer sort = null;
    private Integer itemId = null;
    private String phone;

    @Override
    protected int getResLayout() {
        return R.layout.activity_report;
    }


    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached before anything can trigger a submit or a photo
        // pick.
        mPresenter = new ReportPresenter(this);
        mPresenter.attachView(this);
        mToolBar.setNavigationOnClickListener(v -> finish());
        int intExtra1 = getIntent().getIntExtra("sort", 0);
        if (intExtra1 != 0) {
            sort = intExtra1;
        }
        int intExtra = getIntent().getIntExtra("itemId", 0);
        if (intExtra != 0) {
            itemId = intExtra;
        }
        phone = getIntent().getStringExtra("phone");
        mAdapter = new FeedBackAdapter(mContext);
        mRvPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvPhoto.setAdapter(mAdapter);
        mAdapter.setOnFeedBackPicListener(this);
        // One styled TextView per label is added to the flow layout, in array order.
        for (int i = 0; i < arrays.length; i++) {
            mMap.put(arrays[i], i);
            TextView view = new TextView(this);
            view.setPadding(10, 10, 10, 10);
            view.setText(arrays[i]);
            view.setTextSize(14);
            view.setTextColor(getResources().getColor(R.color.color_333333));
            view.setBackgroundResource(R.drawable.report_tab_bg);
            view.setOnClickListener(view1 -> {
                // Selecting a new tag resets every view in mViewList, which holds at most the
                // previous selection, and then records this one. Tapping the selected tag again
                // deselects it and leaves no tag chosen.
                if (!view.isSelected()) {
                    for (int z = 0; z < mViewList.size(); z++) {
                        mViewList.get(z).setSelected(false);
                        mViewList.get(z).setBackgroundResource(R.drawable.report_tab_bg);
                        mViewList.get(z).setTextColor(getResources().getColor(R.color.color_333333));
                        selectTab.remove(mViewList.get(z).getText());
                    }
                    mViewList.clear();
                    view.setSelected(true);
                    selectTab.add(view.getText());
                    mViewList.add(view);
                    view.setBackgroundResource(R.drawable.report_tab_select_bg);
                    view.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                } else {
                    view.setSelected(false);
                    selectTab.remove(view.getText());
                    view.setBackgroundResource(R.drawable.report_tab_bg);
                    view.setTextColor(getResources().getColor(R.color.color_333333));
                }
                // The submit listener is attached on the first selection and stays attached after
                // deselection. Only the colour changes, and onSafeClick checks again that a tag is
                // selected.
                if (selectTab.size() > 0) {
                    mTvSubmit.setTextColor(getResources().getColor(R.color.color_3E7AF2));
                    mTvSubmit.setOnClickListener(mOnSafeClickListener);
                } else {
                    mTvSubmit.setTextColor(getResources().getColor(R.color.color_999999));
                }
            });
            mFlow.addView(view);
        }
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {

        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    if (selectTab.size() > 0) {
                        mPresenter.submit();
                    } else {
                        ToastUtils.getInstance(mContext).showToast("选择一个标签！");
                    }
                    break;
            }
        }
    };

    @Override
    public void onAddPic() {
        // Asks only for the remaining slots: with 3 photos already chosen, up to 6 more can be
        // picked.
        mPresenter.selectPhoto(PIC_COUNT - mPicList.size());
    }

    @Override
    public void onDeletePic(int position) {
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String getReportContent() {
        return mEtDescription.getText().toString().trim();
    }

    @Override
    public String getReportPhone() {
        return phone;
    }

    @Override
    public int getReportType() {
        // Assumes a tag is selected, which holds because submit calls the presenter only when
        // selectTab is non-empty. For example, the second label maps to type 1.
        return mMap.get(selectTab.get(0));
    }

    @Override
    public Integer getReportSort() {
        return sort;
    }

    @Override
    public Integer getReportItemId() {
        return itemId;
    }

    @Override
    public List<String> getReportPic() {
        return mPicList;
    }

    @Override
    public void onSuccessReport(String meg) {
        ToastUtils.getInstance(mContext).showToast(meg);
        startActivity(new Intent(this, ReportSuccessActivity.class));
        // Finishing here means pressing back on the success screen does not return to the filled
        // form.
        finish();
    }

    @Override
    public void onFailure(String meg) {
        ToastUtils.getInstance(mContext).showToast(meg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is nothing to add, and the photo list stays as it was.
        if (data == null) {
            return;
        }
        if (requestCode == CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                for (LocalMedia media : result) {
                    // Prefers the compressed file, falls back to the original path, and skips
                    // media that have neither.
                    String cutPath = media.getCompressPath();
                    if (!TextUtils.isEmpty(cutPath)) {
                        mPicList.add(cutPath);
                    } else {
                        String originalPath = media.getPath();
                        if (!TextUtils.isEmpty(originalPath)) {
                            mPicList.add(originalPath);
                        }
                    }
                }
                mAdapter.setPicDatas(mPicList);
            }
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
