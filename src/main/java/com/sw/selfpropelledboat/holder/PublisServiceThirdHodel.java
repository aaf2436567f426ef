/*
 * Holds five views of one row as public fields: two EditTexts, a TextView, an ImageView and a
 * RangeSeekBar from the jaygoo widget library, each assigned from its id by
 * PublisServiceThirdHodel_ViewBinding.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class PublisServiceThirdHodel extends BaseHolder {

    @BindView(R.id.et_increment_project_title)
    public EditText mEtTitle;
    @BindView(R.id.et_money)
    public EditText mEtMoney;
    @BindView(R.id.tv_max_buy_times)
    public TextView mTvMaxBuyTimes;
    @BindView(R.id.seek_bar)
    public RangeSeekBar mSeekBar;
    @BindView(R.id.iv_remove)
    public ImageView ivRemove;

    public PublisServiceThirdHodel(View itemView) {
        super(itemView);
    }
}
