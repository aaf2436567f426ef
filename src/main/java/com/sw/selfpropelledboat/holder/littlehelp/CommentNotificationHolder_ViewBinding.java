/*
 * Fills the seven view fields of a CommentNotificationHolder from a row view and clears them
 * again. The constructor keeps the holder, then looks up each view by id, checks its type and
 * stores it. unbind takes the kept holder, forgets it and sets the same seven fields to null, so a
 * binding object can be unbound only once.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentNotificationHolder_ViewBinding implements Unbinder {
    private CommentNotificationHolder target;

    /**
     * A lookup throws, naming the quoted field, when source has no view with that id or the view
     * is of another type; fields assigned on earlier lines stay set when a later lookup fails.
     */
    public CommentNotificationHolder_ViewBinding(CommentNotificationHolder target, View source) {
        this.target = target;

        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mTvNotificationContent = Utils.findRequiredViewAsType(source, R.id.tv_notification_content, "field 'mTvNotificationContent'", TextView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlLl = Utils.findRequiredViewAsType(source, R.id.rl_ll, "field 'mRlLl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommentNotificationHolder target = this.target;
        // A null target means unbind already ran on this object, so a second call throws here
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The seven fields cleared here are exactly those set in the constructor; adding a field
        // means adding a line in both methods.
        target.mCivPhoto = null;
        target.mTvNotificationContent = null;
        target.mIvPic = null;
        target.mTvTime = null;
        target.mTvCommentContent = null;
        target.mTvRight = null;
        target.mRlLl = null;
    }
}
