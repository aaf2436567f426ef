/*
 * Runs a multi-step flow for setting or changing the payment password. Each step is a new
 * PayPasswordSettingActivity launched with the step type in EXTRA_KEY_TYPE_INPUT_PASSWORD, and
 * next() reads the current step from the view. A new password is MD5-hashed and carried to a
 * confirm step in EXTRA_KEY_PASSWORD, and the confirm step compares hashes before sending the
 * request. The change path first verifies the old password on the server before it opens the
 * new-password step.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IPayPasswordSettingContract;
import com.sw.selfpropelledboat.model.PayPasswordModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.PayPasswordSettingActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PayPasswordSettingSuccessActivity;
import com.sw.selfpropelledboat.utils.MD5Utils;

public class PayPasswordSettingPresenter extends BasePresenter<IPayPasswordSettingContract.IPayPasswordSettingView> implements IPayPasswordSettingContract.IPayPasswordSettingPresenter {

	/**
	 * 输入新密码
	 */
	private static final int TYPE_INPUT_PASSWORD = 0x01;
	/**
	 * 再次输入新密码
	 */
	private static final int TYPE_AGAIN_INPUT_PASSWORD = 0x02;
	/**
	 * 输入旧密码
	 */
	private static final int TYPE_INPUT_OLD_PASSWORD = 0x03;

	/**
	 * The new-password step reached after the old password is verified; next() handles it the same
	 * way as TYPE_INPUT_PASSWORD.
	 */
	private static final int TYPE_INPUT_NEW_PASSWORD = 0x04;

	/**
	 * Activities are started from this context with FLAG_ACTIVITY_NEW_TASK, which Android requires
	 * when the context is not an Activity.
	 */
	private Context mContext;
	private PayPasswordModel mModel;

	public PayPasswordSettingPresenter(Context context) {
		mContext = context;
		this.mModel = new PayPasswordModel();
	}

	@Override
	public void next() {
		// A type that matches none of the four constants falls through every branch, and nothing
		// happens.
		int type = mView.getType();
		if (type == TYPE_INPUT_PASSWORD) {
			String password = mView.getPassword();
			String md5Password = MD5Utils.getMD5Standard(password);
			Intent intent = new Intent(mContext, PayPasswordSettingActivity.class);
			intent.putExtra("EXTRA_KEY_TYPE_INPUT_PASSWORD", TYPE_AGAIN_INPUT_PASSWORD);
			intent.putExtra("EXTRA_KEY_PASSWORD", md5Password);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} else if (type == TYPE_AGAIN_INPUT_PASSWORD) {
			String md5Password = mView.getLastPassword();
			String password = mView.getPassword();
			String md5Password2 = MD5Utils.getMD5Standard(password);

			// The hash of the second entry is compared with the hash carried from the first step;
			// for example, entries "1234" and "1243" give different hashes, so onPasswordNotSame
			// is called and no request is sent.
			if (md5Password2.equals(md5Password)) {
				// 设置支付密码
				requestSetingPassword();
			} else {
				mView.onPasswordNotSame();
			}

		} else if (type == TYPE_INPUT_OLD_PASSWORD) {
			String password = mView.getPassword();
			requetsVerifyPassword(password);

		} else if (type == TYPE_INPUT_NEW_PASSWORD) {
			String password = mView.getPassword();
			String md5Password = MD5Utils.getMD5Standard(password);
			Intent intent = new Intent(mContext, PayPasswordSettingActivity.class);
			intent.putExtra("EXTRA_KEY_TYPE_INPUT_PASSWORD", TYPE_AGAIN_INPUT_PASSWORD);
			intent.putExtra("EXTRA_KEY_PASSWORD", md5Password);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
	}

	private void requestSetingPassword() {
		String password = mView.getPassword();

		// The value sent is the view's current entry from getPassword, not the hash carried
		// between steps.
		mModel.settingPassword(password)
				.compose(RxScheduler.obsIoMain())
				.as(mView.bindAutoDispose())
				.subscribe(bean -> {

					if (bean.getStatus() == 200) {
						// On success a flag is stored in shared preferences, the success screen is
						// opened and the current screen is finished.
						SPUtils.put(mContext, "WHETHER_KEY_PASSWORD", 2457);
						Intent intent = new Intent(mContext, PayPasswordSettingSuccessActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						mView.onFinish();
					} else {
						mView.onFailure(bean.getMsg());
					}

				}, e -> {
					mView.onServerError(e);
				});
	}

	void requetsVerifyPassword(String password) {

		// The old password is sent as entered; only status 200 moves the flow to the new-password
		// step, and that step gets no password extra.
		mModel.requetsVerifyPassword(password)
				.compose(RxScheduler.obsIoMain())
				.as(mView.bindAutoDispose())
				.subscribe(bean -> {
					if (bean.getStatus() == 200) {
						Intent intent = new Intent(mContext, PayPasswordSettingActivity.class);
						intent.putExtra("EXTRA_KEY_TYPE_INPUT_PASSWORD", TYPE_INPUT_NEW_PASSWORD);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					} else {
						mView.onFailure(bean.getMsg());
					}

				}, e -> mView.onServerError(e));

	}
}
