/*
 * Looks up the five PublisServiceThirdHodel views in the row given to the constructor and stores
 * them on the holder. unbind reverses this by nulling them and the holder link.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;

public class PublisServiceThirdHodel_ViewBinding implements Unbinder {
  private PublisServiceThirdHodel target;

  public PublisServiceThirdHodel_ViewBinding(PublisServiceThirdHodel target, View source) {
    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_increment_project_title, "field 'mEtTitle'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mTvMaxBuyTimes = Utils.findRequiredViewAsType(source, R.id.tv_max_buy_times, "field 'mTvMaxBuyTimes'", TextView.class);
    // The seek bar is cast to RangeSeekBar, so the layout's seek_bar view must be that widget or
    // the lookup fails.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", RangeSeekBar.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublisServiceThirdHodel target = this.target;
    // Rejects a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtMoney = null;
    target.mTvMaxBuyTimes = null;
    target.mSeekBar = null;
    target.ivRemove = null;
  }
}
