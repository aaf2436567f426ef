/*
 * Binds ChooseIntegrityDepositActivity's eight annotated view fields (toolbar, amount input, help
 * link, pay button, safety indicator and three option checkboxes) to views found by id. unbind
 * clears them again. The one-argument constructor searches the activity window's decor view, while
 * the other searches a given root. Each lookup is required and cast to the field's type, so the
 * layout must provide every id with a compatible view class.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class ChooseIntegrityDepositActivity_ViewBinding implements Unbinder {
  private ChooseIntegrityDepositActivity target;

  public ChooseIntegrityDepositActivity_ViewBinding(ChooseIntegrityDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseIntegrityDepositActivity_ViewBinding(ChooseIntegrityDepositActivity target,
      View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvHowToChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_how_to_choose_num, "field 'mTvHowToChooseNum'", TextView.class);
    target.mBtnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'mBtnToPay'", Button.class);
    // cb_safety is bound as an ImageView, so the view under that id must be an ImageView or a
    // subclass of it.
    target.mCbSafety = Utils.findRequiredViewAsType(source, R.id.cb_safety, "field 'mCbSafety'", ImageView.class);
    target.mCbAchieve = Utils.findRequiredViewAsType(source, R.id.cb_achieve, "field 'mCbAchieve'", CheckBox.class);
    target.mCbOriginal = Utils.findRequiredViewAsType(source, R.id.cb_original, "field 'mCbOriginal'", CheckBox.class);
    target.mCbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'mCbSale'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChooseIntegrityDepositActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity must not use these fields, since each one is now null.
    target.mToolBar = null;
    target.mEtNum = null;
    target.mTvHowToChooseNum = null;
    target.mBtnToPay = null;
    target.mCbSafety = null;
    target.mCbAchieve = null;
    target.mCbOriginal = null;
    target.mCbSale = null;
  }
}
