/*
 * Looks up the list with id rv as a RecyclerView and stores it in the fragment's mRvCreation;
 * unbind clears that field and throws if called a second time.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SearchCreationFragment_ViewBinding implements Unbinder {
  private SearchCreationFragment target;

  public SearchCreationFragment_ViewBinding(SearchCreationFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRvCreation = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvCreation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCreationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCreation = null;
  }
}
