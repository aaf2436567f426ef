/*
 * Binds RecommendFragment's three annotated views from the inflated source after the base class
 * binds its own, and nulls them on unbind before the base unbinds.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseRefreshFragment_ViewBinding;

public class RecommendFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    private RecommendFragment target;

    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mTvGoCrewtask = Utils.findRequiredViewAsType(source, R.id.tv_go_crewtask, "field 'mTvGoCrewtask'", TextView.class);
        target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        target.mLlPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'mLlPrompt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        // target is nulled first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGoCrewtask = null;
        target.mIvCancel = null;
        target.mLlPrompt = null;

        // Subclass fields are cleared before the base binding clears its own.
        super.unbind();
    }
}
