/*
 * Connects PublicCreationIssueActivity's toolbar, all-labels row, label list and finish button to
 * their layout ids. They are looked up in the given view or in the window's decor view, and each
 * lookup throws if the id is missing or has another view type.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublicCreationIssueActivity_ViewBinding implements Unbinder {
    private PublicCreationIssueActivity target;

    public PublicCreationIssueActivity_ViewBinding(PublicCreationIssueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublicCreationIssueActivity_ViewBinding(PublicCreationIssueActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_label, "field 'mLayout'", LinearLayout.class);
        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_mine_label, "field 'mRvLabel'", RecyclerView.class);
        target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws
        // IllegalStateException.
        PublicCreationIssueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mLayout = null;
        target.mRvLabel = null;
        target.mTvFinish = null;
    }
}
