/*
 * Looks up the toolbar, amount text, pay button, help link and more icon of
 * IntegrityGuaranteeActivity by id and stores them in its fields. Unbind nulls them and refuses a
 * second call.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class IntegrityGuaranteeActivity_ViewBinding implements Unbinder {
    private IntegrityGuaranteeActivity target;

    public IntegrityGuaranteeActivity_ViewBinding(IntegrityGuaranteeActivity target) {
        // Searches the activity's decor view, which covers its whole window.
        this(target, target.getWindow().getDecorView());
    }

    public IntegrityGuaranteeActivity_ViewBinding(IntegrityGuaranteeActivity target, View source) {
        this.target = target;

        // A lookup throws if the id is missing from the layout or the view is not of the given
        // class, for example if btn_to_pay were not a Button.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mBtnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'mBtnToPay'", Button.class);
        target.mTvAboutMore = Utils.findRequiredViewAsType(source, R.id.tv_about_more, "field 'mTvAboutMore'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntegrityGuaranteeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so unbind works exactly once.
        this.target = null;

        target.mToolBar = null;
        target.mTvMoney = null;
        target.mBtnToPay = null;
        target.mTvAboutMore = null;
        target.mIvMore = null;
    }
}
