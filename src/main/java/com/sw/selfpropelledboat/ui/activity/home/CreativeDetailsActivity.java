/*
 * Shows one creation and lets the viewer like, collect, reward, follow, share, report, delete and
 * comment on it. initView wires the views and requests the details. onCreationDetailsSuccess
 * stores them in mData and redraws; only the first arrival builds the banner, folds the text and
 * may open the comments. Actions go through the presenter. Most success callbacks update mData in
 * place and redraw one counter, while comment changes reload the whole details. The comment,
 * reward and pay-password popups dim the window through dimWindow and undo it in onDismiss. A
 * reward above 100 tickets passes through pay-password verification, with itcke carrying the
 * amount between the steps.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CreativeDetailsAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.CreativeDetailsBean;
import com.sw.selfpropelledboat.contract.ICreationDetailsContract;
import com.sw.selfpropelledboat.event.ImageEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.CreationDetailsPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.ImagePreviewActivity;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PayPasswordSettingActivity;
import com.sw.selfpropelledboat.ui.activity.mine.TickeRechargeActivity;
import com.sw.selfpropelledboat.ui.widget.CreativeDetailsPopupWindow;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.ui.widget.SettingPasswordDialog;
import com.sw.selfpropelledboat.ui.widget.SharePopWindow;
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
 * 创作详情: a creation with its author, pictures, likes, collects, rewards and comments. Started
 * with the creation id as String extra "id"; extra "isLun" 2437 opens the comment list at once.
 */
