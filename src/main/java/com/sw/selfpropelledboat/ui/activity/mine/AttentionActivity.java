/*
 * Lists either the accounts a user follows or that user's fans. The launching Intent selects the
 * list and supplies the user's phone. The Intent's type extra sets the title and decides which
 * presenter request is made. The presenter fills a list shared with the adapter. Tapping an avatar
 * opens that account's home page. Tapping a follow button asks the presenter to toggle following,
 * and the reply message decides the row's new follow flag.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.AttentionAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.AttentionBean;
import com.sw.selfpropelledboat.contract.IAttentionContract;
import com.sw.selfpropelledboat.presenter.AttentionPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseActivity<AttentionPresenter> implements IAttentionContract.IAttentionView {


    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv)
    RecyclerView mRyContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nsr_view)
    NestedScrollView mLlEmpty;
    private AttentionAdapter adapter;
    /**
     * Row index of the last tapped child view. onAttSuccess reads it to find the row whose follow
     * flag to change.
     */
    private int postion;
    /**
     * Shared with the adapter, so the callbacks edit this list in place and then notify the
     * adapter.
     */
    private List<AttentionBean.DataBean> data = new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new AttentionPresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String phone = intent.getStringExtra("phone");
        mTvTitle.setText(type);
        // Only the exact follow label selects the follow list. Any other type, including null,
        // loads the fans list.
        if ("关注".equals(type)) {
            //关注
            mPresenter.indexConcernList(phone);
        } else {
            //粉丝
            mPresenter.indexFansList(phone);
        }
        // The navigation arrow just closes the screen.
        mToolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        mRyContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same list object as the data field, so clearing and refilling data
        // followed by a notify call updates the rows.
        adapter = new AttentionAdapter(R.layout.item_attention, data);
        mRyContent.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Saved before any request so onAttSuccess knows which row the reply belongs to.
            postion = position;
            String phone = data.get(position).getPhone();
            switch (view.getId()) {
                case R.id.civ_photo:
                    Intent intent = new Intent(AttentionActivity.this, MineHomePageActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    break;
                // The follow and unfollow buttons send the same presenter call. The reply message,
                // not the button, decides the new state in onAttSuccess.
                case R.id.rl_attention:
                    mPresenter.concernOthers(phone);
                    break;
                case R.id.rl_unattention:
                    mPresenter.concernOthers(phone);
                    break;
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
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onConcernList(List<AttentionBean.DataBean> dataBeans) {
        // A null or empty result hides the refresh layout and shows the empty view. The list is
        // still cleared below, so old rows are removed.
        if (dataBeans == null || dataBeans.size() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
        data.clear();
        if (dataBeans != null) {
            data.addAll(dataBeans);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFansList(List<AttentionBean.DataBean> dataBeans) {
        data.clear();
        data.addAll(dataBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttSuccess(String mg) {
        ToastUtils.getInstance(mContext).showToast(mg);
        AttentionBean.DataBean dataBean = data.get(postion);
        // Only the exact add-follow success message sets hasConcern to 1. Any other success
        // message sets it to 0.
        if ("添加关注成功".equals(mg)) {
            dataBean.setHasConcern(1);
        } else {
            dataBean.setHasConcern(0);
        }
        data.set(postion, dataBean);
        // Only the tapped row is redrawn, not the whole list.
        adapter.notifyItemChanged(postion);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
        data = null;
    }
}
