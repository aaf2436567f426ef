/*
 * Connects an AboutMineHolder to the views inside a row and disconnects it again. The constructor
 * keeps the holder, then looks up each of six views by id in the source view, checks its type and
 * stores it in the matching field. unbind reads the kept holder, forgets it and sets the same six
 * fields to null, so each binding object can be unbound once.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AboutMineHolder_ViewBinding implements Unbinder {
    private AboutMineHolder target;

    /**
     * Each lookup throws, with the quoted field name in its message, when source has no view with
     * that id or the view is of another type, so the row layout must contain all six ids.
     */
    public AboutMineHolder_ViewBinding(AboutMineHolder target, View source) {
        this.target = target;

        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mTvNotificationContent = Utils.findRequiredViewAsType(source, R.id.tv_notification_content, "field 'mTvNotificationContent'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing the kept reference before touching the fields makes a second unbind call fail
        // at the null check.
        AboutMineHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields nulled here must match the ones set in the constructor one for one, so a new
        // field needs a line in both places.
        target.mCivPhoto = null;
        target.mTvNotificationContent = null;
        target.mTvContent = null;
        target.mTvRight = null;
        target.mIvPic = null;
        target.mTvTime = null;
    }
}
