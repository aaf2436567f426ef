/*
 * Lets the user write a supplement to a task and attach up to nine pictures, then hands the
 * submission to the presenter. The task id comes from the intent extra taskId. The presenter
 * starts picture picking, and the chosen paths come back in onActivityResult, where they are added
 * to mPicList and handed to the adapter; deleting removes from the same list. Tapping the
 * right-hand toolbar text calls publish. The view contract supplies the pictures, content and task
 * id, and its empty-content, empty-picture, failure and success callbacks show toasts; success
 * also returns RESULT_OK to the caller.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.FeedBackAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.ISupplementaryDemandContract;
import com.sw.selfpropelledboat.presenter.SupplementaryDemandPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplementaryDemandActivity extends BaseActivity<SupplementaryDemandPresenter> implements FeedBackAdapter.IFeedBackLimitNinePicListener, ISupplementaryDemandContract.ISupplementaryView {
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;

    /**
     * Paths of the chosen pictures, with the compressed path used where there is one; getPic
     * returns this same list.
     */
    private List<String> mPicList = new ArrayList<>();

    private FeedBackAdapter mAdapter;

    private int id;

    @Override
    protected int getResLayout() {
        return R.layout.activity_supplementary_demand;
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to 0 when the caller passes no taskId.
        id = getIntent().getIntExtra("taskId",0);
        mPresenter=new SupplementaryDemandPresenter(this);
        mPresenter.attachView(this);
        mToolBar.setNavigationOnClickListener(view -> finish());

        mAdapter = new FeedBackAdapter(mContext);
        // Pictures are laid out four to a row.
        mRvPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvPic.setAdapter(mAdapter);
        mAdapter.setOnFeedBackPicListener(this);

        mTvRight.setOnClickListener(view->{
            mPresenter.publish();
        });

    }

    @Override
    public void onAddPic() {
        // Asks only for the room left under nine: with 3 pictures chosen, up to 6 more may be
        // picked.
        mPresenter.selectPhoto(9 - mPicList.size());
    }

    @Override
    public void onDeletePic(int position) {
        // position indexes mPicList directly, so the adapter's positions must match the order of
        // this list.
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no intent is ignored.
        if (data != null) {
            switch (requestCode) {
                // Only this request code is handled as a picture-picker result; any other is
                // ignored.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> mLocalMediaList = PictureSelector.obtainMultipleResult(data);
                    if (mLocalMediaList != null && mLocalMediaList.size() > 0) {
                        for (LocalMedia localMedia : mLocalMediaList) {
                            // The compressed path is preferred and the original path is the
                            // fallback; an item with neither is skipped.
                            String imagePath = localMedia.getCompressPath();
                            if (!TextUtils.isEmpty(imagePath)) {
                                mPicList.add(imagePath);
                            } else {
                                imagePath = localMedia.getPath();
                                if (!TextUtils.isEmpty(imagePath)) {
                                    mPicList.add(imagePath);
                                }
                            }
                        }
                        // The whole list, old pictures and new, is handed to the adapter again.
                        mAdapter.setPicDatas(mPicList);
                    }
                    break;
            }
        }
    }

    @Override
    public List<String> getPic() {
        return mPicList;
    }

    @Override
    public String getContent() {
        // Returned as typed, without trimming, so any emptiness check depends on whoever reads it.
        return mEtContent.getText().toString();
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onSupplementSuccess(String msg) {
        // The caller receives RESULT_OK with the extra success set to 1 before the screen closes.
        Intent intent=new Intent();
        intent.putExtra("success",1);
        setResult(RESULT_OK,intent);

        // The toast says the supplement was submitted and will be shown publicly once it passes
        // review.
        ToastUtils.getInstance(mContext).showToast("补充需求已提交，待通过审核后对外展示");
        finish();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    /**
     * Shown when submission is refused for empty content; onPicEmpty below does the same when no
     * picture is chosen.
     */
    @Override
    public void onContentEmpty() {
        ToastUtils.getInstance(mContext).showToast("补充内容不能为空哦！请填写补充内容");
    }

    @Override
    public void onPicEmpty() {
        ToastUtils.getInstance(mContext).showToast("图片不能为空哦！选择一种图片");
    }

}
