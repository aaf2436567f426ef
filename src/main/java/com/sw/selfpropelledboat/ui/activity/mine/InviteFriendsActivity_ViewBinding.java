/*
 * Binds the ten views InviteFriendsActivity uses, from the toolbar to the invite-code input, by
 * id, and nulls each of them again on unbind. The single-argument constructor takes the activity's
 * decor view as the root; the other accepts any view that contains these ids. A second unbind
 * throws because the first one clears the target.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private InviteFriendsActivity target;

    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is not found in source or the
        // view cannot be cast to the given class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTvAboutTickets = Utils.findRequiredViewAsType(source, R.id.tv_about_tickets, "field 'mTvAboutTickets'", TextView.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
        target.mTvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'mTvInviteNumber'", TextView.class);
        target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
        target.mTvGuiZe = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'mTvGuiZe'", TextView.class);
        target.mTvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'mTvRules'", TextView.class);
        target.mTvFerryTickets = Utils.findRequiredViewAsType(source, R.id.tv_ferry_tickets, "field 'mTvFerryTickets'", TextView.class);
        // Fetched as a TextView to match the field's declared type; an EditText would also pass,
        // being a TextView subclass.
        target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEtInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mTvAboutTickets = null;
        target.mTvInviteCode = null;
        target.mTvCopy = null;
        target.mTvInviteNumber = null;
        target.mTvInvite = null;
        target.mTvGuiZe = null;
        target.mTvRules = null;
        target.mTvFerryTickets = null;
        target.mEtInvite = null;
    }
}
