/*
 * Shows one manuscript and its comments. The id from the intent is sent to the presenter, and the
 * first onDetailsSuccess fills in the author, image banner, status label, counters and a short
 * inline comment list. Every tap goes through one click listener that does nothing until mData is
 * set. Each tap sends a presenter request, and the matching result callback updates both mData and
 * the views. Popups dim the window through the shared mParams and onDismiss restores it. The
 * toolbar arrow, the back key and a successful delete all finish through backUpOneLevel, which
 * hands mData back to the caller.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ManuscriptDetailsAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.ManuscriptDetailsBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.contract.IManusciptDetailsContract;
import com.sw.selfpropelledboat.event.ImageEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.ManusciptDetailsPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.ImagePreviewActivity;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PayPasswordSettingActivity;
import com.sw.selfpropelledboat.ui.activity.mine.TickeRechargeActivity;
import com.sw.selfpropelledboat.ui.widget.CreativeDetailsPopupWindow;
import com.sw.selfpropelledboat.ui.widget.ManusciptPopupWindow;
import com.sw.selfpropelledboat.ui.widget.ManuscrptSharePopWindow;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.ui.widget.SettingPasswordDialog;
import com.sw.selfpropelledboat.ui.widget.TicketInsufficientQuantityDialog;
import com.sw.selfpropelledboat.ui.widget.VotePopupWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.GlideImageLoader;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view contract and the listener interfaces of its popups and dialogs, so every
 * popup, dialog and presenter result calls straight back into this activity.
 */
