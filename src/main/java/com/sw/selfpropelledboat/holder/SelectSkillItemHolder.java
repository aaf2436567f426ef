/*
 * Holds a single skill TextView for one row, assigned from R.id.tv_skill by
 * SelectSkillItemHolder_ViewBinding.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class SelectSkillItemHolder extends BaseHolder {

    @BindView(R.id.tv_skill)
    public TextView mTvSkill;

    public SelectSkillItemHolder(View itemView) {
        super(itemView);
    }

}
