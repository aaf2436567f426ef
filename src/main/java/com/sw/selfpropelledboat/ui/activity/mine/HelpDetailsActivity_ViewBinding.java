/*
 * Binds the title, toolbar and content views of HelpDetailsActivity by id and releases them on
 * unbind, which throws if called a second time.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class HelpDetailsActivity_ViewBinding implements Unbinder {
    private HelpDetailsActivity target;

    public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target) {
        // Uses the activity's whole decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target, View source) {
        this.target = target;

        // A missing or mistyped view makes the lookup throw, naming the field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind hits the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mTvContent = null;
    }
}