public class ManuscriptDetailsActivity extends BaseActivity<ManusciptDetailsPresenter> implements IManusciptDetailsContract.IManusciptDetailsView, PopupWindow.OnDismissListener, VotePopupWindow.IVotePopupWindowListener, TicketInsufficientQuantityDialog.ITicketInsufficientQuantityListener
        , CreativeDetailsPopupWindow.DiscussLintener, ManusciptPopupWindow.ManusicptListener, PayPasswordWindow.PasswordLintener {
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.tv_crew_name)
    TextView mTvCrewName;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_collect_num)
    TextView mTvCollectNum;
    @BindView(R.id.tv_normal_num)
    TextView mTvNormalNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_reward_num)
    TextView mTvRewardNum;
    @BindView(R.id.iv_reward_icon)
    ImageView mIvRewardIcon;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_normal_icon)
    ImageView mIvNormalIcon;
    @BindView(R.id.iv_comment_icon)
    ImageView mIvCommentIcon;
    @BindView(R.id.bar_lun)
    Banner mBarLun;
    @BindView(R.id.ry_comment)
    RecyclerView mRyComment;
    @BindView(R.id.rl_unattention)
    RelativeLayout mRlUnattention;
    @BindView(R.id.rl_attention)
    RelativeLayout mRlAttention;
    @BindView(R.id.tv_allcomment)
    TextView mTvAllcomment;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_ban_num)
    TextView mTvBanNum;
    @BindView(R.id.rl_xiang)
    RelativeLayout mRlXiang;
    @BindView(R.id.tv_contribution)
    TextView mTvContribution;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rl_gone)
    RelativeLayout mRlGone;
    @BindView(R.id.tv_isvisible)
    TextView mTvIsVisible;
    @BindView(R.id.tv_hide)
    TextView mTvHide;
    @BindView(R.id.ll_visible)
    LinearLayout mLlVisible;
    @BindView(R.id.tv_content_all)
    TextView mTvContetnAll;
    private VotePopupWindow mVotePopupWindow;
    /**
     * Stays null until the first details response arrives. Whether it is null decides if a later
     * response rebuilds the whole screen or only refreshes the comments. onDestroy sets it back to
     * null.
     */
    private ManuscriptDetailsBean.DataBean mData;
    /**
     * The window's attribute object, shared by every popup: showing one sets alpha to 0.6 with
     * FLAG_DIM_BEHIND, and dismissing one sets it back to 1.0.
     */
    private WindowManager.LayoutParams mParams;
    private ManuscriptDetailsAdapter mCommentAdapter;
    private CreativeDetailsPopupWindow mPublishTypePopWindow;
    /**
     * Backs mCommentAdapter. The first response installs its own comment list here, and later
     * responses clear and refill this same list so the adapter keeps its reference.
     */
    private List<ManuscriptDetailsBean.DataBean.CommentBean> mJoin;
    private ManuscrptSharePopWindow mSharePopWindow;
    private PayPasswordWindow mPayPasswordWindow;
    private ManusciptPopupWindow mManusciptPopupWindow;

    @Override
    protected int getResLayout() {
        return R.layout.activity_manuscript_details;
    }

    /**
     * Status label worked out by isStatus. onSelectSuccess also reads it to build its toast.
     */
    private String gaojian = "";
    /**
     * Text color for the status label. Status 1 and unknown statuses do not assign it, so it keeps
     * its previous value.
     */
    private int color;
    /**
     * The "isLun" extra, 0 when absent. When it equals 2437, the comment popup opens as soon as
     * the first details response arrives.
     */
    private int lun;

    @Override
    protected void initView() {
        super.initView();
        // The toolbar arrow takes the same exit as the back key, so the caller always gets the
        // result extra.
        mToolBar.setNavigationOnClickListener(v -> backUpOneLevel());
        // The presenter is created and attached before the first request so that the response can
        // reach this view.
        mPresenter = new ManusciptDetailsPresenter(this);
        mPresenter.attachView(this);
        mParams = getWindow().getAttributes();
        // The id travels as a string. The response arrives in onDetailsSuccess, or in onFailed on
        // error.
        String id = getIntent().getStringExtra("id");
        lun = getIntent().getIntExtra("isLun", 0);
        mPresenter.requestManusciptDetails(id);
        mRlAttention.setBackgroundColor(Color.WHITE);
        // Listeners are attached before any data exists. The shared click listener drops taps
        // until mData is filled.
        initLinstener();
    }

    private void initLinstener() {
        mRlXiang.setOnClickListener(mOnSafeClickListener);
        mTvAllcomment.setOnClickListener(mOnSafeClickListener);
        mIvCommentIcon.setOnClickListener(mOnSafeClickListener);
        mIvNormalIcon.setOnClickListener(mOnSafeClickListener);
        mTvNormalNum.setOnClickListener(mOnSafeClickListener);
        mIvCollect.setOnClickListener(mOnSafeClickListener);
        mIvRewardIcon.setOnClickListener(mOnSafeClickListener);
        mTvRewardNum.setOnClickListener(mOnSafeClickListener);
        mTvCommentNum.setOnClickListener(mOnSafeClickListener);
        mRlAttention.setOnClickListener(mOnSafeClickListener);
        mRlUnattention.setOnClickListener(mOnSafeClickListener);
        mTvCollectNum.setOnClickListener(mOnSafeClickListener);
        mIvSelect.setOnClickListener(mOnSafeClickListener);
        mTvMore.setOnClickListener(mOnSafeClickListener);
        // The preview gets the same list that onDetailsSuccess parsed, wrapped in an ImageEvent,
        // along with the page that was tapped.
        mBarLun.setOnBannerListener(position -> {
            Intent intent = new Intent(ManuscriptDetailsActivity.this, ImagePreviewActivity.class);
            ImageEvent imageEvent = new ImageEvent(list);
            intent.putExtra("list", imageEvent);
            intent.putExtra("position", position);
            startActivity(intent);
        });
        mRlXiang.setOnClickListener(mOnSafeClickListener);
        mIvShare.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * 创建评论详情的弹窗
     */
    private void showCreativeDetailsPopupWindow() {
        // The popup is built on the first call and reused afterwards. Later calls only refresh its
        // comment count, input modes and listener before showing it again. mData must already be
        // set.
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_creative_details, null);
        if (mPublishTypePopWindow == null) {
            // Fixed height of 500dp converted to pixels, with full screen width.
            int hight = DensityUtils.dp2px(mContext, 500);
            mPublishTypePopWindow = new CreativeDetailsPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, hight, mContext);
            mPublishTypePopWindow.setOnDismissListener(this);
        }
        mPublishTypePopWindow.setCommentNumber(mData.getCommentNumber());
        mPublishTypePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPublishTypePopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPublishTypePopWindow.setLintener(this);
        mPublishTypePopWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup. The popup's dismiss listener is this activity, whose
        // onDismiss undoes the dimming.
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPublishTypePopWindow.setTouchable(true);
        mPublishTypePopWindow.update();
    }

    /**
     * Builds the more-actions menu once, sized from the ownership and anonymity flags at that
     * moment. Own and not anonymous gives 147x110dp, own and anonymous gives 147x60dp, and anyone
     * else's gives 115x60dp. onUpdateAnonymouSuccess replaces the menu after an anonymity change.
     */
    private void showShaerPopupWindow() {
        // 创建一个PopuWidow对象
        if (mSharePopWindow == null) {
            if (mData == null) {
                return;
            }
            int Hight;
            int width;
            if (mData.getIsMine() == 1) {
                Hight = DensityUtils.dp2px(mContext, 110);
                if (mData.getIsAnonymous() == 1) {
                    Hight = DensityUtils.dp2px(mContext, 60);
                }
                width = DensityUtils.dp2px(mContext, 147);
            } else {
                Hight = DensityUtils.dp2px(mContext, 60);
                width = DensityUtils.dp2px(mContext, 115);
            }
            mSharePopWindow = new ManuscrptSharePopWindow(width, Hight, mContext, mData.getIsMine(), mData.getIsAnonymous());
        }
        int difeXOff = DensityUtils.dp2px(mContext, 100);
        // Anchored below the share icon, moved 100dp to the left and 67 pixels down.
        mSharePopWindow.showAsDropDown(mIvShare, -difeXOff, 67);
        // Positions 0, 1 and 2 mean make anonymous, report and delete. The menu built above
        // decides which of them the user can reach.
        mSharePopWindow.setLintener(position -> {
            switch (position) {
                case 0:
                    //匿名
                    mPresenter.alertAnonymous(mData.getId());
                    mSharePopWindow.dismiss();
                    break;
                case 1:
                    //举报
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("phone", mData.getPhone());
                    // Manuscript reports send sort 4 with the manuscript id, while comment reports
                    // in onJuBao send sort 5.
                    intent.putExtra("sort", 4);
                    intent.putExtra("itemId", mData.getId());
                    startActivity(intent);
                    mSharePopWindow.dismiss();
                    break;
                case 2:
                    //删除投稿
                    mPresenter.delContribute(mData.getId());
                    mSharePopWindow.dismiss();
                    break;
            }
        });
    }

    /**
     * 创建投票的弹窗
     */
    private void showVotePopupWindow() {
        // Built once and reused. Chosen amounts come back through onVoteForTa, and the recharge
        // request comes back through onRecharge.
        if (mVotePopupWindow == null) {
            mVotePopupWindow = new VotePopupWindow(mContext, this);
            mVotePopupWindow.setOnVotePopupWindowClickListener(this);
            mVotePopupWindow.setOnDismissListener(this);
        }
        mVotePopupWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mVotePopupWindow.setTouchable(true);
        mVotePopupWindow.update();

    }

    /**
     * Shown only for rewards above 100. The entered password goes to verify, and once it is
     * accepted onPaymentSuccess sends the reward with the amount kept in itcke.
     */
    private void showPayPasswordWindow() {
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }


    /**
     * Index of the comment last liked from the inline list.
     */
    private int mCommentPosition;
    /**
     * Comment page for the popup, requested 10 at a time. Opening the popup, refreshing or posting
     * a comment resets it to 1, onLoadMore increments it, and onCommentList passes it on with each
     * result.
     */
    private int page = 1;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Every branch below reads mData, so taps before the first details response are
            // ignored.
            if (mData == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_xiang:
                    //详情
                    if (mData.getIsAnonymous() != 1) {
                        mPresenter.onHomePage(mData.getPhone());
                    }
                    break;
                case R.id.iv_comment_icon:
                case R.id.tv_comment_num:
                    //评论
                    if (!"暂无评论".equals(mTvAllcomment.getText())) {
                        // Starts again from page 1 so the reused popup shows the first page.
                        page = 1;
                        mPresenter.commentList(mData.getId(), 2, page, 10);
                    }
                    showCreativeDetailsPopupWindow();
                    break;
                case R.id.tv_allcomment:
                    //全部评论
                    page = 1;
                    mPresenter.commentList(mData.getId(), 2, page, 10);
                    showCreativeDetailsPopupWindow();
                    break;
                case R.id.iv_normal_icon:
                case R.id.tv_normal_num:
                    //点赞
                    if (mData != null) {
                        int haslike;
                        // Sends the opposite of the current like state: 1 when not yet liked, 0
                        // otherwise. The counter changes only in onLikeSuccess, based on the
                        // returned message.
                        if (mData.getHasLike() == 0) {//未点赞
                            haslike = 1;
                        } else {
                            haslike = 0;
                        }
                        mPresenter.requestLike(mData.getId(), 2, haslike);
                    }
                    break;
                case R.id.iv_reward_icon:
                case R.id.tv_reward_num:
                    //打赏
                    showVotePopupWindow();
                    break;
                case R.id.iv_collect:

                case R.id.tv_collect_num:
                    //收藏
                    if (mData != null) {
                        // The id is sent as a string with type "3". Whether the item was added or
                        // removed comes from the message that onCollectSuccess receives.
                        mPresenter.requestCreationCollect(mData.getId() + "", "3");
                    }
                    break;
                case R.id.iv_share:
                    //分享
                    if (mData.getIsMine() == 1) {
                        showShaerPopupWindow();
                    } else if (mData.getIsAnonymous() != 1) {
                        showShaerPopupWindow();
                    }
                    break;
                case R.id.rl_attention:
                    //关注
                    if (mData != null) {
                        // Follow and unfollow send the same request. onAttentionSuccess picks the
                        // new state from the returned message.
                        mPresenter.requestAttention(mData.getPhone());
                    }
                    break;
                case R.id.rl_unattention:
                    //取消关注
                    if (mData != null) {
                        mPresenter.requestAttention(mData.getPhone());
                    }
                    break;
                case R.id.iv_select:
                    //筛选
                    mIvSelect.setVisibility(View.GONE);
                    showManusiptPopupWindow();
                    break;
            }
        }

    };

    /**
     * Built once with the manuscript model known at that time, which decides the statuses it
     * offers. The chosen value returns through onMnusipt.
     */
    private void showManusiptPopupWindow() {
        if (mManusciptPopupWindow == null) {
            mManusciptPopupWindow = new ManusciptPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mContext, mData.getModel());
            mManusciptPopupWindow.setListener(this);
            // Besides undoing the dimming, this dismiss handler shows the filter icon that the tap
            // hid.
            mManusciptPopupWindow.setOnDismissListener(() -> {
                mParams.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(mParams);
                if (mIvSelect.getVisibility() == View.GONE) {
                    mIvSelect.setVisibility(View.VISIBLE);
                }
            });
        }
        int difeXOff = DensityUtils.dp2px(mContext, 15);
        // Dropped below the filter icon, shifted 15dp to the left.
        mManusciptPopupWindow.showAsDropDown(mIvSelect, -difeXOff, 0, Gravity.TOP);
        mManusciptPopupWindow.setTouchable(true);
        mManusciptPopupWindow.update();
    }

    /**
     * Image URLs parsed from the details response. They feed both the banner and the full-screen
     * preview, and are filled only on the first load.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Id of the comment last liked from the popup, matched against mJoin in onloveComment.
     */
    private int popId;
    /**
     * True when the pending comment like came from the popup through hasLove, false when it came
     * from the inline list.
     */
    private boolean isPop = false;

    /**
     * The first non-null response binds the whole screen. Later responses, such as those after
     * posting a comment, liking or changing anonymity, only refresh the comment count and the
     * inline list, and mData keeps its original fields.
     */
    @Override
    public void onDetailsSuccess(ManuscriptDetailsBean.DataBean Data) {

        if (Data != null) {
            if (mData != null) {
                setCommentData(Data);
                mJoin.clear();
                mJoin.addAll(Data.getComment());
                mCommentAdapter.notifyDataSetChanged();
            } else {
                mData = Data;
                // The comment popup opens on arrival when the caller passed isLun 2437.
                if (lun == 2437) {
                    mPresenter.commentList(mData.getId(), 2, page, 10);
                    showCreativeDetailsPopupWindow();
                }
                // Avatar and identity load only for manuscripts that are not anonymous. An empty
                // identity shows "暂无身份".
                if (Data.getIsAnonymous() != 1) {
                    GlideUtils.getInstance().loadCircleImg(Data.getProfile(), mCivPhoto);
                    if (TextUtils.isEmpty(Data.getIdentity())) {
                        mTvProfession.setText("暂无身份");
                    } else {
                        mTvProfession.setText(Data.getIdentity());
                    }
                }
                // The owner and the captain still see the content, with just a hidden notice.
                // Anyone else gets the content replaced by a message: the captain-hidden text for
                // 1, the contributor-hidden text for 2.
                if (Data.getIsMine() == 1 || Data.getIsCaptain() == 1) {
                    if (Data.getIsHide() == 1 || Data.getIsHide() == 2) {
                        mTvHide.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (Data.getIsHide() == 1) {
                        //船长
                        mLlVisible.setVisibility(View.GONE);
                        mRlGone.setVisibility(View.VISIBLE);
                        mTvIsVisible.setText(mContext.getString(R.string.captain_hides));
                    } else if (Data.getIsHide() == 2) {
                        mLlVisible.setVisibility(View.GONE);
                        mRlGone.setVisibility(View.VISIBLE);
                        mTvIsVisible.setText(mContext.getString(R.string.contributors_hidden));
                    }
                }
                // Formats createTime, takes its difference from the current time and appends "前",
                // so the label reads as time ago.
                TimeUtils mTimeUtils = new TimeUtils();
                String nowTime = mTimeUtils.getNowTime();
                String MyHomeBeanTime = mTimeUtils.getDateToString(Data.getCreateTime());
                String timeDifference = mTimeUtils.getTimeDifference(nowTime, MyHomeBeanTime);
                mTvTitle.setText(Data.getContent());
                mTvCrewName.setText(Data.getNickname());
                mTvTime.setText(timeDifference + "前");
                mJoin = Data.getComment();
                // The adapter is created only here, on the first load. Later loads change mJoin in
                // place and notify it.
                mRyComment.setLayoutManager(new LinearLayoutManager(this));
                mCommentAdapter = new ManuscriptDetailsAdapter(R.layout.item_creative_details, mJoin, false);
                mRyComment.setAdapter(mCommentAdapter);
                mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping the avatar opens the commenter's home page. Any other child view
                        // likes the comment, with isPop false so the result reloads the details.
                        if (view.getId() == R.id.civ_photo) {
                            mPresenter.onHomePage(mJoin.get(position).getCommentPhone());
                        } else {
                            isPop = false;
                            mPresenter.loveComment(mJoin.get(position).getCommentId());
                            mCommentPosition = position;
                        }
                    }
                });
                // Tapping a row opens the full comment popup from page 1.
                mCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
                    page = 1;
                    mPresenter.commentList(mData.getId(), 2, page, 10);
                    showCreativeDetailsPopupWindow();
                });
                setCommentData(Data);
                // A like or collect flag of 0 shows the empty icon, and any other value shows the
                // filled one.
                mIvNormalIcon.setImageResource(Data.getHasLike()==0?R.drawable.like_normal_icon:R.drawable.like_pressed_icon);
                mIvCollect.setImageResource(Data.getHasCollect()==0?R.drawable.collect:R.drawable.star_big_yellow);
                mTvCollectNum.setText(Data.getCollectNumber()+"");
                mTvNormalNum.setText( Data.getLikeNumber()+"");
                mTvRewardNum.setText( Data.getBoatTicketNumber()+"");
                // Anonymous manuscripts hide both follow buttons and replace the identity with
                // "身份已隐藏".
                if (Data.getIsAnonymous() == 1) {
                    mRlAttention.setVisibility(View.GONE);
                    mRlUnattention.setVisibility(View.GONE);
                    mTvProfession.setText("身份已隐藏");
                } else {
                    if (Data.getHasConcern() == 0) {
                        mRlAttention.setVisibility(View.VISIBLE);
                        mRlUnattention.setVisibility(View.GONE);
                    } else {
                        mRlAttention.setVisibility(View.GONE);
                        mRlUnattention.setVisibility(View.VISIBLE);
                    }
                }
                String image = Data.getImage();
                if (!TextUtils.isEmpty(image)) {
                    // Keeps the text between the first two and last two characters, splits it on
                    // commas, trims each piece, drops one trailing character from every piece
                    // before the last and one leading character from every piece after the first.
                    // For example, "[(u1), *u2)]" becomes "u1), *u2", which gives "u1" and "u2".
                    // The value needs at least four characters.
                    String substring = image.substring(2, image.length() - 2);
                    String[] Result = substring.split(",");
                    for (int i = 0; i < Result.length; i++) {//设置获取的数组信息
                        String s = Result[i].trim();
                        if (i < Result.length - 1) {
                            // 除最后一个外，去掉其他字符串结尾的一个字符
                            s = s.substring(0, s.length() - 1);
                        }
                        if (i > 0) {
                            // 除第一个外，去掉其他字符串开头的一个字符
                            s = s.substring(1);
                        }
                        list.add(s);
                    }
                    // The banner counter total is the number of parsed URLs.
                    setBanner(list, list.size());
                } else {
                    // Without images the whole banner area is removed.
                    mRlBanner.setVisibility(View.GONE);
                }

                // Only the captain gets the filter icon for changing the manuscript status.
                if (Data.getIsCaptain() == 1) {
                    mIvSelect.setVisibility(View.VISIBLE);
                }
                // Must run after mData is set, because isStatus reads the model and status from
                // it.
                isStatus();
                if (mPublishTypePopWindow != null) {
                    mPublishTypePopWindow.setCommentNumber(Data.getCommentNumber());
                }
                // The full content goes into tv_content_all and the title view is hidden.
                mTvTitle.setVisibility(View.GONE);
                mTvContetnAll.setVisibility(View.VISIBLE);
                mTvContetnAll.setText(Data.getContent());
                setAttestationPicturesAndTextColor(mTvCrewName, mIvRenzhen, Data.getHasAttestation(), Data.getFaithMoney(), Data.getIsAnonymous());
            }
        }
    }

    /**
     * The count label uses getCommentNumber, while the layout uses the size of the returned list.
     * With 5 comments, the list shows and the link reads "查看全部评论(5)". With 2, the list shows and
     * the link is hidden. With 0, the list is hidden and the link text becomes "我来第一个评论".
     */
    private void setCommentData(ManuscriptDetailsBean.DataBean Data) {
        mTvCommentNum.setText(Data.getCommentNumber() + "");
        if (mPublishTypePopWindow != null) {
            mPublishTypePopWindow.setCommentNumber(Data.getCommentNumber());
        }
        mRyComment.setVisibility(View.VISIBLE);
        if (Data.getComment().size() > 3) {
            mRyComment.setVisibility(View.VISIBLE);
            mTvAllcomment.setVisibility(View.VISIBLE);
            mTvAllcomment.setText("查看全部评论" + "(" + Data.getComment().size() + ")");
        } else if (Data.getComment().size() > 0) {
            mRyComment.setVisibility(View.VISIBLE);
            mTvAllcomment.setVisibility(View.GONE);
        } else {
            mRyComment.setVisibility(View.GONE);
            mTvAllcomment.setText("我来第一个评论");
        }
    }

    /**
     * data is the image count. The counter starts at "1/n", and the page listener is attached only
     * when there is more than one image.
     */
    private void setBanner(List<String> images, int data) {
        mBarLun.setImageLoader(new GlideImageLoader());
        mBarLun.setImages(images);
        // Each slide stays for 3000 ms before advancing.
        mBarLun.setDelayTime(3000);
        mBarLun.start();
        mTvBanNum.setText("1/" + data);
        if (data > 1) {
            mBarLun.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Shows position + 1 over the total: position 1 with 3 images reads "2/3".
                    mTvBanNum.setText(position + 1 + "/" + data);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Auto play stops while the screen is not visible and starts again in onStart.
        mBarLun.stopAutoPlay();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBarLun.startAutoPlay();
    }

    /**
     * Model 1 knows statuses 0 to 2, and any other model knows 0 to 4. For example, model 2 with
     * status 3 gives "入围稿件" in color_F2A73D. Status 1 clears the text, and a status with no case
     * leaves both the label and the color as they were.
     */
    private void isStatus() {
        if (mData.getModel() == 1) {
            switch (mData.getStatus()) {
                case 0://0=淘汰
                    gaojian = "淘汰稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_AAAAAA);
                    break;
                case 1:
                    gaojian = "";
                    break;
                case 2://2=通过稿件
                    gaojian = "通过稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_3D73F2);
                    break;
            }
        } else {
            switch (mData.getStatus()) {
                case 0://0=淘汰
                    gaojian = "淘汰稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_AAAAAA);
                    break;
                case 1:
                    gaojian = "";
                    break;
                case 2://2=中标
                    gaojian = "中标稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_EB6161);
                    break;
                case 3://3=入围
                    gaojian = "入围稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_F2A73D);
                    break;
                case 4://4=备选
                    gaojian = "备选稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_3D73F2);
                    break;
            }
        }
        mTvContribution.setText(gaojian);
        mTvContribution.setTextColor(color);
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onFailed(String e) {
        // Only the exact message "船票不足" opens the recharge dialog and closes the vote popup. Every
        // other error becomes a toast.
        if ("船票不足".equals(e)) {
            TicketInsufficientQuantityDialog mTicketInsufficientQuantityDialog = new TicketInsufficientQuantityDialog(this);
            mTicketInsufficientQuantityDialog.setOnTicketInsufficientQuantityClickListener(this);
            mTicketInsufficientQuantityDialog.show();
            mVotePopupWindow.dismiss();
        } else {
            ToastUtils.getInstance(mContext).showToast(e);
        }
    }

    @Override
    public void onShowLoading() {

    }

    /**
     * The exact message "添加收藏成功" marks the item collected and adds 1 to the count. Any other
     * non-empty message is treated as a removal and subtracts 1: a count of 4 becomes 3.
     */
    @Override
    public void onCollectSuccess(String collectString) {
        if (!TextUtils.isEmpty(collectString)) {
            ToastUtils.getInstance(mContext).showToast(collectString);
            if ("添加收藏成功".equals(collectString)) {
                mIvCollect.setImageResource(R.drawable.star_big_yellow);
                mData.setHasCollect(1);
                mData.setCollectNumber(mData.getCollectNumber()+1);
                mTvCollectNum.setText(mData.getCollectNumber() + "");
            } else {
                mIvCollect.setImageResource(R.drawable.collect);
                mData.setHasCollect(0);
                mData.setCollectNumber(mData.getCollectNumber()-1);
                mTvCollectNum.setText(mData.getCollectNumber() + "");
            }
        }
    }

    @Override
    public void onMyHomeSuccess(MyHome myHome) {

    }

    /**
     * The count moves by exactly one, chosen by the message: 7 likes with "点赞成功" become 8, and
     * with "取消赞成功" become 6. Any other message only shows the toast.
     */
    @Override
    public void onLikeSuccess(String likeString) {
        ToastUtils.getInstance(mContext).showToast(likeString);
        int number = mData.getLikeNumber();
        if ("点赞成功".equals(likeString)) {
            number++;
            mData.setLikeNumber(number);
            mData.setHasLike(1);
            mTvNormalNum.setText(number + "");
            mIvNormalIcon.setImageResource(R.drawable.like_pressed_icon);
        } else if ("取消赞成功".equals(likeString)) {
            number--;
            mData.setHasLike(0);
            mData.setLikeNumber(number);
            mTvNormalNum.setText(number + "");
            mIvNormalIcon.setImageResource(R.drawable.like_normal_icon);
        }
    }

    /**
     * The exact messages decide which follow button shows. Any other message only shows the toast.
     */
    @Override
    public void onAttentionSuccess(String attentionString) {
        if (!TextUtils.isEmpty(attentionString)) {
            ToastUtils.getInstance(mContext).showToast(attentionString);
            if ("添加关注成功".equals(attentionString)) {
                mData.setHasConcern(1);
                mRlAttention.setVisibility(View.GONE);
                mRlUnattention.setVisibility(View.VISIBLE);
            } else if ("取消关注成功".equals(attentionString)) {
                mData.setHasConcern(0);
                mRlAttention.setVisibility(View.VISIBLE);
                mRlUnattention.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After a comment is posted, the popup reloads page 1, the details are requested again to
     * refresh the count and the inline list, and the popup's keyboard is hidden. The popup must
     * exist, since the comment was submitted from it.
     */
    @Override
    public void onCommentSuccess(String success) {
        page = 1;
        mPresenter.commentList(mData.getId(), 2, page, 10);
        mPresenter.requestManusciptDetails(mData.getId() + "");
        mPublishTypePopWindow.setHideKey();
        ToastUtils.getInstance(mContext).showToast(success);
    }

    @Override
    public void onCommentList(CommentBean.DataBean dataBean) {
        // The current page is passed along with the results so the popup can tell the first page
        // from later ones.
        mPublishTypePopWindow.setCommentList(dataBean.getList(), page);
    }


    /**
     * A like gives hasLove 1 and loveNum +1, an unlike gives 0 and -1, and any other message gives
     * 0 and 0. For a popup like, the popup is updated first. A details reload is then requested
     * for each inline entry whose id matches popId, and a match past index 3 ends the loop. An
     * inline like always reloads the details.
     */
    @Override
    public void onloveComment(String state) {
        ToastUtils.getInstance(mContext).showToast(state);
        int loveNum = 0;
        int hasLove = 0;
        if ("喜欢该条评论成功".equals(state)) {
            hasLove = 1;
            loveNum = 1;
        } else if ("取消喜欢该条评论成功".equals(state)) {
            hasLove = 0;
            loveNum = -1;
        }
        if (isPop) {
            mPublishTypePopWindow.setHasLove(hasLove, loveNum);
            for (int i = 0; i < mJoin.size(); i++) {
                if (mJoin.get(i).getCommentId() == popId) {
                    mPresenter.requestManusciptDetails(mData.getId() + "");
                    if (i > 3) {
                        return;
                    }
                }
            }
        } else {
            mPresenter.requestManusciptDetails(mData.getId() + "");
        }
    }

    @Override
    public void onRewardSuccess(String state) {
        ToastUtils.getInstance(mContext).showToast(state);
        // Adds the amount kept in itcke: 20 tickets plus a reward of "5" shows 25.
        mData.setBoatTicketNumber(mData.getBoatTicketNumber()+Integer.valueOf(itcke));
        mTvRewardNum.setText(mData.getBoatTicketNumber()+"");
        mVotePopupWindow.dismiss();
    }

    @Override
    public void onSelectSuccess(String state) {
        // status holds the value picked in onMnusipt. The toast uses the first two characters of
        // the new label, so "中标稿件" becomes "中标".
        mData.setStatus(status);
        isStatus();
        String substring = gaojian.substring(0, 2);
        ToastUtils.getInstance(mContext).showToast("稿件已设置为" + substring);
        mManusciptPopupWindow.dismiss();
    }

    @Override
    public void onPaymentSuccess(String state) {
        // The password has been accepted, so the pending reward is sent with the amount chosen
        // earlier.
        mPresenter.reward(mData.getId(), 2, itcke);
        mPayPasswordWindow.dismiss();
    }

    @Override
    public void onDeleteCommentSuccess(String state) {
        mPublishTypePopWindow.onDeleteSuccess();
    }

    @Override
    public void onUpdateAnonymouSuccess() {
        // The reload refreshes only the comments, since mData is already set. The menu is rebuilt
        // at 115x60dp with anonymity 1, so the next tap on the share icon shows the anonymous
        // layout.
        mPresenter.requestManusciptDetails(mData.getId() + "");
        ToastUtils.getInstance(mContext).showToast("修改为匿名成功");
        int Hight = DensityUtils.dp2px(mContext, 60);
        int width = DensityUtils.dp2px(mContext, 115);
        mSharePopWindow = new ManuscrptSharePopWindow(width, Hight, mContext, mData.getIsMine(), 1);
    }

    @Override
    public void onDeleteSuccess(String state) {
        ToastUtils.getInstance(mContext).showToast("删除成功");
        // The delete flag travels back to the caller inside the result extra.
        mData.setDelete(true);
        backUpOneLevel();
    }

    /**
     * Every exit path ends here: RESULT_OK with mData as the "data" extra, which is null if no
     * details have loaded.
     */
    private void backUpOneLevel() {
        Intent mIntent = new Intent();
        mIntent.putExtra("data", mData);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        backUpOneLevel();
    }

    /**
     * Shared dismiss handler for the comment, vote and pay password popups. It clears the dimming
     * those popups applied.
     */
    @Override
    public void onDismiss() {
        mParams.alpha = 1.0f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The comment popup is dismissed so its window does not stay attached once the activity is
        // gone.
        if (mPublishTypePopWindow != null) {
            mPublishTypePopWindow.dismiss();
            mPublishTypePopWindow = null;
        }
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        mData = null;
    }

    /**
     * Reward amount as text from the vote popup, kept until onPaymentSuccess and onRewardSuccess
     * use it.
     */
    private String itcke;

    /**
     * Amounts above 100 need a payment password. When the stored flag equals 2457 the password
     * window opens; otherwise a dialog offers the password setup screen. For example, "150" takes
     * the password path and "50" is sent at once. The text is parsed with Integer.valueOf, which
     * throws on non-numeric input.
     */
    @Override
    public void onVoteForTa(String num) {
        itcke = num;
        if (Integer.valueOf(num) > 100) {
            if ((Integer) SPUtils.get(mContext, "WHETHER_KEY_PASSWORD", 0) == 2457) {
                showPayPasswordWindow();
                mVotePopupWindow.dismiss();
            } else {
                SettingPasswordDialog mDialog = new SettingPasswordDialog(mContext);
                mDialog.setOnPayClickListener(() -> {
                    Intent intent = new Intent(ManuscriptDetailsActivity.this, PayPasswordSettingActivity.class);
                    startActivity(intent);
                    mDialog.dismiss();
                });
                mDialog.show();
                mVotePopupWindow.dismiss();
            }
        } else {
            //不大于100直接投票
            mPresenter.reward(mData.getId(), 2, itcke);
        }
    }

    @Override
    public void onRecharge() {
        // Called from the insufficient tickets dialog to open ticket recharge.
        Intent intent = new Intent(ManuscriptDetailsActivity.this, TickeRechargeActivity.class);
        startActivity(intent);
    }

    @Override
    public void submitDiscuss(String Discuss, String useId) {
        // Posts a top-level comment: type 2 and no parent, with useId passed through from the
        // popup.
        mPresenter.insertComment(mData.getId(), Discuss, 2, null, useId);
    }

    @Override
    public void hasLove(int commentId) {
        // popId and isPop record where the like came from so that onloveComment can route the
        // result.
        mPresenter.loveComment(commentId);
        popId = commentId;
        isPop = true;
    }

    /**
     * The sort argument is sent as itemId, while the sort extra is fixed at 5 for comment reports.
     */
    @Override
    public void onJuBao(String Phone, int sort) {
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("phone", Phone);
        intent.putExtra("sort", 5);
        intent.putExtra("itemId", sort);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page of 10. The result reaches the popup together with the new page
        // number.
        page++;
        mPresenter.commentList(mData.getId(), 2,  page, 10);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.commentList(mData.getId(), 2, page, 10);
    }

    @Override
    public void onDeleteComment(int deleteId) {
        mPresenter.deleteComment(deleteId);
    }

    @Override
    public void onStartHome(String phone) {
        mPresenter.onHomePage(phone);
    }

    /**
     * Status chosen in the status menu, applied to mData only when onSelectSuccess confirms it.
     */
    private int status;

    @Override
    public void onMnusipt(int FinalModel) {
        status = FinalModel;
        // Stores the choice first so the success callback knows which status to apply.
        mPresenter.select(mData.getId(), FinalModel);
    }

    @Override
    public void verify(String payPassword) {
        mPresenter.verificationPassword(payPassword);
    }

    @Override
    public void onForgetPassWord() {
        Intent intent = new Intent(mContext, ForgetPassWordActivity.class);
        startActivity(intent);
    }

    /**
     * An attestation of 0 or 4, or an anonymous author, hides the badge and uses color_333333. 1
     * shows the blue flower, 2 or 3 show the orange one, and other values leave the badge as it
     * was. The name takes the badge color only when faithMoney is above 0: attestation 1 with
     * faithMoney 0 shows the blue badge, but the name stays color_333333.
     */
    private void setAttestationPicturesAndTextColor(TextView textView, ImageView imageView, int hasAttestation, int faithMoney, int isAnonymous) {
        int faithColor = 0;
        if (hasAttestation == 0 || hasAttestation == 4 || isAnonymous == 1) {
            faithColor = ContextCompat.getColor(mContext, R.color.color_333333);
            imageView.setVisibility(View.GONE);
        } else if (hasAttestation == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.flower_blue);
            faithColor = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (hasAttestation == 2 || hasAttestation == 3) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_flower_orange);
            faithColor = ContextCompat.getColor(mContext, R.color.color_F57847);
        }
        if (faithMoney > 0) {
            textView.setTextColor(faithColor);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }
}
