/*
 * Binds MyMessageUpdateActivity's annotated view fields by id under a root view and nulls them on
 * unbind. findRequiredViewAsType fails with the quoted field description when a view is missing or
 * of the wrong type.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class MyMessageUpdateActivity_ViewBinding implements Unbinder {
    private MyMessageUpdateActivity target;

    public MyMessageUpdateActivity_ViewBinding(MyMessageUpdateActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MyMessageUpdateActivity_ViewBinding(MyMessageUpdateActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mEditComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mEditComment'", EditText.class);
    }

    @Override
    public void unbind() {
        MyMessageUpdateActivity target = this.target;
        // The first unbind clears target, so a second call throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubmit = null;
        target.mToolBar = null;
        target.mEditComment = null;
    }
}
