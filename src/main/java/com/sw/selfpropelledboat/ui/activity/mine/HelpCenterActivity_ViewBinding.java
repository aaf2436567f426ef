/*
 * Connects HelpCenterActivity's toolbar, feedback text and help list fields to the views of its
 * layout, and clears them again on unbind. One constructor searches the window's decor view; the
 * other searches any given root. Unbind may run only once.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private HelpCenterActivity target;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
        target.mRvHelpCenter = Utils.findRequiredViewAsType(source, R.id.rv_help_center, "field 'mRvHelpCenter'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mTvFeedback = null;
        target.mRvHelpCenter = null;
    }
}
