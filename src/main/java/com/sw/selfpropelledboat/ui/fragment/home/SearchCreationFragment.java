/*
 * Shows creation search results in a vertical list, using a CreationAdapter built from the context
 * alone; it sends no request, and its loading callbacks do nothing.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CreationAdapter;
import com.sw.selfpropelledboat.base.BaseFragment;

public class SearchCreationFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRvCreation;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_serarch_list_result;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is kept only in this local variable.
        CreationAdapter creationAdapter = new CreationAdapter(mContext);
        mRvCreation.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCreation.setAdapter(creationAdapter);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

}
