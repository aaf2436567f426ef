/*
 * Holds a row's comment TextView in a public field, which CommentHolder_ViewBinding assigns from
 * R.id.tv_comment and its unbind clears.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class CommentHolder extends BaseHolder {

    @BindView(R.id.tv_comment)
    public TextView mTvComment;

    public CommentHolder(View itemView) {
        super(itemView);
    }
}
