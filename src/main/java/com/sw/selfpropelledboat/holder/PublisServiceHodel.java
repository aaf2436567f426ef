/*
 * Holds five views of one row as public fields: one ImageView, three EditTexts and one TextView.
 * tvProjectName is typed EditText despite its prefix, so the layout's tv_project_name must be an
 * EditText for binding to succeed.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class PublisServiceHodel extends BaseHolder {
    @BindView(R.id.iv_remove)
    public ImageView ivRemove;
    @BindView(R.id.tv_project_name)
    public EditText tvProjectName;
    @BindView(R.id.et_project_content)
    public EditText etProjectContent;
    @BindView(R.id.tv_service_money)
    public TextView tvServiceMoney;
    @BindView(R.id.et_project_price)
    public EditText etProjectPrice;

    public PublisServiceHodel(View itemView) {
        super(itemView);
    }

}
