/*
 * Binds MyWalletActivity's nine annotated view fields by id under a root view, and clears all of
 * them on unbind. Every lookup goes through findRequiredViewAsType, which fails with the quoted
 * field description when a view is missing or is not of the expected type, so the layout must
 * contain all nine ids. The single-argument constructor uses the window's decor view as the root.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

/**
 * @ Describe 我的钱包页面ViewBinding
 */

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Delegates with the decor view, so ids anywhere in the activity window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mTvAboutTicket = Utils.findRequiredViewAsType(source, R.id.tv_about_ticket, "field 'mTvAboutTicket'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvTicketMoney = Utils.findRequiredViewAsType(source, R.id.tv_ticket_money, "field 'mTvTicketMoney'", TextView.class);
        target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
        target.mBtnMoneyFilter = Utils.findRequiredViewAsType(source, R.id.btn_money_filter, "field 'mBtnMoneyFilter'", Button.class);
        target.mBtnMoneyReset = Utils.findRequiredViewAsType(source, R.id.btn_money_reset, "field 'mBtnMoneyReset'", Button.class);
        target.mBtnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mBtnFilter'", Button.class);
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // Only the first unbind succeeds; target is cleared right after this check, and the local
        // copy is used to null each field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTvSubmit = null;
        target.mTvAboutTicket = null;
        target.mTvMoney = null;
        target.mTvTicketMoney = null;
        target.mBtnReset = null;
        target.mBtnMoneyFilter = null;
        target.mBtnMoneyReset = null;
        target.mBtnFilter = null;
    }
}
