/*
 * Screen for publishing a creation: text limited by a length filter, up to nine pictures, and an
 * optional topic picked on TopicActivity. The topic row and publish button share one click
 * listener; publishing passes control to the presenter, which reads the text, topic, skill array
 * and picture list back through the getters and answers through the empty-field, success and
 * failure callbacks. Both the topic choice and the picture picks come back in onActivityResult,
 * told apart by request code. Pictures are appended to one list that the grid adapter displays.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.FeedBackAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IPublishCreationContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.PublishCreationPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.TopicActivity;
import com.sw.selfpropelledboat.utils.MaxTextNormalLengthFilter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：发表创作
 */

public class PublishCreationActivity extends BaseActivity<PublishCreationPresenter> implements IPublishCreationContract.IPublishCreationView, FeedBackAdapter.IFeedBackLimitNinePicListener {


    private static final int PIC_COUNT = 9;
    /**
     * Stays null until a non-empty topic comes back from TopicActivity, so getTopic can return
     * null.
     */
    private String topic;
    private int[] mSkiil;
    private FeedBackAdapter mAdapter;
    private List<String> mPicList = new ArrayList<>();
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.et_creation_content)
    EditText mEtCreationContent;
    @BindView(R.id.iv_select_topic_logo)
    ImageView mIvSelect;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.rl_participate_in_topic)
    RelativeLayout mRlParticipateInTopic;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.rl_participate_in_topic:
                    Intent intent = new Intent(PublishCreationActivity.this, TopicActivity.class);
                    // The same request code 0x09 is matched in onActivityResult to read the chosen
                    // topic.
                    startActivityForResult(intent, 0x09);

                    break;
                case R.id.tv_publish:

                    // Validation and upload happen in the presenter, which calls back into the
                    // onCreation methods of this screen.
                    mPresenter.next();

                    break;
                default:
                    break;
            }
        }
    };
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_creation;

    }

    @Override
    protected void initView() {
        super.initView();

        mPresenter = new PublishCreationPresenter(this);
        mPresenter.attachView(this);

        mAdapter = new FeedBackAdapter(mContext);
        mRvPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvPic.setAdapter(mAdapter);
        mAdapter.setOnFeedBackPicListener(this);

        mToolbar.setNavigationOnClickListener(view -> finish());

        mTvPublish.setOnClickListener(mOnSafeClickListener);
        mRlParticipateInTopic.setOnClickListener(mOnSafeClickListener);

        // Picture selection is started with the full limit of 9 as soon as the screen is built,
        // while the list is still empty.
        mPresenter.selectPhoto(9);

        // setFilters replaces any filters already on the field; this one caps the content at 1000
        // under MaxTextNormalLengthFilter's own counting rules.
        mEtCreationContent.setFilters(new InputFilter[]{
                new MaxTextNormalLengthFilter(mContext, 1000, "单个创作内容最多")
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // topic selection result
            case 0x09:
                if (data != null) {
                    topic = data.getStringExtra("topic");
                    // An empty topic leaves the previous label and styling as they were.
                    if (!TextUtils.isEmpty(topic)) {

                        mTvTopic.setText(topic);
                        // Once a topic is chosen, tv_done is hidden and the icon and label switch
                        // to the blue selected look.
                        mTvDone.setVisibility(View.GONE);
                        mIvSelect.setImageResource(R.drawable.participate_blue);
                        int color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                        mTvTopic.setTextColor(color);

                    }
                }
                break;
            // picture selector result
            case 188:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data); //返回选取的图片的地址的集合 可以为多选 所以是一个集合
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia localMedia : selectList) {
                        // Same rule as on the contribution screen: use the compressed path if
                        // present, else the original path, and skip items with neither.
                        String s = localMedia.getCompressPath();
                        if (!TextUtils.isEmpty(s)) {
                            mPicList.add(s);
                        } else {
                            String path = localMedia.getPath();
                            if (!TextUtils.isEmpty(path)) {
                                mPicList.add(path);
                            }
                        }
                    }
                    mAdapter.setPicDatas(mPicList);

                }
                break;
            default:
                break;
        }

    }

    @Override
    public String getCreationContent() {

        // Trimmed, so content made of spaces only reaches the presenter as an empty string.
        return mEtCreationContent.getText().toString().trim();
    }

    @Override
    public void onLabelList(List<LabelBean.SkillSortListBean> list) {

    }

    @Override
    public void onCreationContentEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.creation_content_empty));
    }

    @Override
    public void onCreationPicEmpty() {
        ToastUtils.getInstance(mContext).showToast("请至少选择一张图片");
    }

    @Override
    public void onCreationSkillEmpty() {
        ToastUtils.getInstance(mContext).showToast("请选择标签");
    }

    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public int[] getSkiil() {
        return mSkiil;
    }

    @Override
    public List<String> getPic() {
        return mPicList;
    }

    @Override
    public void onSuccessCreation(String success) {
        ToastUtils.getInstance(mContext).showToast(success);
        // The toast is always shown, but only this exact success message closes the screen.
        if ("发布创作成功".equals(success)) {
            finish();
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onAddPic() {
        // Example: with 2 pictures chosen, the picker is asked for at most 9 - 2 = 7 more.
        mPresenter.selectPhoto(PIC_COUNT - mPicList.size());
    }

    @Override
    public void onDeletePic(int position) {
        // position must index into mPicList; the grid is then fully redrawn.
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
    }
}
