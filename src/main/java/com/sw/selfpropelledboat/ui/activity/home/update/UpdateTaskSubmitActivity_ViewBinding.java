/*
 * Binds the views of the task-update submit screen to fields of UpdateTaskSubmitActivity through
 * ButterKnife's Unbinder contract. The one-argument constructor resolves the activity's window
 * decor view and delegates to the two-argument one. That constructor looks up each view id under
 * that root and assigns the view to the matching field. unbind() reverses this by nulling every
 * bound field and may succeed only once per binding. Because fields are written directly as
 * target.mX, each of them on the activity cannot be private.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;

public class UpdateTaskSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs and is null afterwards, which is how a repeated
     * unbind is detected.
     */
    private UpdateTaskSubmitActivity target;

    public UpdateTaskSubmitActivity_ViewBinding(UpdateTaskSubmitActivity target) {
        // Uses the whole window's decor view as the lookup root, so every id below must exist
        // somewhere in the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateTaskSubmitActivity_ViewBinding(UpdateTaskSubmitActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field text only names the field in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", RangeSeekBar.class);
        target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
        target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
        target.mTvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
        target.mIvContributionHidingCheck =
                Utils.findRequiredViewAsType(source, R.id.iv_contribution_hiding_check, "field 'mIvContributionHidingCheck'", ImageView.class);
        target.mIvAnonymousPublishCheck =
                Utils.findRequiredViewAsType(source, R.id.iv_anonymous_publish_check, "field 'mIvAnonymousPublishCheck'", ImageView.class);
        target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        target.mTvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mTvDeadLine'", TextView.class);
        target.mTvRmbIcon = Utils.findRequiredViewAsType(source, R.id.tv_rmb_icon, "field 'mTvRmbIcon'", TextView.class);
        target.mIvTicketIcon = Utils.findRequiredViewAsType(source, R.id.iv_ticket_icon, "field 'mIvTicketIcon'", ImageView.class);
        target.mEtTaskMoney = Utils.findRequiredViewAsType(source, R.id.et_task_money, "field 'mEtTaskMoney'", EditText.class);
        target.mTvIncrementTicket = Utils.findRequiredViewAsType(source, R.id.tv_increment_ticket, "field 'mTvIncrementTicket'", TextView.class);
        target.mEtTaskManuscriptNumber =
                Utils.findRequiredViewAsType(source, R.id.et_task_manuscript_number, "field 'mEtTaskManuscriptNumber'", EditText.class);
        target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdateTaskSubmitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the null check above makes any later unbind throw instead
        // of touching the activity again.
        this.target = null;

        target.mToolbar = null;
        target.mSeekBar = null;
        target.mTvRmb = null;
        target.mTvTicket = null;
        target.mTvPreview = null;
        target.mIvContributionHidingCheck = null;
        target.mIvAnonymousPublishCheck = null;
        target.mTvGetHelp = null;
        target.mBtnSubmit = null;
        target.mTvDeadLine = null;
        target.mTvRmbIcon = null;
        target.mIvTicketIcon = null;
        target.mEtTaskMoney = null;
        target.mTvIncrementTicket = null;
        target.mEtTaskManuscriptNumber = null;
        target.mTvAllMoney = null;
        target.mTvTitle = null;
        target.mLlContainer = null;
    }
}
