/*
 * Runs the first step of publishing a service: the user enters a title and description and
 * attaches up to nine pictures, then taps next to hand the step to the presenter. initView creates
 * and attaches the presenter, asks it to examine status, and wires the picture grid, whose add and
 * delete taps come back through onAddPic and onDeletePic. Picked pictures return in
 * onActivityResult and are appended to mPicList, the same list that getServiceList hands out. If
 * the status value is exactly 0.0, a dialog offers to open crew certification.
 */
package com.sw.selfpropelledboat.ui.activity.home;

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
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.FeedBackAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IPublishServiceFirstStepContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PublishServiceFirstStepPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.CrewCertificationActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.utils.TextInputRestrict;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishServiceFirstStepActivity extends BaseActivity<PublishServiceFirstStepPresenter> implements FeedBackAdapter.IFeedBackLimitNinePicListener,
        IPublishServiceFirstStepContract.IPublishServiceFirstStepView {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    @BindView(R.id.et_service_title)
    EditText mEtServiceTitle;
    @BindView(R.id.et_service_content)
    EditText mEtServiceContent;
    @BindView(R.id.tv_get_help)
    TextView mTvGetHelp;
    /**
     * Upper limit on attached pictures; onAddPic asks the picker only for the slots still free.
     */
    private static final int PIC_COUNT = 9;
    private FeedBackAdapter mAdapter;
    private OrderDetailsDialog mDetailsDialog;
    /**
     * Local paths of the attached pictures, in the order they were picked; the same list object is
     * passed to the adapter and returned by getServiceList.
     */
    private List<String> mPicList = new ArrayList<>();

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_next:
                    mPresenter.next();
                    break;
                case R.id.tv_get_help:
                    HelpListPresenter.startHelpDetails(PublishServiceFirstStepActivity.this,
                            45);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new PublishServiceFirstStepPresenter(this);
        mPresenter.attachView(this);
        mPresenter.examineStatus();
        mToolbar.setNavigationOnClickListener(view -> finish());
        mTvNext.setOnClickListener(mOnSafeClickListener);
        mTvGetHelp.setOnClickListener(mOnSafeClickListener);
        mAdapter = new FeedBackAdapter(mContext);
        // The picture grid shows four pictures per row.
        mRvPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvPic.setAdapter(mAdapter);
        mAdapter.setOnFeedBackPicListener(this);
        // Limits the description to 2000 characters as it is typed; the title gets no such filter
        // here.
        mEtServiceContent.setFilters(TextInputRestrict.onFilters(2000));
    }
    /**
     * Builds a new dialog on each call; the positive button opens crew certification, and both
     * buttons dismiss the dialog.
     */
    private void setShowCertification() {
        mDetailsDialog = new OrderDetailsDialog(this, getString(R.string.service_atterrs), "去认证");
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                startActivity(CrewCertificationActivity.class);
                mDetailsDialog.dismiss();
            }

            @Override
            public void negativeClick() {
                mDetailsDialog.dismiss();
            }
        });
        mDetailsDialog.show();
    }
    /**
     * Only calls the base version; the dialog's positive button goes through this override.
     */
    @Override
    protected void startActivity(Class clazz) {
        super.startActivity(clazz);
    }

    @Override
    public void onAddPic() {
        // Requests only the remaining slots: with 3 pictures attached, it asks for up to 9 - 3 = 6
        // more.
        mPresenter.selectPhoto(PIC_COUNT - mPicList.size());

    }

    @Override
    public void onDeletePic(int position) {
        // position indexes mPicList directly, so it must match the order in which the adapter
        // shows the pictures.
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String getServiceTitle() {
        // Trimming means input made only of spaces reads as empty.
        return mEtServiceTitle.getText().toString().trim();
    }

    @Override
    public String getServiceContent() {
        return mEtServiceContent.getText().toString().trim();
    }

    @Override
    public List<String> getServiceList() {
        // Returns the live list, so later picks and deletions show in it.
        return mPicList;
    }

    @Override
    public void onServiceTitleEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.publish_service_first_step_title_hint));
    }

    @Override
    public void onServiceContentEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.publish_service_first_step_content_hint));
    }

    @Override
    public void onServiceContentFile() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.publish_service_first_step_tips));

    }

    @Override
    public void onHomeSuccess(Double datas) {
        // Only an exact 0.0 opens the certification dialog; any other value does nothing.
        if(datas ==0.0){
            setShowCertification();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector request code
        if (data != null && requestCode == 188) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList != null && mediaList.size() > 0) {
                for (LocalMedia media : mediaList) {
                    // The compressed copy is preferred and the original path is the fallback;
                    // media with neither path is skipped.
                    String compressPath = media.getCompressPath();
                    if (!TextUtils.isEmpty(compressPath)) {
                        mPicList.add(compressPath);
                    } else {
                        String path = media.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            mPicList.add(path);
                        }
                    }
                }
                // The whole accumulated list is passed, so pictures from earlier picks stay shown
                // alongside the new ones.
                mAdapter.setPicDatas(mPicList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null)
            mOnSafeClickListener = null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_service_first_step;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
