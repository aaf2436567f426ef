/*
 * Fills the six view fields of a FocusNotificationHolder from a row view and later clears them.
 * The constructor stores the holder, then assigns each field from a typed lookup by id in the
 * source view. unbind reads the stored holder, drops it and nulls the same six fields, so each
 * binding object supports one unbind.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FocusNotificationHolder_ViewBinding implements Unbinder {
    private FocusNotificationHolder target;

    /**
     * If any of the six ids is missing from source or belongs to a view of another type, the
     * lookup throws with the quoted field in its message.
     */
    public FocusNotificationHolder_ViewBinding(FocusNotificationHolder target, View source) {
        this.target = target;

        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mTvNotificationContent = Utils.findRequiredViewAsType(source, R.id.tv_notification_content, "field 'mTvNotificationContent'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mRlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'mRlAttention'", RelativeLayout.class);
        target.mRlUnattention = Utils.findRequiredViewAsType(source, R.id.rl_unattention, "field 'mRlUnattention'", RelativeLayout.class);
        target.mRlMutual = Utils.findRequiredViewAsType(source, R.id.rl_mutual, "field 'mRlMutual'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FocusNotificationHolder target = this.target;
        // A null target shows unbind already ran, so a repeat call throws rather than nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing exactly the constructor's six fields keeps both methods in step; a new field
        // needs a line in each.
        target.mCivPhoto = null;
        target.mTvNotificationContent = null;
        target.mTvTime = null;
        target.mRlAttention = null;
        target.mRlUnattention = null;
        target.mRlMutual = null;
    }
}
