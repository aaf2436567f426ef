/*
 * Binds the edit-task screen's view fields to views in its layout. The constructor looks up each
 * id under a root view and casts it to the field's type, and unbind clears the same fields again.
 * The one-argument constructor uses the window's decor view as the root. unbind works only once,
 * because it clears target and a second call throws.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class UpdateTaskFinalActivity_ViewBinding implements Unbinder {
    private UpdateTaskFinalActivity target;

    public UpdateTaskFinalActivity_ViewBinding(UpdateTaskFinalActivity target) {
        // Searches the whole window, so the content view must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateTaskFinalActivity_ViewBinding(UpdateTaskFinalActivity target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is absent or the view
        // is not the given class, and the quoted field name appears in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
        target.mEtTaskTitle = Utils.findRequiredViewAsType(source, R.id.et_task_title, "field 'mEtTaskTitle'", EditText.class);
        target.mEtTaskContent = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'mEtTaskContent'", EditText.class);
        target.mTvLocationLabel = Utils.findRequiredViewAsType(source, R.id.tv_location_label, "field 'mTvLocationLabel'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mRlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
        target.mTvLevyModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_levy_mode_title, "field 'mTvLevyModeTitle'", TextView.class);
        target.mIvLevyCheck = Utils.findRequiredViewAsType(source, R.id.iv_levy_check, "field 'mIvLevyCheck'", ImageView.class);
        target.mTvPieceModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_piece_mode_title, "field 'mTvPieceModeTitle'", TextView.class);
        target.mTvTitle =Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'mTvTitle'",TextView.class);
        target.mTvMove = Utils.findRequiredViewAsType(source,R.id.tv_understand_more,"field 'mTvMove'",TextView.class);
        target.mIvPieceCheck = Utils.findRequiredViewAsType(source, R.id.iv_piece_check, "field 'mIvPieceCheck'", ImageView.class);
        target.mIvCheckLocalTask = Utils.findRequiredViewAsType(source, R.id.iv_check_local_task, "field 'mIvCheckLocalTask'", ImageView.class);
        target.mTvSelectOtherLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_other_location, "field 'mTvSelectOtherLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateTaskFinalActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields so that repeated
        // calls fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no view references after unbinding.
        target.mToolbar = null;
        target.mTvNext = null;
        target.mRvPic = null;
        target.mEtTaskTitle = null;
        target.mEtTaskContent = null;
        target.mTvLocationLabel = null;
        target.mTvLocation = null;
        target.mRlLocation = null;
        target.mTvLevyModeTitle = null;
        target.mIvLevyCheck = null;
        target.mTvPieceModeTitle = null;
        target.mTvTitle = null;
        target.mTvMove = null;
        target.mIvPieceCheck = null;
        target.mIvCheckLocalTask = null;
        target.mTvSelectOtherLocation = null;
    }
}
