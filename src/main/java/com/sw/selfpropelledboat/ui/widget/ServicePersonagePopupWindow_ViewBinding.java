/*
 * Connects ServicePersonagePopupWindow's annotated fields to the views of a layout, and
 * disconnects them again. ButterKnife.bind(target, view) creates it, and its constructor finds
 * each required view by id in the source view, checks its type and stores it in the matching
 * target field. unbind reverses this by setting every field to null and dropping the target
 * reference. The binder may be unbound only once; a second call throws IllegalStateException.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServicePersonagePopupWindow_ViewBinding implements Unbinder {
  /**
   * Holds the popup only until unbind; null afterwards marks the bindings as cleared.
   */
  private ServicePersonagePopupWindow target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type,
   * and the quoted field name appears in that error. The constructor therefore fails at bind time
   * rather than at first use.
   */
  public ServicePersonagePopupWindow_ViewBinding(ServicePersonagePopupWindow target, View source) {
    this.target = target;

    // One lookup for each annotated field; adding a @BindView field to the popup means adding a
    // line here and a matching null assignment in unbind.
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mCivAddattention = Utils.findRequiredViewAsType(source, R.id.civ_addattention, "field 'mCivAddattention'", ImageView.class);
    target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
    target.mCivUnaddattention = Utils.findRequiredViewAsType(source, R.id.civ_unaddattention, "field 'mCivUnaddattention'", ImageView.class);
    target.mTvCrewName = Utils.findRequiredViewAsType(source, R.id.tv_crew_name, "field 'mTvCrewName'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'mTvApprove'", TextView.class);
    target.mTvSeaman = Utils.findRequiredViewAsType(source, R.id.tv_seaman, "field 'mTvSeaman'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mTvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.mTvAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'mTvAccomplish'", TextView.class);
    target.mTvAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'mTvAfterSale'", TextView.class);
    target.mTvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'mTvOriginal'", TextView.class);
    target.mTvCompetence = Utils.findRequiredViewAsType(source, R.id.tv_competence, "field 'mTvCompetence'", TextView.class);
    target.mRyAbility = Utils.findRequiredViewAsType(source, R.id.ry_ability, "field 'mRyAbility'", RecyclerView.class);
    target.mRlUnAttention = Utils.findRequiredViewAsType(source, R.id.rl_unattention, "field 'mRlUnAttention'", RelativeLayout.class);
    target.mRlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'mRlAttention'", RelativeLayout.class);
    target.mRlMutual = Utils.findRequiredViewAsType(source, R.id.rl_mutual, "field 'mRlMutual'", RelativeLayout.class);
    target.mRlCertification = Utils.findRequiredViewAsType(source, R.id.rl_certification, "field 'mRlCertification'", RelativeLayout.class);
    target.mRlHe = Utils.findRequiredViewAsType(source, R.id.rl_he, "field 'mRlHe'", RelativeLayout.class);
    target.mRlIntegrity = Utils.findRequiredViewAsType(source, R.id.rl_integrity, "field 'mRlIntegrity'", RelativeLayout.class);
  }

  /**
   * Sets every field filled by the constructor back to null, so that the popup no longer holds
   * references to the layout's views.
   */
  @Override
  public void unbind() {
    ServicePersonagePopupWindow target = this.target;
    // Reads and checks the target first, so a repeated unbind fails at once instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivPhoto = null;
    target.mCivAddattention = null;
    target.mIvRenzhen = null;
    target.mCivUnaddattention = null;
    target.mTvCrewName = null;
    target.mTvProfession = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.mTvApprove = null;
    target.mTvSeaman = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvPlace = null;
    target.mTvIntroduce = null;
    target.mTvStatus = null;
    target.mTvDeposit = null;
    target.mTvEnsure = null;
    target.mTvAccomplish = null;
    target.mTvAfterSale = null;
    target.mTvOriginal = null;
    target.mTvCompetence = null;
    target.mRyAbility = null;
    target.mRlUnAttention = null;
    target.mRlAttention = null;
    target.mRlMutual = null;
    target.mRlCertification = null;
    target.mRlHe = null;
    target.mRlIntegrity = null;
  }
}
