/*
 * Connects EditDataActivity's annotated view fields to the views in its layout and releases them
 * again. The constructor looks up each required id under a root view (by default the activity
 * window's decor view) and assigns the matching field, cast to the declared type. unbind nulls
 * every field and clears its own target, so a second call throws. Bind must come before any field
 * is used and unbind after the last use.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind has run, which marks the binding as spent.
   */
  private EditDataActivity target;

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // With no root given, the whole window's decor view is searched, so views anywhere in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", CircleImageView.class);
    target.mRyAbility = Utils.findRequiredViewAsType(source, R.id.ry_ability, "field 'mRyAbility'", RecyclerView.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    target.mRlIdentity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'mRlIdentity'", RelativeLayout.class);
    target.mRlApprove = Utils.findRequiredViewAsType(source, R.id.rl_approve, "field 'mRlApprove'", RelativeLayout.class);
    target.mRlTehcrew = Utils.findRequiredViewAsType(source, R.id.rl_tehcrew, "field 'mRlTehcrew'", RelativeLayout.class);
    target.mRlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    target.mRlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'mRlAge'", RelativeLayout.class);
    target.mRxPlace = Utils.findRequiredViewAsType(source, R.id.rx_place, "field 'mRxPlace'", RelativeLayout.class);
    target.mRlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'mRlIntroduce'", RelativeLayout.class);
    target.mRlInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest, "field 'mRlInterest'", RelativeLayout.class);
    target.mIvInterest = Utils.findRequiredViewAsType(source, R.id.iv_interest, "field 'mIvInterest'", ImageView.class);
    target.mRlShipStatus = Utils.findRequiredViewAsType(source, R.id.rl_ship_status, "field 'mRlShipStatus'", RelativeLayout.class);
    target.mRlIntegerity = Utils.findRequiredViewAsType(source, R.id.rl_integrity, "field 'mRlIntegerity'", RelativeLayout.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvAttestation = Utils.findRequiredViewAsType(source, R.id.tv_attestation, "field 'mTvAttestation'", TextView.class);
    target.mTvBoatmanNumber = Utils.findRequiredViewAsType(source, R.id.tv_boatman_number, "field 'mTvBoatmanNumber'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvBoatidentity = Utils.findRequiredViewAsType(source, R.id.tv_boatidentity, "field 'mTvBoatidentity'", TextView.class);
    target.mTvAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'mTvAccomplish'", TextView.class);
    target.mTvAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'mTvAfterSale'", TextView.class);
    target.mTvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'mTvOriginal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDataActivity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use of them afterwards
    // fails with a NullPointerException.
    target.mToolBar = null;
    target.mIvPhoto = null;
    target.mRyAbility = null;
    target.mRlName = null;
    target.mRlIdentity = null;
    target.mRlApprove = null;
    target.mRlTehcrew = null;
    target.mRlSex = null;
    target.mRlAge = null;
    target.mRxPlace = null;
    target.mRlIntroduce = null;
    target.mRlInterest = null;
    target.mIvInterest = null;
    target.mRlShipStatus = null;
    target.mRlIntegerity = null;
    target.mTvDeposit = null;
    target.tvEnsure = null;
    target.mTvSex = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.mTvAttestation = null;
    target.mTvBoatmanNumber = null;
    target.mTvAge = null;
    target.mTvAddress = null;
    target.mTvIntroduce = null;
    target.mTvBoatidentity = null;
    target.mTvAccomplish = null;
    target.mTvAfterSale = null;
    target.mTvOriginal = null;
  }
}
