/*
 * Runs the final step of publishing a service: it shows the user's skill labels for selection,
 * records the device location, and passes the service data from the earlier step to the presenter
 * for preview or submission. initView starts a location request, creates and attaches the
 * presenter, asks it to examine status and load skills, and reads the PublishingServiceBean passed
 * in the "publish" extra. The getters expose the selected labels, coordinates and bean through the
 * view interface. Results come back through onLabelList, onSkillEmpty, onFail, onHideLoading and
 * onPublishSuccess.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.allconllectitem.ServiceLabelAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.contract.IPublishServiceContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PublishServiceFinalStepPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.ReturnBondSuccessActivity;
import com.sw.selfpropelledboat.utils.LocationUtil;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishServiceFinalStepActivity extends BaseActivity<PublishServiceFinalStepPresenter> implements IPublishServiceContract.IPublishServiceFinalStepView {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.ry_label)
    RecyclerView mRyLabel;
    @BindView(R.id.tv_get_help)
    TextView mTvGetHelp;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    ServiceLabelAdapter mAdapter;
    ArrayList<MultiItemEntity> labelEntity = new ArrayList<>();
    /**
     * Backing list of skill labels; onLabelList refills this same object in place because it was
     * handed to the adapter in initView.
     */
    ArrayList<LabelBean.SkillSortListBean> list = new ArrayList<>();
    /**
     * Service data from the earlier step, read from the "publish" extra; it is null if the extra
     * is absent.
     */
    PublishingServiceBean publish;
    /**
     * 经    度
     */
    private double mLongitude;
    /**
     * 纬    度
     */
    private double mLatitude;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_get_help:
                    HelpListPresenter.startHelpDetails(PublishServiceFinalStepActivity.this,
                            45);
                    break;
                case R.id.tv_preview:
                    mPresenter.preview();
                    break;
                case R.id.tv_submit:
                    // Submit is disabled as soon as it is sent, so repeated taps don't send again.
                    // onFail and the input checks turn it back on.
                    mTvSubmit.setClickable(false);
                    showToast("内容上传中，请稍后。");
                    mPresenter.submit();
                    break;
            }
        }
    };

    private LocationUtil.LocationCallBack mCallBack = new LocationUtil.LocationCallBack() {
        @Override
        public void onSuccess(Location location) {
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();
        }

        // A failure leaves the coordinates at their previous values, which are 0.0 if no fix was
        // ever received.
        @Override
        public void onFail(String error) {

        }
    };

    @Override
    protected void initView() {
        super.initView();
       // Location is requested before the presenter exists; the callback only writes the two
       // fields, so it does not depend on the presenter.
       getLongitudeAndLatitude();
        // The presenter is created and attached before any presenter call below.
        mPresenter = new PublishServiceFinalStepPresenter(this);
        mPresenter.attachView(this);
        mPresenter.examineStatus();
        publish = (PublishingServiceBean) getIntent().getSerializableExtra("publish");
        mToolbar.setNavigationOnClickListener(view -> finish());
        mTvPreview.setOnClickListener(mOnSafeClickListener);
        mTvPreview.setOnClickListener(mOnSafeClickListener);
        mTvGetHelp.setOnClickListener(mOnSafeClickListener);
        mTvSubmit.setOnClickListener(mOnSafeClickListener);
        // The adapter is built over list, which is still empty here and is filled when onLabelList
        // arrives.
        mAdapter = new ServiceLabelAdapter(R.layout.item_label_level2, list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRyLabel.setAdapter(mAdapter);
        mRyLabel.setLayoutManager(mLinearLayoutManager);
        mPresenter.mySkill();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null)
            mOnSafeClickListener = null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_service_final_step;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onLabelList(List<LabelBean.SkillSortListBean> data) {
        list.clear();
        list.addAll(data);
        // A full refresh is used because the new label list can differ in size from the old one.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
        // Re-enables submit so the user can retry after reading the error.
        mTvSubmit.setClickable(true);

    }

    @Override
    public void onHideLoading() {
        // submit stopped before sending (not certified), so 发布 takes taps again
        mTvSubmit.setClickable(true);
    }

    @Override
    public void onSkillEmpty() {
        // Shown when no skill label is selected; submit is re-enabled so the user can choose one
        // and try again.
        ToastUtils.getInstance(mContext).showToast("技能标签至少选择一个");
        mTvSubmit.setClickable(true);
    }

    @Override
    public void onPublishSuccess(String msg) {
        // Only an exact match of this success text shows the toast and opens the success screen
        // with type 1. Any other message is ignored, and submit stays unclickable.
        if (msg.equals("发布服务成功")) {
            ToastUtils.getInstance(mContext).showToast(msg);
            Intent intent = new Intent(this, ReturnBondSuccessActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public List<Integer> getLabe() {
        // The selection is kept by the adapter, not by this activity; this returns whatever list
        // the adapter builds.
        return mAdapter.selectList();
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public PublishingServiceBean getPublishServiceBen() {
        return publish;
    }

    /**
     * 获取经纬度
     */
    private void getLongitudeAndLatitude() {
        // Results arrive through mCallBack, which writes mLongitude and mLatitude.
        LocationUtil.getCurrentLocation(mContext, mCallBack);
    }
}
