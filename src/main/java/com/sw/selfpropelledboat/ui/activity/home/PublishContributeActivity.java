/*
 * Screen for sending a contribution to a task: the user writes text, picks up to nine pictures,
 * and toggles anonymous publishing and contribution hiding, each of which adds to a displayed
 * surcharge. Every clickable control goes through one shared listener that flips boolean fields
 * and restyles the views. The presenter then reads the text, flags, picture list and task id back
 * through the view getters and answers through the empty-field, success and failure callbacks.
 * Pictures are picked through the presenter and come back in onActivityResult, which appends them
 * to the list the grid adapter shows. initView must run first, since it creates the presenter and
 * attaches the listeners.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.FeedBackAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IPublishContrbuteContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.PublishContrbutePresenter;
import com.sw.selfpropelledboat.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：发布投稿
 */

public class PublishContributeActivity extends BaseActivity<PublishContrbutePresenter> implements FeedBackAdapter.IFeedBackLimitNinePicListener, IPublishContrbuteContract.IPublishContrbuteView {

    /**
     * Upper limit on pictures; onAddPic subtracts the current count so the picker is asked only
     * for the remaining slots.
     */
    private static final int PIC_COUNT = 9;

    @BindView(R.id.tv_hide)
    TextView mTvHide;
    @BindView(R.id.tv_hide_public)
    TextView mTvHidePublic;
    private FeedBackAdapter mAdapter;
    /**
     * Starts true, so the "over" option counts as chosen until the user taps the hide option; the
     * click handler keeps this flag and mIsHideSelect opposite to each other.
     */
    private boolean mIsOverSelect = true;
    private boolean mIsHideSelect;
    private boolean mIsAnonymousPublishSelect;
    private boolean mIsContributionHidingSelect;
    /**
     * getPic returns this same list object, so the presenter sees every addition from
     * onActivityResult and every removal from onDeletePic.
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * Recomputed by incrementMoney after each hiding or anonymous toggle; here it is only shown in
     * mTvIncrementTicket.
     */
    private int mIncrementMoney;

