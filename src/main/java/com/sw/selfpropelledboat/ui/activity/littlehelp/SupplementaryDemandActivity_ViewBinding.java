/*
 * Butterknife binder for SupplementaryDemandActivity. The constructor finds the right-hand toolbar
 * text, the toolbar, the content field and the picture list by id under a root view and writes
 * them into the activity's fields. unbind sets them and the target to null, and it throws if
 * called a second time.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SupplementaryDemandActivity_ViewBinding implements Unbinder {
    private SupplementaryDemandActivity target;

    public SupplementaryDemandActivity_ViewBinding(SupplementaryDemandActivity target) {
        // With no root given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SupplementaryDemandActivity_ViewBinding(SupplementaryDemandActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has a different type.
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SupplementaryDemandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRight = null;
        target.mToolBar = null;
        target.mEtContent = null;
        target.mRvPic = null;
    }
}
