/*
 * Binds the views of the order details screen into fields of an OrderDetailsActivity, then
 * releases them. A constructor looks up each id under a root view, checks the view's class, and
 * stores it straight into the activity's field. After that the activity can read the views
 * directly. unbind clears the same fields so the activity no longer holds those views. Binding
 * must happen before any field is used, and unbind may run only once.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays set from construction until unbind, and its null
   * value there marks the bindings as already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Binds against the activity window's decor view, so the activity's content must already be set.
   * Every id below is looked up under that root.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source. If a required view is missing, or has a different class than
   * the field expects, binding stops with an exception whose message names the field in the quoted
   * text. A layout that drops or retypes any of these ids therefore fails here, not later through
   * a null field.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is independent of the others; the order only decides which missing view is
    // reported first.
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvZhuangt = Utils.findRequiredViewAsType(source, R.id.tv_zhuangt, "field 'mTvZhuangt'", TextView.class);
    // Field names and ids need not match: mCivPhoto is filled from civ_details2_photo. Renaming a
    // layout id means editing the id here, not the field.
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_details2_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_details2_crew_name, "field 'mTvName'", TextView.class);
    target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_details2_profession, "field 'mTvProfession'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAddNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_number1, "field 'mTvAddNumber'", TextView.class);
    target.mTvFirm1 = Utils.findRequiredViewAsType(source, R.id.tv_firm1, "field 'mTvFirm1'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'mTvBianhao'", TextView.class);
    target.mTvXiaTime = Utils.findRequiredViewAsType(source, R.id.tv_xia_time, "field 'mTvXiaTime'", TextView.class);
    target.mRlPayfs = Utils.findRequiredViewAsType(source, R.id.rl_payfs, "field 'mRlPayfs'", RelativeLayout.class);
    target.mRlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'mRlPayTime'", RelativeLayout.class);
    target.mRrlYanshouTime = Utils.findRequiredViewAsType(source, R.id.rl_yanshou_time, "field 'mRrlYanshouTime'", RelativeLayout.class);
    target.mTvYanShou = Utils.findRequiredViewAsType(source, R.id.tv_yanshou, "field 'mTvYanShou'", TextView.class);
    target.mTvCommandNo = Utils.findRequiredViewAsType(source, R.id.tv_command_no, "field 'mTvCommandNo'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mLlDialogue = Utils.findRequiredViewAsType(source, R.id.ll_dialogue, "field 'mLlDialogue'", LinearLayout.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvCommandYes = Utils.findRequiredViewAsType(source, R.id.tv_command_yes, "field 'mTvCommandYes'", TextView.class);
    target.mIvStartus = Utils.findRequiredViewAsType(source, R.id.iv_startus, "field 'mIvStartus'", ImageView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvSan = Utils.findRequiredViewAsType(source, R.id.tv_san, "field 'mTvSan'", TextView.class);
    target.mTvEvmSan = Utils.findRequiredViewAsType(source, R.id.tv_evm_san, "field 'mTvEvmSan'", TextView.class);
    target.mIvEvmPic = Utils.findRequiredViewAsType(source, R.id.iv_evm_pic, "field 'mIvEvmPic'", ImageView.class);
    target.mTvEvmContent = Utils.findRequiredViewAsType(source, R.id.tv_evm_content, "field 'mTvEvmContent'", TextView.class);
    target.mTvEvmFirm1 = Utils.findRequiredViewAsType(source, R.id.tv_evm_firm1, "field 'mTvEvmFirm1'", TextView.class);
    target.mTvEvmAddNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_evm_add_number1, "field 'mTvEvmAddNumber1'", TextView.class);
    // The five star images are bound one field each, in order from one to five, rather than as a
    // collection.
    target.mIvStarOne = Utils.findRequiredViewAsType(source, R.id.iv_star_one, "field 'mIvStarOne'", ImageView.class);
    target.mIvStarTwo = Utils.findRequiredViewAsType(source, R.id.iv_star_two, "field 'mIvStarTwo'", ImageView.class);
    target.mIvStarThree = Utils.findRequiredViewAsType(source, R.id.iv_star_three, "field 'mIvStarThree'", ImageView.class);
    target.mIvStarFour = Utils.findRequiredViewAsType(source, R.id.iv_star_four, "field 'mIvStarFour'", ImageView.class);
    target.mIvStarFive = Utils.findRequiredViewAsType(source, R.id.iv_star_five, "field 'mIvStarFive'", ImageView.class);
    target.mTvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'mTvPin'", TextView.class);
    target.mTvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'mTvTitleTop'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
    // Uses the untyped lookup, so mEvaluation is held as a plain View. Only its presence is
    // checked, not its class.
    target.mEvaluation = Utils.findRequiredView(source, R.id.ic_evaluation, "field 'mEvaluation'");
    target.mRyContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'mRyContent'", RecyclerView.class);
    // mRyZhu and mRyGoService are both checked as RelativeLayout views, with ids rl_zhu and
    // rl_go_service.
    target.mRyZhu = Utils.findRequiredViewAsType(source, R.id.rl_zhu, "field 'mRyZhu'", RelativeLayout.class);
    target.mRyGoService = Utils.findRequiredViewAsType(source, R.id.rl_go_service, "field 'mRyGoService'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the fields can still be reached after the member is cleared
    // below.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the member before the fields means a second call sees null and throws rather than
    // running again.
    this.target = null;

    // Sets every field bound in the constructor back to null, dropping the activity's references
    // to those views; reading any of them after unbind gives null. A field added to the
    // constructor must also be cleared here.
    target.mIvShare = null;
    target.mToolBar = null;
    target.mTvStatus = null;
    target.mTvZhuangt = null;
    target.mCivPhoto = null;
    target.mTvName = null;
    target.mIvRenzhen = null;
    target.mTvProfession = null;
    target.mIvPic = null;
    target.mTvContent = null;
    target.mTvAddNumber = null;
    target.mTvFirm1 = null;
    target.mTvTotalPrice = null;
    target.mTvBianhao = null;
    target.mTvXiaTime = null;
    target.mRlPayfs = null;
    target.mRlPayTime = null;
    target.mRrlYanshouTime = null;
    target.mTvYanShou = null;
    target.mTvCommandNo = null;
    target.mTvPay = null;
    target.mLlDialogue = null;
    target.mTvPayTime = null;
    target.mTvCommandYes = null;
    target.mIvStartus = null;
    target.mTvSubmit = null;
    target.mTvSan = null;
    target.mTvEvmSan = null;
    target.mIvEvmPic = null;
    target.mTvEvmContent = null;
    target.mTvEvmFirm1 = null;
    target.mTvEvmAddNumber1 = null;
    target.mIvStarOne = null;
    target.mIvStarTwo = null;
    target.mIvStarThree = null;
    target.mIvStarFour = null;
    target.mIvStarFive = null;
    target.mTvPin = null;
    target.mTvTitleTop = null;
    target.mEtContent = null;
    target.mIvSelect = null;
    target.mSvContent = null;
    target.mEvaluation = null;
    target.mRyContent = null;
    target.mRyZhu = null;
    target.mRyGoService = null;
  }
}
