/*
 * Fills the seven view fields of a CrewHolder in the constructor and nulls them in unbind. Unbind
 * may be called once; the target field going null is what makes a second call throw.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CrewHolder_ViewBinding implements Unbinder {
  private CrewHolder target;

  public CrewHolder_ViewBinding(CrewHolder target, View source) {
    this.target = target;

    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mIvRenZhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenZhen'", ImageView.class);
    // Both RelativeLayout ids are required. If either is missing, the lookup throws
    // IllegalStateException and leaves the fields after it unset.
    target.mRlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'mRlAttention'", RelativeLayout.class);
    target.mRlUnattention = Utils.findRequiredViewAsType(source, R.id.rl_unattention, "field 'mRlUnattention'", RelativeLayout.class);
    target.mTvCrewName = Utils.findRequiredViewAsType(source, R.id.tv_crew_name, "field 'mTvCrewName'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    // The field and id names differ here: the lookup goes by R.id.tv_vermicelli, while the quoted
    // text only names the field in an error message.
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_vermicelli, "field 'mTvFans'", TextView.class);
  }

  @Override
  public void unbind() {
    CrewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivPhoto = null;
    target.mIvRenZhen = null;
    target.mRlAttention = null;
    target.mRlUnattention = null;
    target.mTvCrewName = null;
    target.mTvProfession = null;
    target.mTvFans = null;
  }
}
