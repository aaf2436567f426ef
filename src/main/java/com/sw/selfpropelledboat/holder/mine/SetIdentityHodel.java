/*
 * A BaseHolder for a row with an editable project name field and a remove icon, each marked by
 * @BindView with the layout id ButterKnife reads it from.
 */
package com.sw.selfpropelledboat.holder.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class SetIdentityHodel  extends BaseHolder {

    @BindView(R.id.iv_remove)
   public ImageView mIvRemove;
    @BindView(R.id.tv_project_name)
  public   EditText mTvProjectName;



    public SetIdentityHodel(View itemView) {
        super(itemView);
    }
}