public class CreativeDetailsActivity extends BaseActivity<CreationDetailsPresenter> implements ICreationDetailsContract.ICreationDetailsView,
        PopupWindow.OnDismissListener, VotePopupWindow.IVotePopupWindowListener, TicketInsufficientQuantityDialog.ITicketInsufficientQuantityListener,
        CreativeDetailsPopupWindow.DiscussLintener, PayPasswordWindow.PasswordLintener {

    /**
     * sortId of a creation in like, collect, comment, reward and report requests.
     */
    private static final int SORT_CREATION = 1;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.bar_lun)
    Banner mBarLun;
    @BindView(R.id.ry_comment)
    RecyclerView mRyComment;
    @BindView(R.id.tv_allcomment)
    TextView mTvAllcomment;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_content_all)
    TextView mTvContentAll;
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.rl_attention)
    RelativeLayout mRlAttention;
    @BindView(R.id.rl_unattention)
    RelativeLayout mRlUnattention;
    @BindView(R.id.civ_addattention)
    ImageView mIvAddattention;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_crew_name)
    TextView mTvCrewName;
    @BindView(R.id.tv_ban_num)
    TextView mTvBanNum;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_vermicelli)
    TextView mTvVermicelli;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collect_num)
    TextView mTvCollectNum;
    @BindView(R.id.iv_reward_icon)
    ImageView mIvRewardIcon;
    @BindView(R.id.tv_reward_num)
    TextView mTvRewardNum;
    @BindView(R.id.iv_normal_icon)
    ImageView mIvNormalIcon;
    @BindView(R.id.tv_normal_num)
    TextView mTvNormalNum;
    @BindView(R.id.iv_comment_icon)
    ImageView mIvCommentIcon;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.tv_attestation)
    TextView mTvAttestation;

    /**
     * Null until the first details arrive, and replaced by every reload. The click listener
     * ignores taps while it is null.
     */
    private CreativeDetailsBean.DataBean mData;
    /**
     * Backs the inline comment adapter. The same list object is cleared and refilled, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private List<CreativeDetailsBean.DataBean.CommentJoinBean> mJoin = new ArrayList<>();
    private CreativeDetailsAdapter mCommentAdapter;
    /**
     * Filled only by setBanner on the first load. It is also the list handed to the image preview.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * The window's attributes are captured once. dimWindow and onDismiss change their alpha and
     * apply it with setAttributes.
     */
    private WindowManager.LayoutParams mParams;
    private CreativeDetailsPopupWindow mCommentPopWindow;
    private VotePopupWindow mVotePopupWindow;
    private PayPasswordWindow mPayPasswordWindow;
    private SharePopWindow mSharePopWindow;
    /**
     * Read from extra "isLun", and 0 when the extra is absent.
     */
    private int mLun;
    /**
     * Comment-list page, counted from 1. It is reset to 1 when the popup opens, on refresh and
     * after a new comment, and advanced by onLoadMore; each result is passed to the popup with it.
     */
    private int page = 1;
    /**
     * Ticket amount chosen in the reward popup, kept until the reward succeeds.
     */
    private String itcke;
    /**
     * True while a comment like comes from the comment popup, which then updates its own row.
     */
    private boolean isPop;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Nothing acts until the details have loaded.
            if (mData == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.civ_photo:
                case R.id.tv_crew_name:
                    mPresenter.startHomePage(CreativeDetailsActivity.this, mData.getPhone());
                    break;
                case R.id.iv_comment_icon:
                case R.id.tv_comment_num:
                case R.id.tv_allcomment:
                    showCommentPopupWindow();
                    break;
                case R.id.iv_normal_icon:
                case R.id.tv_normal_num:
                    // Sends the opposite of the current state; the view changes in onLikeSuccess.
                    mPresenter.requestLike(mData.getId(), SORT_CREATION, mData.getHasLike() == 0 ? 1 : 0);
                    break;
                case R.id.iv_collect:
                case R.id.tv_collect_num:
                    // Sends no target state, only the id and sort as strings.
                    // onCreationCollectSuccess decides the new state from the reply text.
                    mPresenter.requestCreationCollect(mData.getId() + "", SORT_CREATION + "");
                    break;
                case R.id.iv_reward_icon:
                case R.id.tv_reward_num:
                    showVotePopupWindow();
                    break;
                case R.id.rl_attention:
                case R.id.rl_unattention:
                    // Follow and unfollow use the same request. onAttentionSuccess sets hasConcern
                    // from the reply text.
                    mPresenter.requestAttention(mData.getPhone());
                    break;
                case R.id.iv_share:
                    showSharePopupWindow();
                    break;
                case R.id.tv_more:
                    // The content counts as open when the full text is visible. Tapping swaps the
                    // full text and the folded title and relabels the link to match.
                    boolean open = mTvContentAll.getVisibility() != View.VISIBLE;
                    mTvContentAll.setVisibility(open ? View.VISIBLE : View.GONE);
                    mTvTitle.setVisibility(open ? View.GONE : View.VISIBLE);
                    mTvMore.setText(open ? "收起" : "更多");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_creative_details;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar.setNavigationOnClickListener(v -> finish());
        mPresenter = new CreationDetailsPresenter(this);
        mPresenter.attachView(this);
        // These LayoutParams belong to the window; a change takes effect only after setAttributes.
        mParams = getWindow().getAttributes();
        mLun = getIntent().getIntExtra("isLun", 0);
        mRyComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CreativeDetailsAdapter(R.layout.item_creative_details, mJoin, false);
        mRyComment.setAdapter(mCommentAdapter);
        // A tap on the avatar opens the commenter's home page. A tap on any other child view is
        // treated as a like on that comment, with isPop false so onloveComment leaves the popup
        // alone.
        mCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CreativeDetailsBean.DataBean.CommentJoinBean comment = mJoin.get(position);
            if (view.getId() == R.id.civ_photo) {
                mPresenter.startHomePage(CreativeDetailsActivity.this, comment.getPhone());
            } else {
                isPop = false;
                mPresenter.loveComment(comment.getId());
            }
        });
        // Tapping anywhere else on a comment row opens the full comment popup.
        mCommentAdapter.setOnItemClickListener((adapter, view, position) -> showCommentPopupWindow());
        mBarLun.setOnBannerListener(position -> {
            Intent intent = new Intent(CreativeDetailsActivity.this, ImagePreviewActivity.class);
            // Uses the same extras as ImagePreviewActivity.start, with the banner position as the
            // start page.
            intent.putExtra("list", new ImageEvent(mImages));
            intent.putExtra("position", position);
            startActivity(intent);
        });
        // Every view in this array shares mOnSafeClickListener, and its switch routes by id. A
        // view left out of the array gets no click handling.
        View[] clickable = {mCivPhoto, mTvCrewName, mIvCommentIcon, mTvCommentNum, mTvAllcomment, mIvNormalIcon,
                mTvNormalNum, mIvCollect, mTvCollectNum, mIvRewardIcon, mTvRewardNum, mRlAttention, mRlUnattention,
                mIvShare, mTvMore};
        for (View view : clickable) {
            view.setOnClickListener(mOnSafeClickListener);
        }
        // The details load asynchronously; until onCreationDetailsSuccess runs, mData stays null
        // and taps do nothing.
        mPresenter.requestCreationDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void onCreationDetailsSuccess(CreativeDetailsBean.DataBean data) {
        // A null result leaves the screen and mData as they were.
        if (data == null) {
            return;
        }
        // first is computed before mData is overwritten. Later reloads, after likes, comments or
        // deletes, redraw the texts but skip the banner, the folding and the auto-open, so mImages
        // is not appended twice and the popup is not reopened.
        boolean first = mData == null;
        mData = data;
        GlideUtils.getInstance().loadCircleImg(data.getProfile(), mCivPhoto);
        mTvCrewName.setText(data.getNickname());
        setAttestationPicturesAndTextColor(mTvCrewName, mIvRenzhen, data.getHasAttestation(), data.getFaithMoney());
        mTvProfession.setText(TextUtils.isEmpty(data.getIdentity()) ? "暂无身份" : data.getIdentity());
        mTvVermicelli.setText(data.getFansNumber() + "粉丝");
        mTvAttestation.setText(attestationLabel(data.getHasAttestation()));
        TimeUtils timeUtils = new TimeUtils();
        // Formats the creation time as a string, measures how long ago it was from now, and the
        // result is shown with "前" appended.
        String timeDifference = timeUtils.getTimeDifference(timeUtils.getNowTime(), timeUtils.getDateToString(data.getCreateTime()));
        mTvTime.setText(timeDifference + "前");
        mTvTitle.setText(data.getContent());
        mTvContentAll.setText(data.getContent());
        if (TextUtils.isEmpty(data.getTopic())) {
            mTvTopic.setVisibility(View.GONE);
        } else {
            mTvTopic.setVisibility(View.VISIBLE);
            mTvTopic.setText("#" + data.getTopic() + "#");
        }
        // A hasLike of 0 shows the normal icon; any other value shows the pressed icon. The same
        // rule is used in onLikeSuccess.
        mIvNormalIcon.setImageResource(data.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
        mTvNormalNum.setText(data.getLikeNumber() + "");
        mIvCollect.setImageResource(data.getHasCollect() == 0 ? R.drawable.collect : R.drawable.star_big_yellow);
        mTvCollectNum.setText(data.getCollectNumber() + "");
        mTvRewardNum.setText(data.getBoatTicketNumber() + "");
        setAttention();
        setCommentData(data);
        if (first) {
            // "更多" is offered only when the folded text is cut off.
            mTvTitle.setMaxLines(3);
            mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
            mTvContentAll.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
            // post waits until the text is laid out, because getLayout is null before that.
            // Example: content needing five lines is cut to three, the last visible line reports
            // ellipsized characters, and 更多 appears.
            mTvTitle.post(() -> {
                Layout layout = mTvTitle.getLayout();
                if (layout != null && layout.getEllipsisCount(mTvTitle.getLineCount() - 1) > 0) {
                    mTvMore.setVisibility(View.VISIBLE);
                }
            });
            setBanner(data.getImage());
            if (mLun == 2437) {
                showCommentPopupWindow();
            }
        }
    }

    /**
     * The owner sees no follow button; others see "follow" or "followed" by hasConcern.
     */
    private void setAttention() {
        // The default is an empty string, so equals never runs on null, even when no phone is
        // stored.
        String phone = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
        if (phone.equals(mData.getPhone())) {
            mRlAttention.setVisibility(View.GONE);
            mRlUnattention.setVisibility(View.GONE);
        } else {
            // hasConcern 0 shows the follow button; any other value shows the followed state.
            mRlAttention.setVisibility(mData.getHasConcern() == 0 ? View.VISIBLE : View.GONE);
            mRlUnattention.setVisibility(mData.getHasConcern() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Up to three comments show inline; more add the view-all link with the count.
     */
    private void setCommentData(CreativeDetailsBean.DataBean data) {
        mTvCommentNum.setText(data.getCommentNumber() + "");
        // Keeps the count in an already-built popup in step with each reload.
        if (mCommentPopWindow != null) {
            mCommentPopWindow.setCommentNumber(data.getCommentNumber());
        }
        mJoin.clear();
        if (data.getCommentJoin() != null) {
            mJoin.addAll(data.getCommentJoin());
        }
        mCommentAdapter.notifyDataSetChanged();
        // The link is shown by default and hidden only when there are one to three inline
        // comments. Example: four inline entries and a commentNumber of 12 show "查看全部评论(12)". With
        // none, the list hides and the link reads "我来第一个评论", which still opens the popup through
        // the click listener.
        mTvAllcomment.setVisibility(View.VISIBLE);
        if (mJoin.size() > 3) {
            mRyComment.setVisibility(View.VISIBLE);
            mTvAllcomment.setText("查看全部评论" + "(" + data.getCommentNumber() + ")");
        } else if (mJoin.size() > 0) {
            mRyComment.setVisibility(View.VISIBLE);
            mTvAllcomment.setVisibility(View.GONE);
        } else {
            mRyComment.setVisibility(View.GONE);
            mTvAllcomment.setText("我来第一个评论");
        }
    }

    /**
     * Splits the image list the way the other detail screens do: two characters off each end,
     * comma-separated, one trailing character off every piece before the last and one leading
     * character off every piece after the first.
     */
    private void setBanner(String image) {
        // A string shorter than 4 characters cannot survive the two-plus-two trim, so the banner
        // and its counter hide. mImages then stays empty and onStart never starts autoplay.
        if (TextUtils.isEmpty(image) || image.length() < 4) {
            mBarLun.setVisibility(View.GONE);
            mTvBanNum.setVisibility(View.GONE);
            return;
        }
        // Example: ["a.jpg", "b.jpg"] is trimmed to a.jpg", "b.jpg and split into a.jpg" and
        // "b.jpg. The first piece loses its trailing quote and the second its leading one, giving
        // a.jpg and b.jpg. A single entry ["a.jpg"] gives just a.jpg.
        String[] split = image.substring(2, image.length() - 2).split(",");
        for (int i = 0; i < split.length; i++) {
            String s = split[i].trim();
            if (i < split.length - 1) {
                s = s.substring(0, s.length() - 1);
            }
            // Pieces are appended to mImages, which is why setBanner must run only once.
            mImages.add(i > 0 ? s.substring(1) : s);
        }
        int size = mImages.size();
        mBarLun.setImageLoader(new GlideImageLoader());
        mBarLun.setImages(mImages);
        // Waits 3000 ms between automatic page turns.
        mBarLun.setDelayTime(3000);
        mBarLun.start();
        mTvBanNum.setText("1/" + size);
        mBarLun.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvBanNum.setText((position + 1) + "/" + size);
            }
        });
    }

    /**
     * Maps attestation codes to labels; any code other than 1, 2 or 3 reads 暂未认证.
     */
    private String attestationLabel(int hasAttestation) {
        switch (hasAttestation) {
            case 1:
                return "个人认证";
            case 2:
                return "企业认证";
            case 3:
                return "个体户认证";
            default:
                return "暂未认证";
        }
    }

    /**
     * 0 or 4: no flower, grey name; 1: blue; 2 or 3: orange. Without faith money the name stays
     * grey.
     */
    private void setAttestationPicturesAndTextColor(TextView textView, ImageView imageView, int hasAttestation, int faithMoney) {
        // Starts from grey. Example: hasAttestation 2 with faithMoney 0 shows the orange flower
        // but keeps the name grey.
        int color = ContextCompat.getColor(mContext, R.color.color_333333);
        if (hasAttestation == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (hasAttestation == 2 || hasAttestation == 3) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
        } else {
            imageView.setVisibility(View.GONE);
        }
        textView.setTextColor(faithMoney > 0 ? color : ContextCompat.getColor(mContext, R.color.color_333333));
    }

    private void dimWindow() {
        // Fades this activity's window to 60% while a popup is up. onDismiss restores it, so each
        // popup that calls this must also have this activity as its dismiss listener. The share
        // popup neither dims nor registers.
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    /**
     * 评论列表弹窗: loads the first page each time it opens.
     */
    private void showCommentPopupWindow() {
        // Built once at 500 dp high and reused for every later opening.
        if (mCommentPopWindow == null) {
            @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_creative_details, null);
            mCommentPopWindow = new CreativeDetailsPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 500), mContext);
            mCommentPopWindow.setOnDismissListener(this);
            mCommentPopWindow.setLintener(this);
        }
        mCommentPopWindow.setCommentNumber(mData.getCommentNumber());
        // The input modes are applied on every show, so the keyboard can open for the popup's
        // comment input.
        mCommentPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mCommentPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mCommentPopWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        dimWindow();
        // Reopening always starts from the first page, however far onLoadMore went before, at 10
        // comments per page.
        page = 1;
        mPresenter.commentList(mData.getId(), SORT_CREATION, page, 10);
    }

    private void showVotePopupWindow() {
        // Created once; this activity is both the constructor's listener argument and the click
        // listener.
        if (mVotePopupWindow == null) {
            mVotePopupWindow = new VotePopupWindow(mContext, this);
            mVotePopupWindow.setOnVotePopupWindowClickListener(this);
            mVotePopupWindow.setOnDismissListener(this);
        }
        mVotePopupWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        dimWindow();
    }

    private void showPayPasswordWindow() {
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        // The listener is set again on every show, not only at creation.
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        dimWindow();
    }

    /**
     * 0 share, 1 report, 3 delete (only the author sees delete instead of report).
     */
    private void showSharePopupWindow() {
        if (mSharePopWindow == null) {
            mSharePopWindow = new SharePopWindow(DensityUtils.dp2px(mContext, 115), DensityUtils.dp2px(mContext, 110), mContext);
        }
        mSharePopWindow.setIsCaport(mData.getPhone());
        // Drops below the share icon, shifted 85 dp to the left and 60 pixels down.
        mSharePopWindow.showAsDropDown(mIvShare, -DensityUtils.dp2px(mContext, 85), 60);
        mSharePopWindow.setLintener(position -> {
            switch (position) {
                case 0: {
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", mData.getId());
                    startActivity(intent);
                    break;
                }
                case 1: {
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("phone", mData.getPhone());
                    intent.putExtra("sort", SORT_CREATION);
                    intent.putExtra("itemId", mData.getId());
                    startActivity(intent);
                    break;
                }
                case 3:
                    mPresenter.deleteCreate(mData.getId());
                    break;
                default:
                    break;
            }
            // Any choice, including an unhandled position, closes the popup.
            mSharePopWindow.dismiss();
        });
    }

    @Override
    public void onAttentionSuccess(String result) {
        ToastUtils.getInstance(mContext).showToast(result);
        // The new state comes from the reply text. Any other text leaves hasConcern unchanged but
        // still redraws.
        if ("添加关注成功".equals(result)) {
            mData.setHasConcern(1);
        } else if ("取消关注成功".equals(result)) {
            mData.setHasConcern(0);
        }
        setAttention();
    }

    @Override
    public void onLikeSuccess(BaseBean result) {
        String msg = result.getMsg();
        ToastUtils.getInstance(mContext).showToast(msg);
        // The count is adjusted locally instead of reloading. Example: 7 likes and "点赞成功" give
        // hasLike 1 and show 8; "取消赞成功" would show 6.
        if ("点赞成功".equals(msg)) {
            mData.setHasLike(1);
            mData.setLikeNumber(mData.getLikeNumber() + 1);
        } else if ("取消赞成功".equals(msg)) {
            mData.setHasLike(0);
            mData.setLikeNumber(mData.getLikeNumber() - 1);
        }
        mIvNormalIcon.setImageResource(mData.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
        mTvNormalNum.setText(mData.getLikeNumber() + "");
    }

    @Override
    public void onCreationCollectSuccess(String result) {
        // An empty reply changes nothing. Any other reply that is not "添加收藏成功" is treated as
        // removal and lowers the count by one.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        ToastUtils.getInstance(mContext).showToast(result);
        if ("添加收藏成功".equals(result)) {
            mData.setHasCollect(1);
            mData.setCollectNumber(mData.getCollectNumber() + 1);
        } else {
            mData.setHasCollect(0);
            mData.setCollectNumber(mData.getCollectNumber() - 1);
        }
        mIvCollect.setImageResource(mData.getHasCollect() == 0 ? R.drawable.collect : R.drawable.star_big_yellow);
        mTvCollectNum.setText(mData.getCollectNumber() + "");
    }

    @Override
    public void onRewardSuccess(String result) {
        ToastUtils.getInstance(mContext).showToast(result);
        // itcke is parsed as an int and added. Example: a reward of 30 on 120 tickets shows 150.
        mData.setBoatTicketNumber(mData.getBoatTicketNumber() + Integer.valueOf(itcke));
        mTvRewardNum.setText(mData.getBoatTicketNumber() + "");
        if (mVotePopupWindow != null) {
            mVotePopupWindow.dismiss();
        }
    }

    /**
     * The pay password was right: send the reward.
     */
    @Override
    public void onPaymentSuccess(String result) {
        // itcke still holds the amount chosen in onVoteForTa; the reward is sent only after the
        // password has been verified.
        mPresenter.reward(mData.getId(), SORT_CREATION, itcke);
        mPayPasswordWindow.dismiss();
    }

    @Override
    public void onFail(String result) {
        // "船票不足" opens the recharge dialog and closes the reward popup. A wrong-password reply
        // while the password window is showing marks the window failed so the user can retry.
        // Every other message is toasted.
        if ("船票不足".equals(result)) {
            TicketInsufficientQuantityDialog dialog = new TicketInsufficientQuantityDialog(this);
            dialog.setOnTicketInsufficientQuantityClickListener(this);
            dialog.show();
            if (mVotePopupWindow != null) {
                mVotePopupWindow.dismiss();
            }
        } else if ("旧支付密码错误".equals(result) && mPayPasswordWindow != null && mPayPasswordWindow.isShowing()) {
            ToastUtils.getInstance(mContext).showToast("支付密码错误，请重新输入");
            mPayPasswordWindow.setVerifyFailure();
        } else {
            ToastUtils.getInstance(mContext).showToast(result);
        }
    }

    @Override
    public void onCommentList(CommentBean.DataBean data) {
        // Results are dropped when the popup was never built or the data is null.
        if (mCommentPopWindow != null && data != null) {
            mCommentPopWindow.setCommentList(data.getList(), page);
        }
    }

    @Override
    public void onloveComment(String result) {
        ToastUtils.getInstance(mContext).showToast(result);
        // isPop is true only when the like came through hasLove. The popup row then gets its new
        // state together with a +1 or -1 change to its count.
        if (isPop) {
            if ("喜欢该条评论成功".equals(result)) {
                mCommentPopWindow.setHasLove(1, 1);
            } else if ("取消喜欢该条评论成功".equals(result)) {
                mCommentPopWindow.setHasLove(0, -1);
            }
        }
        // The inline comments carry their own like state, so the details are loaded again.
        mPresenter.requestCreationDetails(mData.getId() + "");
    }

    @Override
    public void onDeleteCommentSuccess(String result) {
        ToastUtils.getInstance(mContext).showToast(result);
        if (mCommentPopWindow != null) {
            mCommentPopWindow.onDeleteSuccess();
        }
        // The popup removes the comment itself; reloading the details refreshes the count and the
        // inline list.
        mPresenter.requestCreationDetails(mData.getId() + "");
    }

    @Override
    public void onDeleteCreateSuccess(String result) {
        ToastUtils.getInstance(mContext).showToast("删除成功");
        finish();
    }

    @Override
    public void onCommentSuccess(String result) {
        ToastUtils.getInstance(mContext).showToast(result);
        // After a new comment the popup list restarts at page 1 and the details reload, so both
        // the count and the inline list include it.
        page = 1;
        mPresenter.commentList(mData.getId(), SORT_CREATION, page, 10);
        mPresenter.requestCreationDetails(mData.getId() + "");
        if (mCommentPopWindow != null) {
            mCommentPopWindow.setHideKey();
        }
    }

    /**
     * Up to 100 tickets are rewarded at once; more need the pay password, or setting one first.
     */
    @Override
    public void onVoteForTa(String num) {
        itcke = num;
        // Example: 100 tickets are rewarded at once; 101 closes the reward popup and takes the
        // password path.
        if (Integer.valueOf(num) > 100) {
            mVotePopupWindow.dismiss();
            // The value stored under WHETHER_KEY_PASSWORD defaults to 0. Only 2457 opens the
            // password window; any other value offers the password-setting dialog.
            if ((Integer) SPUtils.get(mContext, "WHETHER_KEY_PASSWORD", 0) == 2457) {
                showPayPasswordWindow();
            } else {
                SettingPasswordDialog dialog = new SettingPasswordDialog(mContext);
                dialog.setOnPayClickListener(() -> {
                    // This path opens the settings screen without sending the reward, although
                    // itcke keeps the amount.
                    startActivity(new Intent(CreativeDetailsActivity.this, PayPasswordSettingActivity.class));
                    dialog.dismiss();
                });
                dialog.show();
            }
        } else {
            mPresenter.reward(mData.getId(), SORT_CREATION, itcke);
        }
    }

    @Override
    public void onRecharge() {
        startActivity(new Intent(CreativeDetailsActivity.this, TickeRechargeActivity.class));
    }

    @Override
    public void verify(String password) {
        // The presenter answers through onPaymentSuccess, which sends the reward, or through
        // onFail.
        mPresenter.verificationPassword(password);
    }

    @Override
    public void onForgetPassWord() {
        startActivity(new Intent(mContext, ForgetPassWordActivity.class));
    }

    @Override
    public void submitDiscuss(String comment, String replyId) {
        // The fourth argument is always null here; replyId comes from the popup.
        mPresenter.insertComment(mData.getId(), comment, SORT_CREATION, null, replyId);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request for the next 10 comments.
        page++;
        mPresenter.commentList(mData.getId(), SORT_CREATION, page, 10);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.commentList(mData.getId(), SORT_CREATION, page, 10);
    }

    @Override
    public void onStartHome(String phone) {
        mPresenter.startHomePage(this, phone);
    }

    @Override
    public void onJuBao(String phone, int id) {
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("phone", phone);
        // 5: a comment.
        intent.putExtra("sort", 5);
        intent.putExtra("itemId", id);
        startActivity(intent);
    }

    @Override
    public void onDeleteComment(int id) {
        mPresenter.deleteComment(id);
    }

    @Override
    public void hasLove(int id) {
        // Marks the like as coming from the popup, so onloveComment also updates the popup's row.
        isPop = true;
        mPresenter.loveComment(id);
    }

    @Override
    public void onDismiss() {
        // Undoes dimWindow: full opacity and no dim flag. The comment, reward and password popups
        // all use it.
        mParams.alpha = 1.0f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay resumes only once setBanner has filled mImages.
        if (!mImages.isEmpty()) {
            mBarLun.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The banner stops auto-scrolling whenever the screen is not visible.
        mBarLun.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
