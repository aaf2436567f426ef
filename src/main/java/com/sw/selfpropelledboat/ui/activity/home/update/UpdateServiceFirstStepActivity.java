/*
 * First screen of editing an existing service. It loads the service named by the "id" extra, fills
 * the title, content and picture grid from it, and lets the user add or delete pictures up to nine
 * in total. mPicList is the one picture list: images from the loaded details are added with flag
 * 1, newly picked photos with flag 0, and the adapter receives it through setPicDatas. Next goes
 * to the presenter, which can read the form through the getters. The three toast callbacks show
 * the matching hint string. mData stays null until the details arrive.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.UpdatePicAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.PicListBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.contract.IUpdateServiceFirstStepContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.update.UpdateServiceFirstStepPresenter;
import com.sw.selfpropelledboat.utils.TextInputRestrict;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UpdateServiceFirstStepActivity extends BaseActivity<UpdateServiceFirstStepPresenter> implements UpdatePicAdapter.IFeedBackLimitNinePicListener, IUpdateServiceFirstStepContract.IUpdateServiceFirstStepView {
	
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
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	//图片上限
	private static final int PIC_COUNT = 9;
	/**
	 * Counts existing and new pictures together; PIC_COUNT bounds this size, not only the new
	 * picks.
	 */
	private List<PicListBean> mPicList = new ArrayList<>();
	private UpdatePicAdapter mAdapter;
	/**
	 * Set in onDetailsSuccess and handed out by getDataBean. It is null until a non-null details
	 * result arrives.
	 */
	ServiceDetailsBean.DataBean mData;
	
	private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
		@Override
		public void onSafeClick(View v) {
			switch (v.getId()) {
				case R.id.tv_next:
					mPresenter.next();
					break;
				case R.id.tv_get_help:
					HelpListPresenter.startHelpDetails(UpdateServiceFirstStepActivity.this, 45);
					break;
			}
		}
	};
	
	@Override
	protected void initView() {
		super.initView();
		mTvTitle.setText("修改服务");
		// Created and attached before serviceDetails is called and before any click can reach
		// mPresenter.
		mPresenter = new UpdateServiceFirstStepPresenter(this);
		mPresenter.attachView(this);
		// Read as a string extra and passed on as is; a missing extra gives null.
		String id = getIntent().getStringExtra("id");
		mPresenter.serviceDetails(id);
		mToolbar.setNavigationOnClickListener(view -> finish());
		mTvNext.setOnClickListener(mOnSafeClickListener);
		mTvGetHelp.setOnClickListener(mOnSafeClickListener);
		mAdapter = new UpdatePicAdapter(mContext);
		// Four picture cells per row.
		mRvPic.setLayoutManager(new GridLayoutManager(mContext, 4));
		mRvPic.setAdapter(mAdapter);
		mAdapter.setOnFeedBackPicListener(this);
		//限制多行文本输入框最多输入2000字符
		mEtServiceContent.setFilters(TextInputRestrict.onFilters(2000));
	}
	
	@Override
	protected void startActivity(Class clazz) {
		super.startActivity(clazz);
	}
	
	@Override
	protected int getResLayout() {
		return R.layout.activity_publish_service_first_step;
	}
	
	@Override
	public void onAddPic() {
		// Asks only for the slots left. Example: with 3 pictures listed the picker gets 9 - 3 = 6;
		// at 9 it gets 0.
		mPresenter.selectPhoto(PIC_COUNT - mPicList.size());
	}
	
	@Override
	public void onDeletePic(int position) {
		mPicList.remove(position);
		mAdapter.notifyDataSetChanged();
	}
	
	@Override
	public String getServiceTitle() {
		// Trimmed, so a title of only spaces comes back as an empty string.
		return mEtServiceTitle.getText().toString().trim();
	}
	
	@Override
	public String getServiceContent() {
		return mEtServiceContent.getText().toString().trim();
	}
	
	@Override
	public List<PicListBean> getServiceList() {
		// Returns the live list, not a copy, so changes made by a caller show up here and in
		// onAddPic's count.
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
	public ServiceDetailsBean.DataBean getDataBean() {
		return mData;
	}
	
	@Override
	public void onDetailsSuccess(ServiceDetailsBean.DataBean data) {
		// A null result leaves the form and mData untouched.
		if (data != null) {
			mEtServiceContent.setText(data.getContent());
			mEtServiceTitle.setText(data.getTitle());
			mData = data;
			String image = data.getImage();
			// image holds a JSON array of strings, and the TypeToken gives Gson the
			// ArrayList<String> type. A null or empty string parses to null, which the loop
			// condition handles. For example ["a.jpg","b.jpg"] adds two entries with flag 1.
			Type type = new TypeToken<ArrayList<String>>() {
			}.getType();
			List<String> list = new Gson().fromJson(image, type);
			// Appends without clearing mPicList, so any entries already present stay ahead of
			// these.
			for (int i = 0; list != null && i < list.size(); i++) {
				mPicList.add(new PicListBean(list.get(i), 1));
			}
			//刷新图片列表
			mAdapter.setPicDatas(mPicList);
			mAdapter.notifyDataSetChanged();
			
		}
		
	}
	
	@Override
	public void onFailure(String msg) {
	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result Intent is ignored, so returning from the picker without one changes
		// nothing.
		if (data != null) {
			// 188：图片选择的请求码
			if (requestCode == 188) {
				List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
				if (mLocalMedia != null && mLocalMedia.size() > 0) {
					for (LocalMedia medie : mLocalMedia) {
						//本地相册图片压缩过，直接取压缩图片的地址
						String picString = medie.getCompressPath();
						if (!TextUtils.isEmpty(picString)) {
							mPicList.add(new PicListBean(picString, 0));
						} else {
							// Falls back to the original path when there is no compressed one. An
							// item with neither path is dropped.
							if (!TextUtils.isEmpty(medie.getPath())) {
								mPicList.add(new PicListBean(medie.getPath(), 0));
							}
						}
					}
					// Hands the grown list to the adapter after all picked items are added.
					mAdapter.setPicDatas(mPicList);
				}
			}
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
	public void onShowLoading() {
	
	}
	
	@Override
	public void onHideLoading() {
	
	}
	
	
}