    @BindView(R.id.tv_issue)
    TextView mTvIssue;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    @BindView(R.id.tv_niming)
    TextView mTvNiming;
    @BindView(R.id.iv_anonymous_publish_check)
    ImageView mIvAnonymousPublishCheck;
    @BindView(R.id.iv_contribution_hiding_check)
    ImageView mIvContributionHidingCheck;
    @BindView(R.id.tv_increment_ticket)
    TextView mTvIncrementTicket;
    @BindView(R.id.iv_contribution_over_check)
    ImageView mIvOverCheck;
    @BindView(R.id.iv_contribution_hide_check)
    ImageView mIvHideCheck;
    /**
     * Shown only while contribution hiding is switched on.
     */
    @BindView(R.id.ll_container)
    LinearLayout LlContainer;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_over)
    TextView mTvOver;
    @BindView(R.id.tv_over_public)
    TextView mTvOverPublic;

    /**
     * Dispatches on the clicked view id; initLinener registers this one instance on the two toggle
     * images, the two over/hide images and the issue button.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {

            switch (v.getId()) {
                case R.id.iv_contribution_hiding_check:
                    // The flag is flipped before incrementMoney runs, because incrementMoney reads
                    // the flags to pick the surcharge.
                    mIsContributionHidingSelect = !mIsContributionHidingSelect;
                    mIvContributionHidingCheck.setImageResource(
                            mIsContributionHidingSelect ? R.drawable.check_on : R.drawable.check_no);
                    LlContainer.setVisibility(
                            mIsContributionHidingSelect ? View.VISIBLE : View.GONE);
                    incrementMoney();
                    break;
                case R.id.iv_anonymous_publish_check:
                    mIsAnonymousPublishSelect = !mIsAnonymousPublishSelect;
                    mIvAnonymousPublishCheck.setImageResource(
                            mIsAnonymousPublishSelect ? R.drawable.check_on : R.drawable.check_no);
                    incrementMoney();
                    break;
                case R.id.iv_contribution_over_check:
                    // Over and hide act like a radio pair: choosing one clears the other, swaps
                    // the check images and moves the highlight color between their two labels.
                    mIsOverSelect = true;
                    mIsHideSelect = false;
                    mIvOverCheck.setImageResource(R.drawable.check_on);
                    mIvHideCheck.setImageResource(R.drawable.check_no);
                    mTvHide.setTextColor(getResources().getColor(R.color.color_333333));
                    mTvHidePublic.setTextColor(getResources().getColor(R.color.color_333333));
                    mTvOver.setTextColor(getResources().getColor(R.color.color_3E7AF2));
                    mTvOverPublic.setTextColor(getResources().getColor(R.color.color_3E7AF2));

                    break;
                case R.id.iv_contribution_hide_check:
                    mIsOverSelect = false;
                    mIsHideSelect = true;
                    mIvOverCheck.setImageResource(R.drawable.check_no);
                    mIvHideCheck.setImageResource(R.drawable.check_on);
                    mTvHide.setTextColor(getResources().getColor(R.color.color_3E7AF2));
                    mTvHidePublic.setTextColor(getResources().getColor(R.color.color_3E7AF2));
                    mTvOver.setTextColor(getResources().getColor(R.color.color_333333));
                    mTvOverPublic.setTextColor(getResources().getColor(R.color.color_333333));
                    break;
                case R.id.tv_issue:
                    // Blocks repeat submissions while the upload runs. onFailure and the empty
                    // content check make the button clickable again.
                    mTvIssue.setClickable(false);
                    ToastUtils.showLong("内容上传中，请稍后。");
                    // The presenter pulls the content, anonymous and hide flags, pictures and id
                    // through the getters below.
                    mPresenter.publish();
                    break;
            }

        }
    };
    /**
     * Task id parsed from the intent in initView; model picks which surcharge table incrementMoney
     * uses.
     */
    private int taskId;
    private int model;

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_contribute;
    }

    @Override
    protected void initView() {
        super.initView();
        // Created and attached before the listeners are set, so mPresenter is already non-null
        // when the issue button is clicked.
        mPresenter = new PublishContrbutePresenter(this);
        mPresenter.attachView(this);

        Intent intent = getIntent();
        // The "id" extra must be a numeric string; Integer.valueOf throws NumberFormatException on
        // null or non-numeric text, and the screen fails to start.
        int id = Integer.valueOf(intent.getStringExtra("id"));
        // Defaults to 0 when the extra is missing, which selects the non-1 price table.
        model = intent.getIntExtra("model", 0);
        taskId = id;

        initDrawble();
        initLinener();

        mAdapter = new FeedBackAdapter(mContext);
        // Pictures are laid out four per row.
        mRvPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvPic.setAdapter(mAdapter);
        mAdapter.setOnFeedBackPicListener(this);


    }

    private void initDrawble() {
        Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.anonymous);

        Drawable shipDrawable = ContextCompat.getDrawable(mContext, R.drawable.ship_blue);

        int d20 = DensityUtils.dp2px(mContext, 20);
        // setCompoundDrawables draws a drawable at its current bounds, so without setBounds the
        // icon would have zero size; here it is 20 by 20 dp.
        drawable1.setBounds(0, 0, d20, d20);

        mTvNiming.setCompoundDrawables(drawable1, null, null, null);
        int d10 = DensityUtils.dp2px(mContext, 10);
        mTvNiming.setCompoundDrawablePadding(d10);


        // The ship icon is 12 dp wide and 18 dp tall, to the left of the surcharge number.
        shipDrawable.setBounds(
                0,
                0,
                DensityUtils.dp2px(mContext, 12),
                DensityUtils.dp2px(mContext, 18)
        );

        mTvIncrementTicket.setCompoundDrawables(shipDrawable, null, null, null);
        mTvIncrementTicket.setCompoundDrawablePadding(d10);

    }

    private void initLinener() {
        mToolbar.setNavigationOnClickListener(view -> finish());
        mIvContributionHidingCheck.setOnClickListener(mOnSafeClickListener);
        mIvAnonymousPublishCheck.setOnClickListener(mOnSafeClickListener);

        mIvOverCheck.setOnClickListener(mOnSafeClickListener);
        mIvHideCheck.setOnClickListener(mOnSafeClickListener);

        mTvIssue.setOnClickListener(mOnSafeClickListener);

    }

    /**
     * Maps the two flags to a surcharge. With model 1, either option alone gives 3 and both give
     * 6; with any other model, hiding alone gives 20, anonymous alone gives 5 and both give 25.
     * Neither option gives 0 in both tables.
     */
    private void incrementMoney() {
        if (model == 1) {
            if (!mIsContributionHidingSelect && !mIsAnonymousPublishSelect) {
                mIncrementMoney = 0;
            } else if (mIsContributionHidingSelect && mIsAnonymousPublishSelect) {
                mIncrementMoney = 6;
            } else if (mIsContributionHidingSelect) {
                mIncrementMoney = 3;
            } else {
                mIncrementMoney = 3;

            }
        } else {
            if (!mIsContributionHidingSelect && !mIsAnonymousPublishSelect) {
                mIncrementMoney = 0;
            } else if (mIsContributionHidingSelect && mIsAnonymousPublishSelect) {
                mIncrementMoney = 25;
            } else if (mIsContributionHidingSelect) {
                mIncrementMoney = 20;
            } else {
                mIncrementMoney = 5;

            }
        }


        mTvIncrementTicket.setText(String.valueOf(mIncrementMoney));
    }

    @Override
    public void onAddPic() {
        // Example: with 4 pictures already chosen, the presenter is asked for at most 9 - 4 = 5
        // more.
        mPresenter.selectPhoto(PIC_COUNT - mPicList.size());
    }

    @Override
    public void onDeletePic(int position) {
        // position must be a valid index into mPicList, otherwise remove throws
        // IndexOutOfBoundsException; notifyDataSetChanged then redraws the whole grid.
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored before any request code is checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // picture selector result
            case 188:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data); //返回选取的图片的地址的集合 可以为多选 所以是一个集合
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia localMedia : selectList) {
                        // Prefers the compressed file path and falls back to the original path; an
                        // item with neither is skipped. New paths are appended, so earlier picks
                        // stay in the list.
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
    public String getContrbuteContent() {
        return mEtContent.getText().toString();
    }

    @Override
    public int getContrbuteAnonymous() {
        // The presenter receives the flags as 1 or 0 rather than booleans.
        return mIsAnonymousPublishSelect ? 1 : 0;

    }

    @Override
    public int getId() {
        return taskId;
    }

    @Override
    public int getContrbuteHide() {
        return mIsContributionHidingSelect ? 1 : 0;

    }

    @Override
    public void onContrbuteContentEmpty() {
        // Validation stopped the upload, so the issue button is made clickable again for another
        // try.
        mTvIssue.setClickable(true);
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast("投稿内容不能为空哦！");
    }

    @Override
    public void onContrbutePicEmpty() {
        mTvIssue.setClickable(true);
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast("图片必须选择一个哦！");
    }

    @Override
    public List<String> getPic() {
        return mPicList;
    }

    @Override
    public void onSuccessContrbute(String success) {
        // Only this exact result text shows the success toast and closes the screen; any other
        // text does nothing here.
        if ("投稿成功".equals(success)) {
            com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast("发布投稿成功哦！");
            finish();
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showLong(message);
        // Re-enables the issue button that was disabled when the upload started.
        mTvIssue.setClickable(true);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
