/*
 * Second and last screen of editing an existing service. It takes the first step's
 * PublishingServiceBean and the loaded ServiceDetailsBean.DataBean from the Intent, shows skill
 * labels in a list, and lets the user preview or submit. The view getters expose what a submit
 * needs: the label ids selected in the adapter, the service id, the form bean and the coordinates
 * captured by a location callback started in initView. onFail and onSkillEmpty make the submit
 * button clickable again, and onPublishSuccess opens a success screen.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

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
import com.sw.selfpropelledboat.adapter.allconllectitem.UpdateServiceLabelAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.contract.IUpdateServiceContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.update.UpdateServiceFinalStepPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.ReturnBondSuccessActivity;
import com.sw.selfpropelledboat.utils.LocationUtil;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateServiceFinalStepActivity extends BaseActivity<UpdateServiceFinalStepPresenter> implements IUpdateServiceContract.IUpdateServiceFinalStepView
{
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
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	UpdateServiceLabelAdapter mAdapter;
	ArrayList<MultiItemEntity> labelEntity = new ArrayList<>();
	/**
	 * Backing list handed to the adapter when it is built. onLabelList replaces its contents in
	 * place instead of swapping the reference, so the adapter keeps showing this same list.
	 */
	ArrayList<LabelBean.SkillSortListBean> list = new ArrayList<>();
	PublishingServiceBean publish;
	ServiceDetailsBean.DataBean data;
	
	private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener()
	{
		@Override
		public void onSafeClick(View v)
		{
			switch (v.getId())
			{
				case R.id.tv_preview:
					mPresenter.preview();
					break;
				// Submit is disabled before the request returns. Only onFail and onSkillEmpty turn
				// it back on, so a successful submit leaves it disabled.
				case R.id.tv_submit:
					//禁用点击按钮，防止按钮重复多次点击
					mTvSubmit.setClickable(false);
					showToast("内容上传中，请稍后。");
					mPresenter.submit();
					break;
				case R.id.tv_get_help:
					HelpListPresenter.startHelpDetails(UpdateServiceFinalStepActivity.this, 45);
					break;
			}
		}
	};
	/**
	 * Written only by mCallBack.onSuccess. They stay 0.0 if the lookup fails or has not answered
	 * by the time the getters are read.
	 */
	private double mLatitude;
	private double mLongitude;
	
	
	@Override
	protected void initView()
	{
		super.initView();
		mTvTitle.setText("修改服务");
		// Runs before the presenter exists. The callback only writes the coordinate fields, so
		// nothing here depends on the presenter.
		getLongitudeAndLatitude();
		// The presenter must be created and attached before examineStatus and mySkill, and before
		// any click can reach mPresenter.
		mPresenter = new UpdateServiceFinalStepPresenter(this);
		mPresenter.attachView(this);
		mPresenter.examineStatus();
		Intent intent = getIntent();
		publish = (PublishingServiceBean) intent.getSerializableExtra("publish");
		data = (ServiceDetailsBean.DataBean) intent.getSerializableExtra("data");
		mToolbar.setNavigationOnClickListener(view -> finish());
		mTvPreview.setOnClickListener(mOnSafeClickListener);
		mTvSubmit.setOnClickListener(mOnSafeClickListener);
		mTvGetHelp.setOnClickListener(mOnSafeClickListener);
		// Requires the "data" extra, because data.getSkill() is read here and getId reads it again
		// later. Without it this line throws.
		mAdapter = new UpdateServiceLabelAdapter(R.layout.item_label_level2, list,data.getSkill());
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mRyLabel.setAdapter(mAdapter);
		mRyLabel.setLayoutManager(manager);
		
		mPresenter.mySkill();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (mOnSafeClickListener != null)
		{
			
			mOnSafeClickListener = null;
		}
		
	}
	
	@Override
	protected int getResLayout()
	{
		return R.layout.activity_publish_service_final_step;
	}
	
	@Override
	public void onHideLoading()
	{
	
	}
	
	@Override
	public void onShowLoading()
	{
	
	}
	
	@Override
	public void onLabelList(List<LabelBean.SkillSortListBean> list)
	{
		// Clear then addAll on the list the adapter was given keeps the adapter bound to the same
		// object.
		this.list.clear();
		this.list.addAll(list);
		mAdapter.selectList();
		mAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onFail(String msg)
	{
		showToast(msg);
		// Re-enabled so the user can retry after a failed request.
		mTvSubmit.setClickable(true);
	}
	
	@Override
	public void onSkillEmpty()
	{
		ToastUtils.getInstance(mContext).showToast("技能标签至少选择一个");
		mTvSubmit.setClickable(true);
	}
	
	@Override
	public void onPublishSuccess(String msg)
	{
		ToastUtils.getInstance(mContext).showToast(msg);
		// Opens the success screen with extra "type" set to 1. This activity stays open on the
		// back stack.
		Intent intent = new Intent(this, ReturnBondSuccessActivity.class);
		intent.putExtra("type",1);
		startActivity(intent);
	}
	
	@Override
	public List<Integer> getLabe()
	{
		// Label ids come straight from the adapter's current selection at the time of the call.
		return mAdapter.selectList();
	}
	
	@Override
	public int getId()
	{
		// Service id taken from the "data" extra, so it follows the same precondition as initView.
		return data.getId();
	}
	
	@Override
	public double getLongitude()
	{
		return this.mLongitude;
	}
	
	@Override
	public double getLatitude()
	{
		return this.mLatitude;
	}
	
	@Override
	public PublishingServiceBean getPublishServiceBen()
	{
		// Returns the bean exactly as it arrived in the "publish" extra. It is null if that extra
		// was absent.
		return publish;
	}
	
	private void getLongitudeAndLatitude()
	{
		//通过LocationUtil获取当前位置
		LocationUtil.getCurrentLocation(mContext, mCallBack);
	}
	
	private LocationUtil.LocationCallBack mCallBack = new LocationUtil.LocationCallBack()
	{
		@Override
		public void onSuccess(Location location)
		{
			mLongitude = location.getLongitude();
			mLatitude = location.getLatitude();
		}
		
		@Override
		public void onFail(String msg)
		{
			
		}
	};
	
}
