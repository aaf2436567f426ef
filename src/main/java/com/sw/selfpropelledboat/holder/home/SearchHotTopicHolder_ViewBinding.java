/*
 * Binds and unbinds SearchHotTopicHolder's one field. The constructor finds R.id.tv_topic in
 * source as a TextView and throws if it is absent. unbind nulls the field once and throws on a
 * second call.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SearchHotTopicHolder_ViewBinding implements Unbinder {
    private SearchHotTopicHolder target;

    public SearchHotTopicHolder_ViewBinding(SearchHotTopicHolder target, View source) {
        this.target = target;

        target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchHotTopicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopic = null;
    }
}
