/*
 * Looks up each view that PublishTaskSubmitActivity marks with BindView inside a root view and
 * assigns it to the matching field. unbind later clears those fields. The activity is held only
 * from construction until unbind, and unbinding is allowed once.
 */
package com.sw.selfpropelledboat.ui.activity.home;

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

public class PublishTaskSubmitActivity_ViewBinding implements Unbinder {
    private PublishTaskSubmitActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public PublishTaskSubmitActivity_ViewBinding(PublishTaskSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishTaskSubmitActivity_ViewBinding(PublishTaskSubmitActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all seventeen ids. The quoted field name is used in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", androidx.appcompat.widget.Toolbar.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", RangeSeekBar.class);
        target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
        target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
        target.mTvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
        target.mIvContributionHidingCheck = Utils.findRequiredViewAsType(source, R.id.iv_contribution_hiding_check, "field 'mIvContributionHidingCheck'", ImageView.class);
        target.mIvAnonymousPublishCheck = Utils.findRequiredViewAsType(source, R.id.iv_anonymous_publish_check, "field 'mIvAnonymousPublishCheck'", ImageView.class);
        target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        target.mTvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mTvDeadLine'", TextView.class);
        target.mTvRmbIcon = Utils.findRequiredViewAsType(source, R.id.tv_rmb_icon, "field 'mTvRmbIcon'", TextView.class);
        target.mIvTicketIcon = Utils.findRequiredViewAsType(source, R.id.iv_ticket_icon, "field 'mIvTicketIcon'", ImageView.class);
        target.mEtTaskMoney = Utils.findRequiredViewAsType(source, R.id.et_task_money, "field 'mEtTaskMoney'", EditText.class);
        target.mTvIncrementTicket = Utils.findRequiredViewAsType(source, R.id.tv_increment_ticket,
                "field 'mTvIncrementTicket'", TextView.class);
        target.mEtTaskManuscriptNumber = Utils.findRequiredViewAsType(source, R.id.et_task_manuscript_number,
                "field 'mEtTaskManuscriptNumber'", EditText.class);
        target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PublishTaskSubmitActivity target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first so the binding no longer holds the activity. The fields
        // are then nulled so the activity stops holding its views.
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
        target.mLlContainer = null;
    }
}
