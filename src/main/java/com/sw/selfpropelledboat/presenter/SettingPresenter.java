/*
 * Backs the settings screen: showing and clearing the cache, dialing customer service, a version
 * dialog, logout, and asking the server whether the user has a password. Each dialog is created on
 * first use, kept in a field and reused on later calls, so its button listeners are wired only
 * once. The cache size comes from ClearCacheManager. Clearing goes through a confirmation dialog
 * whose positive button clears, dismisses and then re-reads the size, so the view shows the new
 * total. Logout returns to the login screen and removes the stored token.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ISettingContract;
import com.sw.selfpropelledboat.model.SettingModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.SettingActivity;
import com.sw.selfpropelledboat.ui.widget.ClearCacheDialog;
import com.sw.selfpropelledboat.ui.widget.NewestVersionDialog;
import com.sw.selfpropelledboat.ui.widget.QuitDialog;
import com.sw.selfpropelledboat.ui.widget.UpdateVersionDialog;
import com.sw.selfpropelledboat.utils.ActivityUtils;
import com.sw.selfpropelledboat.utils.ClearCacheManager;
import com.sw.selfpropelledboat.utils.ScreenUtils;

public class SettingPresenter extends BasePresenter<ISettingContract.ISettingView> implements ISettingContract.ISettingPresenter {

    private SettingActivity mActivity;
    private SettingModel mModel;
    private ClearCacheDialog mClearCacheDialog;
    private QuitDialog mQuitDialog;
    private NewestVersionDialog mNewestVersionDialog;
    private UpdateVersionDialog mUpdateVersionDialog;

    public SettingPresenter(SettingActivity activity) {
        mActivity = activity;
        mModel = new SettingModel();
    }

    @Override
    public void getTotalCache() {
        // This default is shown when reading the size throws, so the view still receives a value.
        String cacheSize = "0.0B";
        try {
            cacheSize = ClearCacheManager.getTotalCacheSize(mActivity);
            mView.setTotalCacheSize(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            mView.setTotalCacheSize(cacheSize);
        }
    }

    @Override
    public void clearCache() {
        // The flag stays false if the size lookup throws. A failed lookup therefore falls through
        // to the confirmation dialog, not to the already-clean callback.
        boolean isNoCache = false;
        try {
            String cacheSize = ClearCacheManager.getTotalCacheSize(mActivity);
            // Any size text that begins with "0.0", such as the "0.0B" default in getTotalCache,
            // counts as having no cache.
            if (cacheSize.startsWith("0.0")) {
                isNoCache = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isNoCache) {
            mView.onBoatCleanUp();
        } else {
            if (mClearCacheDialog == null) {
                mClearCacheDialog = new ClearCacheDialog(mActivity);
                WindowManager.LayoutParams layoutParams = mClearCacheDialog.getWindow().getAttributes();
                // Sets the dialog window to 90% of the screen width, e.g. 1080 px * 0.9 = 972 px.
                // This runs only when the dialog is first created, because the same instance is
                // reused.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth(mActivity) * 0.9);
                mClearCacheDialog.getWindow().setAttributes(layoutParams);
                mClearCacheDialog.setClearCacheListener(new ClearCacheDialog.IClearCacheListener() {
                    @Override
                    public void positiveClick() {
                        ClearCacheManager.clearAllCache(mActivity);
                        mClearCacheDialog.dismiss();
                        // Re-reads the size after clearing so the displayed total matches the
                        // emptied cache.
                        getTotalCache();
                    }

                    @Override
                    public void negativeClick() {
                        mClearCacheDialog.dismiss();
                    }
                });
            }
            mClearCacheDialog.show();
        }
    }

    @Override
    public void contactCustomerService() {
        String phone = mView.getCustomerServicePhone();
        // A null or empty phone number does nothing.
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in but does
            // not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("%s%s", "tel:", phone)));
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void checkVersion() {
        // Always shows the newest-version dialog. No version request is made here.
        showNewestVersion();
    }

    @Override
    public void quit() {
        if (mQuitDialog == null) {
            mQuitDialog = new QuitDialog(mActivity);
            mQuitDialog.setDeleteDialogListener(new QuitDialog.DeleteDialogListener() {
                @Override
                public void positiveClick() {
                    mQuitDialog.dismiss();
                    // restartLogin runs before the token is removed from shared preferences.
                    // SplashPresenter treats an empty KEY_USER_TOKEN as logged out.
                    ActivityUtils.getInstance().restartLogin(mActivity);
                    SPUtils.remove(mActivity, "KEY_USER_TOKEN");
                }

                @Override
                public void negativeClick() {
                    mQuitDialog.dismiss();
                }
            });
        }
        mQuitDialog.show();
    }

    @Override
    public void requestHasPassword() {
        mModel.requestHasPassword()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        // The server answers with a number, read as a double. A value of 1 reports
                        // true, and any other value, such as 0, reports false.
                        double data = (double) baseBean.getData();
                        if (data == 1) {
                            mView.onHasPassword(true);
                        }else {
                            mView.onHasPassword(false);
                        }
                    }else {
                        // A non-200 status passes the server message to the view instead of a
                        // true/false answer.
                        mView.onFailure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    /**
     * 当前最新版本
     */
    private void showNewestVersion() {
        // Built once with a listener that only dismisses it. Later calls reuse the same instance.
        if (mNewestVersionDialog == null) {
            mNewestVersionDialog = new NewestVersionDialog(mActivity);
            mNewestVersionDialog.setOnCertainClickListener(() -> mNewestVersionDialog.dismiss());
        }
        mNewestVersionDialog.show();
    }

    /**
     * 有新版本可更新
     */
    private void showUpdateVersion() {
        // Built once and reused like the other dialogs. The negative button dismisses it.
        if (mUpdateVersionDialog == null) {
            mUpdateVersionDialog = new UpdateVersionDialog(mActivity);
            mUpdateVersionDialog.setOnUpdateVersionClickListener(new UpdateVersionDialog.IUpdateVersionListener() {
                @Override
                public void positiveClick() {
                }

                @Override
                public void negativeClick() {
                    mUpdateVersionDialog.dismiss();
                }
            });
        }
        mUpdateVersionDialog.show();
    }
}
