/*
 * Binds MessageFragment's conversation list and error container by id from the inflated root and
 * fails if either is missing or of the wrong type. unbind nulls both fields and may be called only
 * once.
 */
package com.sw.selfpropelledboat.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseConversationList;
import com.sw.selfpropelledboat.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.conversationListView = Utils.findRequiredViewAsType(source, R.id.ease_conversation_list, "field 'conversationListView'", EaseConversationList.class);
    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_error_item, "field 'errorItemContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationListView = null;
    target.errorItemContainer = null;
  }
}
