/*
 * A settings screen that turns taps on its rows into either a direct screen launch or a request to
 * SettingPresenter, which answers through the ISettingView callbacks. initView builds and attaches
 * the presenter before wiring listeners, and initData asks it for the cache size shown in
 * mTvCacheData. The pay-password row works in two steps: requestHasPassword is answered through
 * onHasPassword, which opens the password screen in the matching mode. Clearing the cache, the
 * version check, contacting customer service and logging out are left to the presenter.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.ISettingContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.SettingPresenter;
import com.sw.selfpropelledboat.ui.activity.CommonActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingContract.ISettingView {

    @BindView(R.id.rl_pay_password_setting)
    RelativeLayout mRlPayPasswordSetting;
    @BindView(R.id.rl_crew_legalize)
    RelativeLayout mRlCrewLegalize;
    @BindView(R.id.rl_push_notification_setting)
    RelativeLayout mRlPushNotificationSetting;
    @BindView(R.id.tv_cache_data)
    TextView mTvCacheData;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.rl_version_update)
    RelativeLayout mRlVersionUpdate;
    @BindView(R.id.rl_help_and_feedback)
    RelativeLayout mRlHelpAndFeedback;
    @BindView(R.id.rl_about_app)
    RelativeLayout mRlAboutApp;
    @BindView(R.id.rl_contact_customer_service)
    RelativeLayout mRlContactCustomerService;
    @BindView(R.id.tv_login_out)
    TextView mTvLoginOut;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_customer_service_phone)
    TextView mTvCustomerServicePhone;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout mRlPrivacyPolicy;

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached before initListener registers any click handler
        // that calls mPresenter.
        mPresenter = new SettingPresenter(this);
        mPresenter.attachView(this);
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the presenter for the total cache size; setTotalCacheSize is the view method that
        // puts such a value into mTvCacheData.
        mPresenter.getTotalCache();
    }

    private void initListener() {
        // All the rows and the logout text share one listener, while the toolbar's navigation
        // button just closes the screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
        mRlPayPasswordSetting.setOnClickListener(mOnSafeClickListener);
        mRlCrewLegalize.setOnClickListener(mOnSafeClickListener);
        mRlPushNotificationSetting.setOnClickListener(mOnSafeClickListener);
        mRlClearCache.setOnClickListener(mOnSafeClickListener);
        mRlVersionUpdate.setOnClickListener(mOnSafeClickListener);
        mRlHelpAndFeedback.setOnClickListener(mOnSafeClickListener);
        mRlAboutApp.setOnClickListener(mOnSafeClickListener);
        mRlContactCustomerService.setOnClickListener(mOnSafeClickListener);
        mTvLoginOut.setOnClickListener(mOnSafeClickListener);
        mRlPrivacyPolicy.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    /**
     * The string is shown unchanged, so any unit or formatting comes from the caller.
     */
    @Override
    public void setTotalCacheSize(String totalCacheSize) {
        mTvCacheData.setText(totalCacheSize);
    }

    /**
     * Reads the number shown on screen, trimmed of surrounding spaces, and hands it to callers
     * through the view contract.
     */
    @Override
    public String getCustomerServicePhone() {
        return mTvCustomerServicePhone.getText().toString().trim();
    }

    @Override
    public void onBoatCleanUp() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.boat_clean_up));
    }

    /**
     * If a password exists, the screen gets EXTRA_KEY_TYPE_INPUT_PASSWORD = 3. If not, no extra is
     * added and PayPasswordSettingActivity falls back on its own default for that key.
     */
    @Override
    public void onHasPassword(boolean hasPassword) {
        Intent intent = new Intent(mContext, PayPasswordSettingActivity.class);
        if (hasPassword) {
            intent.putExtra("EXTRA_KEY_TYPE_INPUT_PASSWORD", 3);
        }
        startActivity(intent);
    }

    @Override
    public void onFailure(String throwable) {
        ToastUtils.getInstance(mContext).showToast(throwable);
    }

    /**
     * This field is declared after the methods that use it, but an instance field is initialized
     * when the activity object is constructed, so it is already set when initListener runs.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.rl_pay_password_setting: //支付密码设置
                    // The screen is not opened here; onHasPassword opens it once the presenter
                    // reports whether a password exists.
                    mPresenter.requestHasPassword();
                    break;
                case R.id.rl_crew_legalize: //船员认证
                    intent = new Intent(mContext, CrewCertificationActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rl_push_notification_setting: //App推送通知设置
                    intent = new Intent(mContext, PushNotificationSettingActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rl_clear_cache: //清除缓存
                    mPresenter.clearCache();
                    break;
                case R.id.rl_version_update: //版本更新
                    mPresenter.checkVersion();
                    break;
                case R.id.rl_help_and_feedback: //帮助与反馈
                    intent = new Intent(mContext, HelpCenterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rl_privacy_policy://隐私协议
                    intent = new Intent(mContext, CommonActivity.class);
                    intent.putExtra("EXTRA_KEY_COMMON_TYPE", 2);
                    startActivity(intent);
                    break;
                case R.id.rl_about_app: //关于我们
                    // Uses the static helper with help item 18 instead of the presenter instance,
                    // so this case needs nothing from mPresenter.
                    HelpListPresenter.startHelpDetails(SettingActivity.this, 18);
                    break;
                case R.id.rl_contact_customer_service: //联系客服
                    mPresenter.contactCustomerService();
                    break;
                case R.id.tv_login_out: //退出登录
                    mPresenter.quit();
                    break;
                default:
                    break;
            }
        }
    };
}
