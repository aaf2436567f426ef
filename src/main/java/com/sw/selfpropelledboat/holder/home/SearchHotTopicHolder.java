/*
 * Keeps the single topic TextView of one hot-topic search item, which
 * SearchHotTopicHolder_ViewBinding assigns; it is null until then.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class SearchHotTopicHolder extends BaseHolder{

    @BindView(R.id.tv_topic)
    public TextView mTvTopic;

    public SearchHotTopicHolder(View view) {
        super(view);
    }
}
