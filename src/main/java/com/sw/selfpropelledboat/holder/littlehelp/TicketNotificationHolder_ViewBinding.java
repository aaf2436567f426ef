/*
 * Fills the 24 view fields of a TicketNotificationHolder from a row view and clears them again.
 * The constructor keeps the holder, then for each field looks up the view with the matching id in
 * the source view, checks its type and stores it in that field. unbind takes the kept holder,
 * forgets it and sets the same 24 fields to null. Because the holder reference is cleared on the
 * first unbind, a binding object can be unbound only once, and a second call throws.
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

public class TicketNotificationHolder_ViewBinding implements Unbinder {
    private TicketNotificationHolder target;

    /**
     * The kept holder is the only state this object has, and unbind depends on it being non-null.
     */
    public TicketNotificationHolder_ViewBinding(TicketNotificationHolder target, View source) {
        this.target = target;

        // The lookups run in field declaration order; each throws, naming the quoted field, if
        // source lacks the id or the view has another type, so a failure stops the constructor at
        // that line with earlier fields set and later ones untouched.
        target.mRlNoPic = Utils.findRequiredViewAsType(source, R.id.rl_no_pic, "field 'mRlNoPic'", RelativeLayout.class);
        target.mRlLL1 = Utils.findRequiredViewAsType(source, R.id.rl_ll1, "field 'mRlLL1'", RelativeLayout.class);
        target.mRlLL2 = Utils.findRequiredViewAsType(source, R.id.rl_ll2, "field 'mRlLL2'", RelativeLayout.class);
        target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
        target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
        // The NoPic set: the round photo plus the time, title and content texts named for the form
        // without a picture.
        target.mCivNoPicPhoto = Utils.findRequiredViewAsType(source, R.id.civ_no_pic_photo, "field 'mCivNoPicPhoto'", CircleImageView.class);
        target.mTvNoPicTime = Utils.findRequiredViewAsType(source, R.id.tv_no_pic_time, "field 'mTvNoPicTime'", TextView.class);
        target.mTvNoPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_pic_title, "field 'mTvNoPicTitle'", TextView.class);
        target.mTvNoPicContent = Utils.findRequiredViewAsType(source, R.id.tv_no_pic_content, "field 'mTvNoPicContent'", TextView.class);
        // From here come the fields named for the picture form: rl_have_pic, then the single-photo
        // set beginning at rl_one_photo, whose views all end in 1.
        target.mRlHavePic = Utils.findRequiredViewAsType(source, R.id.rl_have_pic, "field 'mRlHavePic'", RelativeLayout.class);
        target.mRlOnePhoto = Utils.findRequiredViewAsType(source, R.id.rl_one_photo, "field 'mRlOnePhoto'", RelativeLayout.class);
        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mIvPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mIvPic1'", ImageView.class);
        target.mTvNotificationContent1 = Utils.findRequiredViewAsType(source, R.id.tv_notification_content1, "field 'mTvNotificationContent1'", TextView.class);
        target.mTvTicketNum1 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num1, "field 'mTvTicketNum1'", TextView.class);
        target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
        // The three-photo set begins here; its three round photos use three distinct ids, and its
        // picture, text, ticket number and time end in 2.
        target.mRlThreePhoto = Utils.findRequiredViewAsType(source, R.id.rl_three_photo, "field 'mRlThreePhoto'", RelativeLayout.class);
        target.mCivPhoto1 = Utils.findRequiredViewAsType(source, R.id.civ_photo1, "field 'mCivPhoto1'", CircleImageView.class);
        target.mCivPhoto2 = Utils.findRequiredViewAsType(source, R.id.civ_photo2, "field 'mCivPhoto2'", CircleImageView.class);
        target.mCivPhoto3 = Utils.findRequiredViewAsType(source, R.id.civ_photo3, "field 'mCivPhoto3'", CircleImageView.class);
        target.mIvPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mIvPic2'", ImageView.class);
        target.mTvNotificationContent2 = Utils.findRequiredViewAsType(source, R.id.tv_notification_content2, "field 'mTvNotificationContent2'", TextView.class);
        target.mTvTicketNum2 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num2, "field 'mTvTicketNum2'", TextView.class);
        target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketNotificationHolder target = this.target;
        // A null target means unbind already ran on this object, so a repeat call throws here
        // before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, in the same order, so the two lists can be
        // compared line by line when a field is added or removed.
        target.mRlNoPic = null;
        target.mRlLL1 = null;
        target.mRlLL2 = null;
        target.mTvContent1 = null;
        target.mTvContent2 = null;
        target.mCivNoPicPhoto = null;
        target.mTvNoPicTime = null;
        target.mTvNoPicTitle = null;
        target.mTvNoPicContent = null;
        target.mRlHavePic = null;
        target.mRlOnePhoto = null;
        target.mCivPhoto = null;
        // The suffix-1 views of the single-photo set are cleared next, then the three-photo set
        // from rl_three_photo down to the last time field.
        target.mIvPic1 = null;
        target.mTvNotificationContent1 = null;
        target.mTvTicketNum1 = null;
        target.mTvTime1 = null;
        target.mRlThreePhoto = null;
        target.mCivPhoto1 = null;
        target.mCivPhoto2 = null;
        target.mCivPhoto3 = null;
        target.mIvPic2 = null;
        target.mTvNotificationContent2 = null;
        target.mTvTicketNum2 = null;
        target.mTvTime2 = null;
    }
}
