/*
 * Lets the user pick a topic. TopicPresenter fetches hot topics when the screen opens and they are
 * listed. Typing in the search field asks the presenter for matches, and those matches replace the
 * list. Tapping an entry in either list returns that topic as the "topic" extra with RESULT_OK and
 * closes the screen, while cancel closes it with no result. The hot-topic list lives in mList,
 * which TopicAdapter shows and onTopicSuccess refills in place.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.TopicAdapter;
import com.sw.selfpropelledboat.adapter.TopicTwoAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.HotTopicBean;
import com.sw.selfpropelledboat.contract.ITopicContract;
import com.sw.selfpropelledboat.presenter.TopicPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class TopicActivity extends BaseActivity<TopicPresenter> implements CustomAdapt, ITopicContract.ITopicView {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_remen)
    TextView mTvReMen;
    @BindView(R.id.ry_topic)
    RecyclerView mRyTopic;
    private TopicAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the same object.
     */
    ArrayList<HotTopicBean.DataBean> mList = new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new TopicPresenter();
        mPresenter.attachView(this);
        mPresenter.hotTopic();
        mTvCancel.setOnClickListener(v -> finish());
        mRyTopic.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TopicAdapter(R.layout.item_topic, mList);
        mRyTopic.setAdapter(mAdapter);
        // Position indexes mList, which lines up with the rows only while the hot-topic adapter is
        // the one shown.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent();
                intent.putExtra("topic", mList.get(position).getTopic());
                setResult(RESULT_OK, intent);
                finish();
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String body = mEtSearch.getText().toString();
                // Emptying the field puts the hot-topic adapter back on the RecyclerView, since a
                // search result may have replaced it.
                if (TextUtils.isEmpty(body)) {
                    mTvReMen.setVisibility(View.VISIBLE);
                    mRyTopic.setAdapter(mAdapter);
                } else {
                    mTvReMen.setVisibility(View.GONE);
                    // Every edit that leaves text starts a new search, e.g. typing "ab" searches
                    // "a" and then "ab".
                    mPresenter.searchTopic(body);
                }

            }
        });
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onTopicSuccess(List<HotTopicBean.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchSuccess(List<String> list) {
        // A result that arrives after the field was emptied is dropped, so it cannot cover the hot
        // list restored in afterTextChanged.
        if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
            return;
        }
        // A fresh adapter is built for each result and shown in place of the hot list; its clicks
        // return the matched string itself.
        TopicTwoAdapter mAdapter = new TopicTwoAdapter(R.layout.item_topic, list);
        mRyTopic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("topic", list.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Through AndroidAutoSize's CustomAdapt, sizes are scaled by screen width against a 375 dp
     * design width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
