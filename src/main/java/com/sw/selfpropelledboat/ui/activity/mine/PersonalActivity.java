/*
 * Collects a real-name verification: a name, an ID number and three photo paths held in PicString.
 * Tapping one of the three image slots records which slot it is (type 1 to 3) and asks the
 * presenter to select a photo. The result comes back to onActivityResult, which shows the image
 * and stores its path at index type minus one. Submit hands control to the presenter, which reads
 * the data back through getName, getidNumber and getfigure and answers through the uploading and
 * validation callbacks.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IPersonalContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PersonalPresenter;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

/**
 * 个人实名认证页
 */
public class PersonalActivity extends BaseActivity<PersonalPresenter> implements IPersonalContract.IPersonalView {

	@BindView(R.id.tool_bar)
	Toolbar mToolBar;
	@BindView(R.id.tv_submit)
	TextView mTvSubmit;
	@BindView(R.id.tv_individual)
	TextView mTvIndividual;
	//真实姓名
	@BindView(R.id.et_name)
	EditText mEtName;

	//身份证号
	@BindView(R.id.et_card)
	EditText mEtCard;
	@BindView(R.id.iv_positve)
	ImageView mIvPositve;
	@BindView(R.id.iv_backside)
	ImageView mIvBackside;
	@BindView(R.id.iv_add_mime)
	ImageView mIvAddMime;

	/**
	 * Slot of the pending photo pick: 0 before any tap, then 1 front, 2 back, 3 hand-held; it
	 * stays set, so each result lands in the last tapped slot.
	 */
	private int type=0;
	/**
	 * Paths by slot index 0 to 2; an entry stays null until a photo is chosen for it, and
	 * getfigure returns this same array.
	 */
	private String[] PicString=new String[3];
	@Override
	protected int getResLayout() {
		return R.layout.activity_personal;
	}

	@Override
	protected void initView() {
		super.initView();
		mPresenter=new PersonalPresenter(this);
		mPresenter.attachView(this);
		mToolBar.setNavigationOnClickListener(view -> finish());
		initListener();
	}

	private void initListener(){
		mIvAddMime.setOnClickListener(mOnSafeClickListener);
		mIvBackside.setOnClickListener(mOnSafeClickListener);
		mIvPositve.setOnClickListener(mOnSafeClickListener);
		mTvSubmit.setOnClickListener(mOnSafeClickListener);
		mTvIndividual.setOnClickListener(mOnSafeClickListener);
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	public void uploadingSuccess() {
		// Only opens the submitted screen; this page is not finished and stays in the back stack.
		startActivity(new Intent(PersonalActivity.this, CertificationSubmittedActivity.class));
	}

	@Override
	public void uploadingFailure(String msg) {
		ToastUtils.getInstance(mContext).showToast(msg);
	}

	@Override
	public void onZiduanEmpty(String msg) {
		ToastUtils.getInstance(mContext).showToast(msg);
	}

	@Override
	public void onspecification(String msg) {
		ToastUtils.getInstance(mContext).showToast(msg);
	}

	@Override
	public void onShowLoading() {

	}

	@Override
	public void onHideLoading() {

	}

	@Override
	public String getName() {
		return mEtName.getText().toString();
	}

	@Override
	public String getidNumber() {
		return mEtCard.getText().toString();
	}

	@Override
	public String[] getfigure() {
		return PicString;
	}

	/**
	 * 按钮点击处理事件
	 */
	private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
		@Override
		public void onSafeClick(View v) {
			switch (v.getId()) {
				case R.id.iv_positve://身份证正面
					type=1;
					mPresenter.selectPhoto();
					break;
				case R.id.iv_backside://身份证反面
					type=2;
					mPresenter.selectPhoto();
					break;
				case R.id.iv_add_mime://手持身份证
					type=3;
					mPresenter.selectPhoto();
					break;
				case R.id.tv_submit://提交
					mPresenter.submit();
					break;
				case R.id.tv_individual://查看帮助详情
					HelpListPresenter.startHelpDetails(PersonalActivity.this, 64);
					break;
				default:
					break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data or from another request are ignored; with type still 0 the switch
		// below stores nothing.
		if (data != null) {
			if (requestCode == PictureConfig.CHOOSE_REQUEST) {
				// 图片选择
				List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
				if (selectList != null && selectList.size() > 0) {
					// Every selected item goes to the same slot, so when several come back the
					// last one wins.
					for (LocalMedia localMedia : selectList) {
						String compressPath = localMedia.getCompressPath();
						// The compressed file is preferred; the original path is used only when
						// there is no compressed path, and an item with neither is skipped.
						if (!TextUtils.isEmpty(compressPath)) {
							switch (type) {
								case 1:
									setImagePic(compressPath, mIvPositve, 0);
									break;
								case 2:
									setImagePic(compressPath, mIvBackside, 1);
									break;
								case 3:
									setImagePic(compressPath, mIvAddMime, 2);
									break;
							}
						} else {
							String path = localMedia.getPath();
							if (!TextUtils.isEmpty(path)) {
								switch (type) {
									case 1:
										setImagePic(path, mIvPositve, 0);
										break;
									case 2:
										setImagePic(path, mIvBackside, 1);
										break;
									case 3:
										setImagePic(path, mIvAddMime, 2);
										break;
								}
							}
						}
					}
				}
			}
		}
	}

	private void setImagePic(String Path, ImageView imageView, int i) {
		//显示图片并记录路径
		GlideUtils.getInstance().loadImg(Path, imageView);
		PicString[i] = Path;
	}
	/**
	 * Cuts text longer than max back to its first max characters and puts the cursor at the end,
	 * e.g. with max 18, pasting 20 characters keeps 18. setText fires this watcher again, but the
	 * text is then no longer than max, so it stops.
	 */
	private void setMaxLength(EditText editText,int max){
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String editable = s.toString();
				if (s.length()>max){
					String str = editable.substring(0,max);
					editText.setText(str);
					editText.requestFocus();
					editText.setSelection(editText.getText().length());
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
		if(mOnSafeClickListener!=null){
			mOnSafeClickListener=null;
		}
	}

}
