/*
 * Shows the crew list for the member whose id comes in the "id" extra, with pull-to-refresh and
 * load-more both disabled. NotificationListPresenter fetches the list through getTheirId, and
 * onCrewSuccess replaces the adapter data. Row child clicks either send a follow request with the
 * row's phone number or open that member's home page. After a follow request succeeds,
 * onAttSuccess fetches the list again so the rows show the new state.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CrewListAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshActivity;
import com.sw.selfpropelledboat.bean.CrewListBean;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.contract.INotificationListContract;
import com.sw.selfpropelledboat.presenter.NotificationListPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 船员列表
 */
public class CrewActivity extends BaseRefreshActivity implements INotificationListContract.INotificationListView {
    /**
     * Member id from the intent, or 0 when the extra is absent; it is kept so that onAttSuccess
     * can reload the same list.
     */
    private int id;
    private CrewListAdapter mAdapter;
    private List<CrewListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // mPresenter has the base class's type here, so each presenter call below casts it to
        // NotificationListPresenter.
        mPresenter = new NotificationListPresenter();
        ((NotificationListPresenter) mPresenter).attachView(this);

        // With both gestures disabled, the empty onRefresh and onLoadMore are not reached through
        // the refresh layout.
        mRefreshLayout.setEnableRefresh(false);//关闭刷新
        mRefreshLayout.setEnableLoadMore(false);//关闭加载

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        ((NotificationListPresenter) mPresenter).getTheirId(id);

        mTvTitle.setText(getString(R.string.crew_list_label));
        mTvRight.setVisibility(View.GONE);

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CrewListAdapter(R.layout.item_attention, mList);
        mRv.setAdapter(mAdapter);

        // i is the adapter position and indexes mList directly; the phone is read once for all
        // branches.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            String phone = mList.get(i).getPhone();
            switch (view.getId()) {
                // The three follow-state views send the same concernOthers request. The row shows
                // the resulting state only after onAttSuccess reloads the list.
                case R.id.rl_attention://关注
                    ((NotificationListPresenter) mPresenter).concernOthers(phone);
                    break;
                case R.id.rl_mutual://相互关注
                    ((NotificationListPresenter) mPresenter).concernOthers(phone);
                    break;
                case R.id.rl_unattention://未关注
                    ((NotificationListPresenter) mPresenter).concernOthers(phone);
                    break;
                case R.id.civ_photo://头像
                    Intent intent1 = new Intent(this, MineHomePageActivity.class);
                    intent1.putExtra("phone", phone);
                    startActivity(intent1);
                    break;
            }
        });

    }


    @Override
    public void onNoticeList(List<NotificationListBean.DataBean> dataBeans) {

    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void onCrewSuccess(List<CrewListBean.DataBean> dataBeans) {
        // Replaces the whole list with the latest response instead of merging into it.
        mList.clear();
        mList.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {

    }


    @Override
    public void onAttSuccess(String data) {
        // Reloads the list so the row shows the new follow state.
        ((NotificationListPresenter) mPresenter).getTheirId(id);

    }

    @Override
    public void onAllDuSUccess(String msg) {

    }

}
