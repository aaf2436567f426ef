/*
 * Binds CrewCertificationActivity's fourteen view fields to views found by id and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root,
 * while the two-argument one searches any given view. Every lookup is required, so a layout
 * lacking one of these ids fails at bind time instead of leaving a null field. Thirteen of the
 * fields are cast to their declared widget types, and include_three is taken as a plain View.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CrewCertificationActivity_ViewBinding implements Unbinder {
  private CrewCertificationActivity target;

  public CrewCertificationActivity_ViewBinding(CrewCertificationActivity target) {
    // The decor view holds the views only after the content view is set, so this constructor must
    // run after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public CrewCertificationActivity_ViewBinding(CrewCertificationActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRlPersonal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'mRlPersonal'", RelativeLayout.class);
    target.mRlEnterprise = Utils.findRequiredViewAsType(source, R.id.rl_enterprise, "field 'mRlEnterprise'", RelativeLayout.class);
    target.mRlIndividual = Utils.findRequiredViewAsType(source, R.id.rl_individual, "field 'mRlIndividual'", RelativeLayout.class);
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
    target.mTvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'mTvRenzheng'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRlOtrch = Utils.findRequiredViewAsType(source, R.id.rl_otrch, "field 'mRlOtrch'", RelativeLayout.class);
    // include_three is fetched without a type cast, since the field is declared as a plain View.
    target.mThree = Utils.findRequiredView(source, R.id.include_three, "field 'mThree'");
  }

  @Override
  public void unbind() {
    CrewCertificationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every field is null, so the activity must not touch these views afterwards.
    target.mToolBar = null;
    target.mRlPersonal = null;
    target.mRlEnterprise = null;
    target.mRlIndividual = null;
    target.mTvHelp = null;
    target.mTvTitle = null;
    target.mCivPhoto = null;
    target.mTvName = null;
    target.mTvCategory = null;
    target.mIvRenzhen = null;
    target.mTvRenzheng = null;
    target.mLlBottom = null;
    target.mRlOtrch = null;
    target.mThree = null;
  }
}
