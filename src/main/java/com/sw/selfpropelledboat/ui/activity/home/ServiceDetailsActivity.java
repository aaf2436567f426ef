/*
 * Shows one service's details and lets the viewer like, collect, tip, chat with, share or report
 * it, while its owner can list, unlist, edit or delete it. There are two entry paths: a "bean"
 * extra is rendered at once from the bean and the cached profile of the logged-in user, while an
 * "id" extra asks the presenter for details and comments. Presenter callbacks such as
 * onDetailsSuccess and onCommentList then fill the views and store the service in mData. One click
 * listener routes taps by view id and reads mData. Each popup dims the window through the shared
 * mParams, and onDismiss restores it. Tips are held in itcke from onVoteForTa until
 * onPaymentSuccess or onRewardSuccess, and page numbers are shared between the comment callbacks.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ServiceDetailsAdapter;
import com.sw.selfpropelledboat.adapter.ServiceDetailsFragmentPageAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.AppraisListBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.constant.WrapContentHeightViewPager;
import com.sw.selfpropelledboat.contract.IServiceDetailsContract;
import com.sw.selfpropelledboat.event.ImageEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.ServiceDetailsPresenter;
import com.sw.selfpropelledboat.ui.activity.ChatActivity;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.ImagePreviewActivity;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.mine.IntegrityGuaranteeActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PayPasswordSettingActivity;
import com.sw.selfpropelledboat.ui.fragment.selfboat.ServiceDetailsFragment;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.ui.widget.ServiceDetailsPopupWindow;
import com.sw.selfpropelledboat.ui.widget.ServicePersonagePopupWindow;
import com.sw.selfpropelledboat.ui.widget.SettingPasswordDialog;
import com.sw.selfpropelledboat.ui.widget.SharePopWindow;
import com.sw.selfpropelledboat.ui.widget.VotePopupWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.GlideImageLoader;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情界面
 */
