/*
 * Lets the user write feedback and attach up to nine pictures, then submits both through
 * FeedbackPresenter. The "type" extra chooses the title and hint and is also returned as the sort,
 * while "id" is passed through unchanged. Pictures come from the presenter's picker via
 * onActivityResult and are kept in mPicList. The FeedBackAdapter grid shows them and calls back
 * for add and delete.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.sw.selfpropelledboat.contract.IFeedbackContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.FeedbackPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @decribe：意见反馈界面
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements IFeedbackContract.IFeedbackView,
        FeedBackAdapter.IFeedBackLimitNinePicListener {

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    /**
     * 1 is task, 2 is service and 3 is order, going by the strings chosen in initView. Any other
     * value, including the default 0, keeps the layout's own title and hint.
     */
    private int type;
    private List<String> mPicList = new ArrayList<>();
    private FeedBackAdapter mAdapter;
    private int id;
    /**
     * The cap on attached pictures. onAddPic asks the picker only for the slots still free.
     */
    private static final int PIC_COUNT = 9;

    @Override
    protected int getResLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        // The first matching branch sets both title and hint. When no branch matches, neither is
        // changed.
        if (type == 1) {
            mTvTitle.setText(getString(R.string.feedback_task_title));
            mEtContent.setHint(getString(R.string.please_tell_task));
        } else if (type == 2) {
            mTvTitle.setText(getString(R.string.feedback_service_title));
            mEtContent.setHint(getString(R.string.please_tell_service));
        } else if (type == 3) {
            mTvTitle.setText(getString(R.string.feedback_oreder_title));
            mEtContent.setHint(getString(R.string.please_tell_order));
        }
        mPresenter = new FeedbackPresenter(this);
        mPresenter.attachView(this);
        mAdapter = new FeedBackAdapter(mContext);
        // The picture grid uses four columns, so nine pictures fill three rows.
        mRvPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvPhoto.setAdapter(mAdapter);
        mAdapter.setOnFeedBackPicListener(this);
        mTvSubmit.setOnClickListener(mOnSafeClickListener);
        mToolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void onFeedbackContentEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.feed_back_empty));
    }

    @Override
    public String getFeedbackContent() {
        // Trimmed, so content made only of spaces comes back as an empty string.
        return mEtContent.getText().toString().trim();
    }

    @Override
    public int getSort() {
        return type;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void onFeedBackSuccess() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.feed_back_success));
        finish();
    }

    @Override
    public void onFeedBackFailure(String text) {
        ToastUtils.getInstance(mContext).showToast(text);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onAddPic() {//添加图片
        // Requests only the remaining slots. For example, with 3 pictures already picked the
        // picker is asked for 9 - 3 = 6.
        mPresenter.selectPhoto(PIC_COUNT - mPicList.size());
    }

    @Override
    public void onDeletePic(int position) {
        // Removes by index from mPicList and then redraws the whole grid. The position must be a
        // valid index into mPicList.
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 188) { // 相册选择请求码
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 优先使用压缩后的路径，否则使用原图路径
                if (selectList != null && selectList.size() > 0) {
                    // Each item contributes its compressed path if present, otherwise its original
                    // path, and is skipped if both are empty. The new paths are appended to those
                    // already picked.
                    for (LocalMedia localMedia : selectList) {
                        String compressPath = localMedia.getCompressPath();
                        if (!TextUtils.isEmpty(compressPath)) {
                            mPicList.add(compressPath);
                        } else {
                            String path = localMedia.getPath();
                            if (!TextUtils.isEmpty(path)) {
                                mPicList.add(path);
                            }
                        }
                    }
                    // Hands the full accumulated list to the adapter after the whole batch is
                    // added, not after each item.
                    mAdapter.setPicDatas(mPicList);
                }
            }
        }
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_submit) {
                // Submits the current picture list as it stands at the time of the click.
                mPresenter.submit(mPicList);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }
}