public class ServiceDetailsActivity extends BaseActivity<ServiceDetailsPresenter>
        implements PopupWindow.OnDismissListener, IServiceDetailsContract.IServiceDetailsView,
        VotePopupWindow.IVotePopupWindowListener,
        PayPasswordWindow.PasswordLintener, ServiceDetailsPopupWindow.DiscussLintener,
        ServicePersonagePopupWindow.PersonageLintener {
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.rl_tv_one)
    RelativeLayout mRlTvOne;
    @BindView(R.id.rl_tv_two)
    RelativeLayout mRlTvTwo;
    /**
     * The texts of the three bottom buttons are set by setBtnSubmit, and the click handler picks
     * its action by comparing the current text.
     */
    @BindView(R.id.tv_details5_title1)
    TextView mTvDetails5Title1;
    @BindView(R.id.tv_discuss)
    TextView mTvDiscuss;
    @BindView(R.id.tv_star_sevle)
    TextView mTvStarSevle;
    @BindView(R.id.tv_allcomment)
    TextView mTvAllcomment;
    /**
     * Owner-only action bar, shown by setBtnSubmit when the service belongs to a shopkeeper.
     */
    @BindView(R.id.include_deal)
    View mDeal;
    /**
     * Viewer bar, hidden for owners and in bean preview mode.
     */
    @BindView(R.id.include_maijia)
    View mMaiJia;
    @BindView(R.id.tv_details5_title2)
    TextView mTvDetails5Title2;
    @BindView(R.id.tv_details5_title3)
    TextView mTvDetails5Title3;
    @BindView(R.id.iv_details2_gren)
    ImageView mIvDetails2Gren;
    @BindView(R.id.tv_details1_collect_num)
    TextView mTvCollectNum;
    @BindView(R.id.iv_details1_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_details1_reward_num)
    TextView mTvRewardNum;
    @BindView(R.id.iv_details1_reward_icon)
    ImageView mIvRewardIcon;
    @BindView(R.id.tv_details1_normal_num)
    TextView mTvNormalNum;
    @BindView(R.id.iv_details1_normal_icon)
    ImageView mIvNormalIcon;
    @BindView(R.id.iv_details1_comment_icon)
    ImageView mIvDetails1CommentIcon;
    @BindView(R.id.tv_duihua)
    TextView mTvDuiHua;
    @BindView(R.id.bar_lun)
    Banner mBarLun;
    /**
     * Hosts one ServiceDetailsFragment per service project, built in initTab.
     */
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager mViewPager;
    @BindView(R.id.tv_service_num)
    TextView mTvServiceNum;
    @BindView(R.id.tv_details2_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    /**
     * Full content, shown in place of the ellipsized mTvTitle while the "more" toggle is expanded.
     */
    @BindView(R.id.tv_content_all)
    TextView mTvContetnAll;
    /**
     * Banner position label in the form "current/total".
     */
    @BindView(R.id.tv_ban_num)
    TextView mTvBanNum;
    @BindView(R.id.rl_xinxi)
    RelativeLayout mRlXinXi;
    @BindView(R.id.ry_comment)
    RecyclerView mRyComment;
    @BindView(R.id.civ_details2_photo)
    CircleImageView mCivDetails2Photo;
    @BindView(R.id.tv_details2_crew_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Hidden in bean preview mode, where no comments exist yet.
     */
    @BindView(R.id.ic_lun)
    View mIcLun;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * First page of comments shown inline. It is replaced only when onCommentList receives page 1,
     * and setPinLun's adapter and click handlers index into it.
     */
    private List<AppraisListBean.DataBean> data;
    /**
     * One TextView shared as the custom view of whichever tab is selected; onTabUnselected
     * detaches it from the old tab before onTabSelected attaches it to the new one.
     */
    private TextView mTextView;
    /**
     * Fragments appended by initTab; the pager adapter receives this whole list, so it holds every
     * fragment added so far.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ServiceDetailsBean.DataBean mData;//详情数据
    List<String> list = new ArrayList<>();
    private VotePopupWindow mVotePopupWindow;//投票
    /**
     * Window attributes captured in initView's id branch; popups lower alpha to 0.6 and onDismiss
     * raises it back to 1.
     */
    private WindowManager.LayoutParams mParams;
    private PayPasswordWindow mPayPasswordWindow;//支付密码
    /**
     * Tip amount as the text chosen in the vote popup, kept until the reward request or the
     * payment callback uses it.
     */
    private String itcke;
    //讨论全部服务
    private ServiceDetailsPopupWindow mPublishTypePopWindow;
    private SharePopWindow mSharePopWindow;
    private ServicePersonagePopupWindow mPersonagePopupWindow;
    /**
     * Comment page for the presenter's appraiseList; 1 means the first page, which onCommentList
     * also uses to refresh the inline list and counters.
     */
    private int page = 1;
    /**
     * Dispatches every tap wired in initListener by view id. Nothing runs while mData is null,
     * which is the case until details arrive.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (mData != null) {
                switch (v.getId()) {
                    case R.id.civ_details2_photo://头像
                        if (mData != null) {
                            //跳转我的主页
                            startActivity(new Intent(ServiceDetailsActivity.this, MineHomePageActivity.class).putExtra("phone", mData.getPhone()));
                        }
                        break;
                    case R.id.iv_details1_collect:
                    case R.id.tv_details1_collect_num://收藏
                        if (mData != null) {
                            // Toggles the collection; onCollectSuccess decides by its message
                            // whether to add or subtract one from the count.
                            mPresenter.requestCreationCollect("" + mData.getId(), "4");
                        }
                        break;
                    case R.id.iv_details1_comment_icon:
                    case R.id.tv_duihua://跳转聊天对话
                        // The service owner's phone is compared with the logged-in chat account,
                        // because chats are opened with the phone as the userId.
                        if (mData.getPhone().equals(EMClient.getInstance().getCurrentUser()  ))
                        {
                            Toast.makeText(mContext, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startActivity(new Intent(ServiceDetailsActivity.this, ChatActivity.class).putExtra("userId", mData.getPhone()).putExtra("userName", mData.getNickname()));

                        break;
                    case R.id.iv_details1_normal_icon:
                    case R.id.tv_details1_normal_num://点赞
                        if (mData != null) {
                            // Sends 0 to undo an existing like and 1 to add one; for example,
                            // hasLike 1 gives type 0.
                            int type = mData.getHasLike() != 0 ? 0 : 1;
                            mPresenter.requestLike(mData.getId(), 3, type);
                        }
                        break;
                    case R.id.iv_details1_reward_icon:
                    case R.id.tv_details1_reward_num://打赏
                        showVotePopupWindow();
                        break;
                    case R.id.iv_share://分享
                        showShaerPopupWindow();
                        break;
                    case R.id.rl_xinxi://信息
                        // The popup is shown right away and gets its content when onMyHomeSuccess
                        // delivers the owner's data.
                        mPresenter.requestMyHome(mData.getPhone());
                        showServicePersonagePopupWindow();
                        break;
                    case R.id.tv_allcomment: //评论
                        // Resetting to 1 makes the answer count as a first page, so the popup list
                        // starts over.
                        page = 1;
                        mPresenter.appraiseList(mData.getId(), page);
                        showServiceDetailsPopupWindow();
                        break;
                    case R.id.tv_details5_title1://下架
                        // The action follows the label set by setBtnSubmit: examine 1 labels this
                        // "下架" and confirms with code 2, while examine 4 labels it "删除" and
                        // confirms with code 1.
                        String charSequence = mTvDetails5Title1.getText().toString();
                        if ("下架".equals(charSequence)) {
                            mPresenter.confirmPopup("你确定要下架此服务吗？", mData.getId(), 2);
                        } else if ("删除".equals(charSequence)) {
                            mPresenter.confirmPopup("删除后将无法恢复，你确定要删除此服务吗？", mData.getId(), 1);
                        }
                        break;

                    case R.id.tv_details5_title2: //反馈
                        // "反馈" appears here for examine 2 and 3; any other text, such as "修改内容"
                        // from the layout, routes to editing.
                        String charSequence2 = mTvDetails5Title2.getText().toString();
                        if ("反馈".equals(charSequence2)) {
                            mPresenter.onFanKui(ServiceDetailsActivity.this, mData.getId());
                        } else if ("修改内容".equals(charSequence2)) {
                            mPresenter.onUpdateService(mData.getId());
                        }
                        break;
                    case R.id.tv_details5_title3: //上架
                        // Label-driven like title1: examine 4 gives "上架", 2 or 3 give "删除", 0
                        // gives "反馈" and 1 gives "推广"; the last one opens the share flow.
                        String charSequence3 = mTvDetails5Title3.getText().toString();
                        if ("上架".equals(charSequence3)) {
                            mPresenter.confirmPopup("你确定要上架此服务吗？", mData.getId(), 2);
                        } else if ("删除".equals(charSequence3)) {
                            mPresenter.confirmPopup("删除后将无法恢复，你确定要删除此服务吗？", mData.getId(), 1);
                        } else if ("反馈".equals(charSequence3)) {
                            mPresenter.onFanKui(ServiceDetailsActivity.this, mData.getId());
                        } else if ("推广".equals(charSequence3)) {
                            mPresenter.onShare(ServiceDetailsActivity.this, mData.getId());
                        }
                        break;
                    case R.id.tv_more:
                        // "收起" means the full text is showing, so this click collapses it; any
                        // other label expands it to the full content.
                        String charSequence1 = mTvMore.getText().toString();
                        if ("收起".equals(charSequence1)) {
                            mTvMore.setText("更多");
                            mTvContetnAll.setVisibility(View.GONE);
                            mTvTitle.setVisibility(View.VISIBLE);
                        } else {
                            mTvContetnAll.setText(mData.getContent());
                            mTvContetnAll.setVisibility(View.VISIBLE);
                            mTvTitle.setVisibility(View.GONE);
                            mTvMore.setText("收起");
                        }
                        break;
                }

            }
        }
    };

    //分享
    private void showShaerPopupWindow() {
        // Created once at 115 by 110 dp and reused on later taps.
        if (mSharePopWindow == null) {
            int width = DensityUtils.dp2px(mContext, 115);
            int heigth = DensityUtils.dp2px(mContext, 110);
            mSharePopWindow = new SharePopWindow(width, heigth, mContext);
        }
        mSharePopWindow.setServiceIsCaport(mData.getPhone());
        // Anchored under the share icon and moved 85 dp left and 60 px down.
        int measuredWidth = DensityUtils.dp2px(mContext, 85);
        mSharePopWindow.showAsDropDown(mIvShare, -measuredWidth, 60);
        // The listener is set again on each showing; unlike the share and report choices, the
        // feedback choice leaves the window open.
        mSharePopWindow.setLintener(position -> {
            switch (position) {
                case 0://分享
                    mPresenter.onShare(ServiceDetailsActivity.this, mData.getId());
                    mSharePopWindow.dismiss();
                    break;
                case 1://举报
                    mPresenter.onReport(ServiceDetailsActivity.this, mData.getId(), mData.getPhone());
                    mSharePopWindow.dismiss();
                    break;
                case 2://反馈
                    mPresenter.onFanKui(ServiceDetailsActivity.this, mData.getId());
                    break;
            }
        });
    }

    /**
     * Closes the screen once the presenter reports that the service was deleted.
     */
    @Override
    public void onDelSuccess() {
        finish();
    }

    //投票
    private void showVotePopupWindow() {
        // Created once; the activity is both its click listener and its dismiss listener, so
        // closing it restores the window brightness.
        if (mVotePopupWindow == null) {
            mVotePopupWindow = new VotePopupWindow(mContext, this);
            mVotePopupWindow.setOnVotePopupWindowClickListener(this);
            mVotePopupWindow.setOnDismissListener(this);
        }
        mVotePopupWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        // Uses mParams, which is only captured in initView's id branch.
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mVotePopupWindow.setTouchable(true);
        mVotePopupWindow.update();
    }

    //显示支付密码界面
    private void showPayPasswordWindow() {
        // Created once, but its password listener is set again before each showing.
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
     * Shared dismiss handler for the popups registered with this activity; it undoes the dimming
     * by restoring alpha 1 and clearing FLAG_DIM_BEHIND.
     */
    @Override
    public void onDismiss() {
        mParams.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the two bottom popups and drops the fragments and service data when the
        // activity is torn down.
        super.onDestroy();
        if (mPersonagePopupWindow != null) {
            mPersonagePopupWindow.dismiss();
            mPersonagePopupWindow = null;
        }
        if (mPublishTypePopWindow != null) {
            mPublishTypePopWindow.dismiss();
            mPublishTypePopWindow = null;
        }
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        mFragments.clear();
        mData = null;
    }

    private OrderDetailsDialog mDetailsDialog;

    /**
     * Fills the page from the fetched service. mData is stored first because initTab puts it into
     * each fragment's arguments.
     */
    @Override
    public void onDetailsSuccess(ServiceDetailsBean.DataBean data) {

        if (data != null) {
            this.mData = data;
            // Sets the certification badge and name colour from the attestation flag and the
            // deposit.
            PublisMethodConstant.setAttestationPicturesAndTextColor(mContext, mTvName, mIvRenzhen, data.getHasAttestation(), data.getFaithMoney());
            mTvName.setText(data.getNickname());
            String image = data.getImage();
            // Drops two characters from each end, splits on commas, trims each piece, and strips
            // the last character of every piece before the last and the first character of every
            // piece after the first. The string must be at least 4 characters long or substring
            // throws. Each piece is appended to imageList, which is not cleared here.
            String sub = image.substring(2, image.length() - 2);
            String[] split = sub.split(",");
            for (int i = 0; i < split.length; i++) {
                String trim = split[i].trim();
                if (i < split.length - 1) {
                    trim = trim.substring(0, trim.length() - 1);
                }
                if (i > 0) {
                    trim = trim.substring(1);
                }
                imageList.add(trim);
            }
            // imageList also feeds the banner's preview click, so it must hold the same images the
            // banner shows.
            setBanner(imageList, imageList.size());
            GlideUtils.getInstance().loadCircleImg(data.getProfile(), mCivDetails2Photo);
            // A deposit of 0 or less shows the "no deposit" text instead of the amount.
            if (data.getFaithMoney() > 0) {
                mTvProfession.setText("诚信保证金：" + data.getFaithMoney());
            } else {
                mTvProfession.setText("暂无诚信保证金");
            }
            mTvCollectNum.setText(data.getCollectNumber() + "");
            mTvNormalNum.setText(data.getLikeNumber() + "");
            mTvRewardNum.setText(data.getBoatTicketNumber() + "");
            // A flag of 0 means not liked or not collected and picks the outline icon; any other
            // value picks the filled one.
            mIvNormalIcon.setImageResource(data.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
            mIvCollect.setImageResource(data.getHasCollect() == 0 ? R.drawable.collect : R.drawable.star_big_yellow);
            mTvTitleName.setText(data.getTitle());
            mTvTitle.setText(data.getContent());
            mTvServiceNum.setText("服务编号：" + data.getId());
            final List<ServiceDetailsBean.DataBean.ProjectListBean> projectList = data.getProjectList();
            // Applies the owner button labels for the current examine state.
            setBtnSubmit(data);
            // Posted so it runs after the TextView has been laid out; before that getLayout
            // returns null. A positive ellipsis count on the last line means the content was cut,
            // so the "more" toggle is shown.
            mTvTitle.post(() -> {
                Layout layout = mTvTitle.getLayout();
                int count = layout.getEllipsisCount(mTvTitle.getLineCount() - 1);
                if (count > 0) {
                    mTvMore.setVisibility(View.VISIBLE);
                }
            });
            // Negative grades show as 0; for example, a grade of -1 shows "0".
            mTvStarSevle.setText((data.getGrade() > 0 ? data.getGrade() : 0) + "");

            // The listener is added after initTab, so the first tab's styling in initTab is not
            // done through it.
            initTab(projectList);
            initTabListener();
            mTabLayout.setTabIndicatorFullWidth(false);
        }


    }

    /**
     * Banner image URLs, also passed to ImagePreviewActivity when a banner page is tapped.
     */
    List<String> imageList = new ArrayList<>();

    /**
     * Starts the banner with a 3 s interval. Only with more than one image does the label track
     * the page: page index 1 of 3 shows "2/3", while a single image stays at "1/1".
     */
    private void setBanner(List<String> sacillatList, final int size) {
        //设置图片加载器
        mBarLun.setImageLoader(new GlideImageLoader());
        //设置轮播图片集合
        mBarLun.setImages(sacillatList);
        //设置轮播时间
        mBarLun.setDelayTime(3000);
        mBarLun.start();
        mTvBanNum.setText("1/" + size);
        if (size > 1) {
            //添加页面改变监听器
            mBarLun.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }

                @Override
                public void onPageSelected(int position) {
                    mTvBanNum.setText((position + 1) + "/" + size);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
        }
    }

    /**
     * The success message "服务上架成功" sets examine to 1 (listed); any other message sets it to 4
     * (unlisted). setBtnSubmit then relabels the buttons.
     */
    @Override
    public void onShangXiaSuccess(String content) {
        if (("服务上架成功").equals(content)) {
            mData.setExamine(1);
        } else {
            mData.setExamine(4);
        }
        setBtnSubmit(mData);
        ToastUtils.getInstance(mContext).showToast(content);
    }

    //按钮显示与否
    private void setBtnSubmit(ServiceDetailsBean.DataBean data) {
        //属于商家
        int isShopkeeper = data.getIsShopkeeper();
        if (isShopkeeper != 0) {
            mMaiJia.setVisibility(View.GONE);
            mDeal.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        int examine = data.getExamine();
        switch (examine) {
            case 0:
                mRlTvOne.setVisibility(View.GONE);
                mRlTvTwo.setVisibility(View.GONE);
                mTvDetails5Title3.setText("反馈");
                break;
            case 1://已上架
                mTvDetails5Title1.setText("下架");
                mTvDetails5Title3.setText("推广");
                break;
            case 2:
                mRlTvOne.setVisibility(View.GONE);
                mTvDetails5Title2.setText("反馈");
                mTvDetails5Title3.setText("删除");
                break;
            case 3:
                mRlTvOne.setVisibility(View.GONE);
                mTvDetails5Title2.setText("反馈");
                mTvDetails5Title3.setText("删除");
                break;
            case 4://已下架
                mTvDetails5Title1.setText("删除");
                mTvDetails5Title3.setText("上架");
                break;
        }
    }

    //服务详情_讨论全部
    private void showServiceDetailsPopupWindow() {
        // A new content view is inflated on each call but is used only when the window is first
        // built.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_service_details, null);
        if (mPublishTypePopWindow == null) {
            // Full width and 500 dp high, anchored to the bottom of the screen.
            int dp2px = DensityUtils.dp2px(mContext, 500);
            mPublishTypePopWindow = new ServiceDetailsPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, dp2px, mContext);
            mPublishTypePopWindow.setOnDismissListener(this);
        }
        mPublishTypePopWindow.setLintener(this);
        mPublishTypePopWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPublishTypePopWindow.setTouchable(true);
        mPublishTypePopWindow.update();
    }

    //信息
    private void showServicePersonagePopupWindow() {
        // Same pattern as the comment popup: built once at full width by 500 dp, then reshown and
        // dimmed on each call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_service_personage, null);
        if (mPersonagePopupWindow == null) {
            int dp2px = DensityUtils.dp2px(mContext, 500);
            mPersonagePopupWindow = new ServicePersonagePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, dp2px, mContext);
            mPersonagePopupWindow.setOnDismissListener(this);
        }
        mPersonagePopupWindow.setLintener(this);
        mPersonagePopupWindow.showAtLocation(mTvAllcomment, Gravity.BOTTOM, 0, 0);
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPersonagePopupWindow.setTouchable(true);
        mPersonagePopupWindow.update();
    }

    /**
     * Rebuilds the inline comment list from data on each first-page response. Tapping a child view
     * opens that commenter's home page when a phone is present, and tapping a row opens the full
     * list.
     */
    private void setPinLun() {
        mRyComment.setLayoutManager(new LinearLayoutManager(this));
        ServiceDetailsAdapter commentAdapter = new ServiceDetailsAdapter(R.layout.item_serviec_details4, data, false);
        mRyComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(data.get(position).getPhone())) {
                    //跳转主页
                    Intent intent = new Intent(ServiceDetailsActivity.this, MineHomePageActivity.class);
                    intent.putExtra("phone", data.get(position).getPhone() + "");
                    startActivity(intent);
                }

            }
        });
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an inline comment opens the full list from the first page.
                page = 1;
                mPresenter.appraiseList(mData.getId(), page);
                showServiceDetailsPopupWindow();
            }
        });

    }

    /**
     * Shows the presenter's error message as a toast.
     */
    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }


    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }


    /**
     * Empty messages are ignored. "添加收藏成功" fills the star and adds one, for example 5 to 6; any
     * other message empties it and subtracts one.
     */
    @Override
    public void onCollectSuccess(String content) {
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.getInstance(mContext).showToast(content);
            if ("添加收藏成功".equals(content)) {//未收藏
                mIvCollect.setImageResource(R.drawable.star_big_yellow);
                mData.setCollectNumber(mData.getCollectNumber() + 1);
                mTvCollectNum.setText(mData.getCollectNumber() + "");
            } else {
                mIvCollect.setImageResource(R.drawable.collect);
                mData.setCollectNumber(mData.getCollectNumber() - 1);
                mTvCollectNum.setText(mData.getCollectNumber() + "");
            }
        }
    }

    @Override
    public void onCommentSuccess(String content) {

    }

    @Override
    public void onloveComment(String content) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner autoplay is started again whenever the screen becomes visible.
        mBarLun.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBarLun.stopAutoPlay();
    }

    /**
     * Fills the owner popup; mPersonagePopupWindow exists here because the request is made only
     * next to showing that popup.
     */
    @Override
    public void onMyHomeSuccess(MyHome data) {
        mPersonagePopupWindow.setMyHomeContent(data);
    }

    /**
     * Only the two exact success messages change state: "点赞成功" turns 10 into 11, "取消赞成功" turns 10
     * into 9, and any other message only shows the toast.
     */
    @Override
    public void onLikeSuccess(String content) {
        ToastUtils.getInstance(mContext).showToast(content);
        int lickCount = mData.getLikeNumber();
        if ("点赞成功".equals(content)) {//未点赞
            mData.setLikeNumber(lickCount + 1);//点赞数加1
            mData.setHasLike(1);
            mTvNormalNum.setText((lickCount + 1) + "");
            mIvNormalIcon.setImageResource(R.drawable.like_pressed_icon);
        } else if ("取消赞成功".equals(content)) {
            mData.setHasLike(0);
            mData.setLikeNumber(lickCount - 1);
            mTvNormalNum.setText((lickCount - 1) + "");
            mIvNormalIcon.setImageResource(R.drawable.like_normal_icon);
        }
    }


    /**
     * Fetches the owner's data again so the popup reflects the new follow state.
     */
    @Override
    public void onAttentionSuccess(String code) {
        mPresenter.requestMyHome(mData.getPhone()); //请求用户的详细信息
    }


    /**
     * Every page goes to the popup if it has been built. Only page 1 updates the header: with 5
     * reviews both texts show 5, with 1 to 3 the "view all" link is hidden, and with 0 the inline
     * list is hidden.
     */
    @Override
    public void onCommentList(List<AppraisListBean.DataBean> bean, int appraiseNum) {
        if (mPublishTypePopWindow != null) {
            mPublishTypePopWindow.setList(bean, mData.getGrade(), page, appraiseNum);

        }
        if (page == 1) {
            if (appraiseNum > 3) {
                this.mTvDiscuss.setText("评价（" + appraiseNum + "）");
                this.mTvAllcomment.setText("查看全部评价(" + appraiseNum + ")");
            } else if (appraiseNum > 0) {
                mTvDiscuss.setText("评价（" + appraiseNum + "）");
                mTvAllcomment.setVisibility(View.GONE);
            } else {
                mRyComment.setVisibility(View.GONE);
                mTvAllcomment.setText("评价（0）");
                mTvDiscuss.setText("暂无评价");
            }
            // Replaces the inline data before setPinLun builds a new adapter over it.
            data = bean;
            setPinLun();
        }

    }

    @Override
    public void onRewardSuccess(String content) {
        ToastUtils.getInstance(mContext).showToast(content);
        // The shown count is the chosen amount plus the stored count. For
        // example, 150 chosen on top of 20 shows 170. The stored count is updated to match.
        int i = Integer.valueOf(itcke) + mData.getBoatTicketNumber();
        mData.setBoatTicketNumber(i);
        mTvRewardNum.setText(i + "");
        mVotePopupWindow.dismiss();
    }

    /**
     * Sends the tip with the amount kept in itcke, then closes the password window.
     */
    @Override
    public void onPaymentSuccess(String content) {
        mPresenter.reward(mData.getId(), 3, itcke);
        mPayPasswordWindow.dismiss();
    }

    /**
     * Amounts above 100 need the pay password: 150 goes through this check, while 100 or less, for
     * example 50, is rewarded directly.
     */
    @Override
    public void onVoteForTa(String num) {
        itcke = num;
        if (Integer.valueOf(num) > 100) {
            // The stored flag defaults to 0; only the value 2457 opens the password window. Any
            // other value shows a dialog that leads to PayPasswordSettingActivity.
            int whether_key_password = (int) SPUtils.get(mContext, "WHETHER_KEY_PASSWORD", 0);
            if (whether_key_password == 2457) {
                showPayPasswordWindow();
                mVotePopupWindow.dismiss();
            } else {
                SettingPasswordDialog dialog = new SettingPasswordDialog(mContext);
                dialog.setOnPayClickListener(() -> {
                    startActivity(new Intent(ServiceDetailsActivity.this, PayPasswordSettingActivity.class));
                    dialog.dismiss();
                });
                dialog.show();
                mVotePopupWindow.dismiss();
            }
        } else {
            mPresenter.reward(mData.getId(), 3, itcke);
        }
    }

    /**
     * Hands the entered pay password to the presenter for checking.
     */
    @Override
    public void verify(String num) {
        mPresenter.verificationPassword(num);
    }

    /**
     * Opened from the pay password window's "forgot password" action.
     */
    @Override
    public void onForgetPassWord() {
        startActivity(new Intent(this, ForgetPassWordActivity.class));
    }

    /**
     * Each call adds one more listener, and each detail path calls it once. The selected tab gets
     * the shared bold blue label, and an unselected tab gets its default view back.
     */
    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mTextView == null) {
                    mTextView = new TextView(mContext);
                }
                // With COMPLEX_UNIT_PX applyDimension returns 14 unchanged, so the label ends up
                // at 14 sp.
                float pxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14,
                        getResources().getDisplayMetrics());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pxSize);
                mTextView.setTextColor(getResources().getColor(R.color.color_3E7AF2));
                mTextView.setTypeface(Typeface.DEFAULT_BOLD);
                mTextView.setText(tab.getText());
                tab.setCustomView(mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Creates and attaches the presenter, then picks the path: a "bean" extra renders a preview
     * locally, otherwise the "id" extra drives the network path.
     */
    @Override
    protected void initView() {
        super.initView();
        mPresenter = new ServiceDetailsPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        PublishingServiceBean bean = (PublishingServiceBean) intent.getSerializableExtra("bean");

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (bean != null) {

            prover(bean);
        } else {
            // Click listeners and mParams are only set up on this path.
            initListener();
            final String id = intent.getStringExtra("id");
            // The "id" extra must be a decimal integer string, or Integer.valueOf throws; the same
            // id is sent as text for the details request.
            mPresenter.appraiseList(Integer.valueOf(id), page);
            mPresenter.requestBillServiceDetails(id);
            mParams = getWindow().getAttributes();
        }
    }

    /**
     * Routes every tappable view through mOnSafeClickListener. Banner taps open
     * ImagePreviewActivity with all of imageList and the tapped position.
     */
    private void initListener() {
        this.mTvAllcomment.setOnClickListener(mOnSafeClickListener);
        this.mIvDetails2Gren.setOnClickListener(mOnSafeClickListener);
        this.mIvNormalIcon.setOnClickListener(mOnSafeClickListener);
        this.mIvCollect.setOnClickListener(mOnSafeClickListener);
        this.mIvRewardIcon.setOnClickListener(mOnSafeClickListener);
        this.mIvDetails1CommentIcon.setOnClickListener(mOnSafeClickListener);
        this.mTvDuiHua.setOnClickListener(mOnSafeClickListener);
        this.mIvShare.setOnClickListener(mOnSafeClickListener);
        this.mTvDetails5Title1.setOnClickListener(mOnSafeClickListener);
        this.mTvDetails5Title2.setOnClickListener(mOnSafeClickListener);
        this.mTvDetails5Title3.setOnClickListener(mOnSafeClickListener);
        this.mCivDetails2Photo.setOnClickListener(mOnSafeClickListener);
        this.mTvCollectNum.setOnClickListener(mOnSafeClickListener);
        this.mTvRewardNum.setOnClickListener(mOnSafeClickListener);
        this.mTvNormalNum.setOnClickListener(mOnSafeClickListener);
        this.mTvMore.setOnClickListener(mOnSafeClickListener);
        this.mRlXinXi.setOnClickListener(mOnSafeClickListener);
        mBarLun.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(ServiceDetailsActivity.this, ImagePreviewActivity.class);
                intent.putExtra("list", new ImageEvent(imageList));
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Renders the service from the passed bean and the logged-in user's cached profile.
     * KEY_USER_PHONE gives the phone, and the phone is the key of the profile JSON. Gson returns
     * null for an empty string, so a blank UserBean is used then.
     */
    private void prover(PublishingServiceBean data) {
        String phone = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
        String userString = (String) SPUtils.get(mContext, phone, "");
        UserBean userBean = new Gson().fromJson(userString, UserBean.class);
        if (userBean == null) {
            userBean = new UserBean();
        }
        PublisMethodConstant.setAttestationPicturesAndTextColor(mContext, mTvName, mIvRenzhen, userBean.getAttestation(), userBean.getFaithMoney());
        mTvName.setText(userBean.getName());
        List<String> image = data.getImage();
        setBanner(image, image.size());
        GlideUtils.getInstance().loadCircleImg(userBean.getProfile(), mCivDetails2Photo);
        mTvProfession.setText("");
        mTvTitleName.setText(data.getTitle());
        mTvTitle.setText(data.getContent());
        mTvServiceNum.setText("服务编号：暂无");
        List<ServiceProject> list = data.getList();
        int index = 0;
        final List<ServiceDetailsBean.DataBean.ProjectListBean> psl = new ArrayList<>();
        // Only projects with isExtra 0 become tabs, and they are numbered in the order kept:
        // isExtra flags 0, 1, 0 give ids 0 and 1.
        for (int i = 0; i < list.size(); i++) {
            ServiceProject project = list.get(i);
            if (project.getIsExtra() == 0) {
                ServiceDetailsBean.DataBean.ProjectListBean beanTwo = new ServiceDetailsBean.DataBean.ProjectListBean();
                beanTwo.setIntroduce(project.getIntroduce());
                beanTwo.setName(project.getName());
                beanTwo.setPrice(project.getPrice());
                beanTwo.setProjectId(index++);
                psl.add(beanTwo);
            }
        }
        mIcLun.setVisibility(View.GONE);
        this.mTvDiscuss.setText("评论（" + 0 + "）");
        mTvStarSevle.setText("待评价");
        // mData is assigned before initTab so the fragments get this object with only examine set
        // to 666; no other field is filled.
        mData = new ServiceDetailsBean.DataBean();
        mData.setExamine(666);
        initTab(psl);
        initTabListener();
        mTabLayout.setTabIndicatorFullWidth(false);
        mMaiJia.setVisibility(View.GONE);
    }

    /**
     * Builds one fragment per project with "project" and "data" arguments and uses the project
     * names as tab titles. projectList must not be empty, because tab 0 is styled directly.
     */
    private void initTab(List<ServiceDetailsBean.DataBean.ProjectListBean> projectList) {

        List<String> mTabs = new ArrayList<>();
        for (int i = 0; i < projectList.size(); i++) {
            final ServiceDetailsBean.DataBean.ProjectListBean bean = projectList.get(i);
            final String name = bean.getName();
            mTabs.add(name);
            final Bundle bundle = new Bundle();
            bundle.putSerializable("project", bean);
            bundle.putSerializable("data", mData);
            ServiceDetailsFragment fragment = new ServiceDetailsFragment();
            fragment.setArguments(bundle);

            mFragments.add(fragment);
        }

        ServiceDetailsFragmentPageAdapter mAdapter = new ServiceDetailsFragmentPageAdapter(getSupportFragmentManager(), 0, mFragments, mTabs);

        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager selects tab 0 before any tab listener exists, so the selected style
        // is applied here by hand.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        if (mTextView == null) {
            mTextView = new TextView(mContext);
        }
        float pxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14,
                getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pxSize);
        mTextView.setTextColor(getResources().getColor(R.color.color_3E7AF2));
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTextView.setText(tabAt.getText());
        mTextView.setGravity(Gravity.CENTER);
        tabAt.setCustomView(mTextView);


    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_service_details;
    }

    /**
     * Requests the next page; onCommentList sends it to the popup only, since page is no longer 1.
     */
    @Override
    public void onLoadMore() {
        page++;
        mPresenter.appraiseList(mData.getId(), page);
    }

    /**
     * Restarts at page 1, so the popup list and the inline header are both refreshed.
     */
    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.appraiseList(mData.getId(), page);
    }

    /**
     * Opens the home page of the user with this phone.
     */
    @Override
    public void onStartPhone(String phone) {
        Intent intent = new Intent(ServiceDetailsActivity.this, MineHomePageActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    /**
     * Asks for confirmation first; only the positive button deletes the comment with this id.
     */
    @Override
    public void onDeleteComment(final int id) {
        String text_del_creative = getString(R.string.del_creative);
        mDetailsDialog = new OrderDetailsDialog(this, text_del_creative);
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                mPresenter.deleteComment(id);
                mDetailsDialog.dismiss();
            }

            @Override
            public void negativeClick() {
                mDetailsDialog.dismiss();
            }
        });
        mDetailsDialog.show();
    }

    /**
     * Lets the comment popup update its list after a deletion.
     */
    @Override
    public void onDeleteCommentSuccess(String msg) {
        mPublishTypePopWindow.onDeleteSuccess();
    }

    /**
     * Opens the report screen with sort 5 and the comment id; the first argument is passed in the
     * "phone" extra.
     */
    @Override
    public void onJuBao(String nickName, int id) {
        Intent intent = new Intent(ServiceDetailsActivity.this, ReportActivity.class);
        intent.putExtra("phone", nickName);
        intent.putExtra("sort", 5);
        intent.putExtra("itemId", id);
        startActivity(intent);
    }

    //点击头像
    @Override
    public void onClickPhoto() {
        onStartPhone(mData.getPhone());
    }

    /**
     * Follows the owner; onAttentionSuccess then refreshes the owner popup.
     */
    @Override
    public void onAttClick() {
        mPresenter.requestAttention(mData.getPhone());
    }

    /**
     * Passes the owner's phone and shopkeeper flag to the presenter's certification flow.
     */
    @Override
    public void onCertificationClick() {
        mPresenter.onStartCrew(ServiceDetailsActivity.this, mData.getPhone(), mData.getIsShopkeeper());
    }
    /**
     * Opens help entry 67.
     */
    @Override
    public void onStartHelp() {
        HelpListPresenter.startHelpDetails(ServiceDetailsActivity.this,67);
    }

    /**
     * Opens the integrity deposit screen for the given phone.
     */
    @Override
    public void onIntegrity(String phone) {
        Intent intent = new Intent(ServiceDetailsActivity.this, IntegrityGuaranteeActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
