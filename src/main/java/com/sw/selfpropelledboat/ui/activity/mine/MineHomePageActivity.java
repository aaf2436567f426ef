/*
 * Shows the profile page of the user whose phone number arrives in the "phone" intent extra, and
 * adapts it for the signed-in user's own page or someone else's. initView compares that number
 * with the stored login phone, relabels the header controls for another user's page, builds four
 * tab fragments that share the number, and wires one click listener to every control. Each onStart
 * asks MineHomePresenter for the profile, and onMessageSuccess stores the result in mMineHomeBean,
 * which every click handler and popup reads afterwards. Two popups can be opened over the page;
 * the details popup dims the window until onDismiss restores it.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CollectFragmentPageAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.FaithMoneyBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.contract.IMineHomeContract;
import com.sw.selfpropelledboat.event.ImageEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.MineHomePresenter;
import com.sw.selfpropelledboat.ui.activity.ChatActivity;
import com.sw.selfpropelledboat.ui.activity.ImagePreviewActivity;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.fragment.mine.HomePageAllFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.HomePageCreationFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.HomePageServiceFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.HomePageTaskFragment;
import com.sw.selfpropelledboat.ui.widget.MyHomePopupWindow;
import com.sw.selfpropelledboat.ui.widget.SharePopWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MineHomePageActivity extends BaseActivity<MineHomePresenter> implements PopupWindow.OnDismissListener,
        IMineHomeContract.IMineHomeView {

    @BindView(R.id.tv_mine_mytitle)
    TextView mTvMineMytitle;
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.iv_identity)
    ImageView mIvIdentity;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_crew_authentication)
    TextView mTvCrewAuthentication;
    @BindView(R.id.tv_crew_partner)
    TextView mTvCrewPartner;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.civ_addattention)
    ImageView mCivAddattention;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_focus_num)
    TextView mTvFocusNum;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.tv_be_liked_num)
    TextView mtvBeLikedNum;
    @BindView(R.id.tv_be_collection_num)
    TextView MtvBeCollectionNum;
    @BindView(R.id.tv_receive_ticket_num)
    TextView MtvReceiveTicketNum;
    @BindView(R.id.tv_followed)
    TextView mTvFollowed;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rl_attention)
    RelativeLayout mRlAttention;
    @BindView(R.id.rl_unattention)
    RelativeLayout mRlUnattention;
    @BindView(R.id.tv_edit_data)
    TextView mTvEditData;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_bond)
    TextView mTvBond;
    @BindView(R.id.rl_data)
    RelativeLayout mRlData;
    /**
     * The four tab pages, rebuilt by initTab; the order here must match the tab titles from the
     * mineHomePageTab string array, because the adapter pairs them by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Profile of the shown user, null until the first onMessageSuccess; the click listener ignores
     * every tap while it is null.
     */
    private MineHomeBean.DataBean mMineHomeBean;
    private MyHomePopupWindow mHomePopupWindow;
    /**
     * Window attributes, captured once when the details popup is first built and reused to set the
     * dim level and to restore it in onDismiss.
     */
    private WindowManager.LayoutParams mParams;
    private SharePopWindow mSharePopWindow;
    /**
     * The number of the user whose page is shown; it is sent to the tab fragments and to every
     * profile request.
     */
    private String phone = "";//点击进来的主页用户

    @Override
    protected int getResLayout() {
        return R.layout.activity_mine_home_page;
    }


    @Override
    protected void initView() {
        super.initView();
        // The presenter must be attached here, before onStart runs, because onStart calls it
        // straight away.
        mPresenter = new MineHomePresenter(this);
        mPresenter.attachView(this);
        phone = getIntent().getStringExtra("phone");
        String loginPhone = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
        // When the number differs from the stored login phone, the page belongs to someone else.
        // Relabelling tv_edit_data to 关注 means its click takes the follow branch instead of
        // opening EditDataActivity.
        if (!phone.equals(loginPhone)) {
            mTvMineMytitle.setText("Ta的主页");
            mTvShare.setVisibility(View.GONE);
            mIvShare.setVisibility(View.VISIBLE);
            mCivAddattention.setVisibility(View.VISIBLE);
            mTvEditData.setText("关注");
            mIvQrCode.setImageResource(R.drawable.comments_blue);
        }
        // Tabs are built before the listeners are wired, and both run only once per activity
        // instance.
        initTab(phone);
        initListener();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The request runs on every onStart, not just once, so coming back from pages such as
        // EditDataActivity reloads the counts and the follow state.
        if (!TextUtils.isEmpty(phone)) {
            mPresenter.requestMessage(phone);
        }
    }

    private void initListener() {
        // All other controls share mOnSafeClickListener, which sends each tap to a case by view
        // id.
        mToolbar.setNavigationOnClickListener(view -> finish());
        mTvShare.setOnClickListener(mOnSafeClickListener);
        mTvEditData.setOnClickListener(mOnSafeClickListener);
        mTvFocus.setOnClickListener(mOnSafeClickListener);
        mTvFans.setOnClickListener(mOnSafeClickListener);
        mRlMore.setOnClickListener(mOnSafeClickListener);
        mIvQrCode.setOnClickListener(mOnSafeClickListener);
        mRlAttention.setOnClickListener(mOnSafeClickListener);
        mRlUnattention.setOnClickListener(mOnSafeClickListener);
        mTvCrewAuthentication.setOnClickListener(mOnSafeClickListener);
        mRlData.setOnClickListener(mOnSafeClickListener);
        mCivPhoto.setOnClickListener(mOnSafeClickListener );
        mIvShare.setOnClickListener(mOnSafeClickListener );
    }

    private void initTab(String phone) {
        // The tab titles come from resources and line up by index with the fragments added below.
        String[] myHomePageTab = getResources().getStringArray(R.array.mineHomePageTab);
        // Clearing first keeps the list at exactly four entries, which the index loop below
        // depends on.
        mFragments.clear();
        // A single Bundle holding the phone number is handed to all four fragments.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        mFragments.add(new HomePageAllFragment());
        mFragments.add(new HomePageCreationFragment());
        mFragments.add(new HomePageTaskFragment());
        mFragments.add(new HomePageServiceFragment());
        CollectFragmentPageAdapter pageAdapter = new CollectFragmentPageAdapter(getSupportFragmentManager(), 0
                , mFragments, myHomePageTab);
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 3 keeps the other three pages alive while any one is showing, so all four
        // tabs stay in memory and switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        // The bound of 4 matches the four fragments added above; adding or removing a tab means
        // changing it.
        for (int i = 0; i < 4; i++) {
            mFragments.get(i).setArguments(bundle);
        }
    }

    /**
     * 切换
     */
    private void setTiaoActivity(String type, Class classActivity, String phone) {
        // Callers pass the tab label (关注 or 粉丝) as "type" and the shown user's number as "phone".
        Intent intent = new Intent(mContext, classActivity);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    /**
     * 显示PopupWindow
     */
    private void showMyHomePopupWindow() {
        // The popup is built only on the first call and then reused. The window attributes are
        // captured together with it, so mParams is set before anything that reads it.
        if (mHomePopupWindow == null) {
            mHomePopupWindow = new MyHomePopupWindow(mContext);
            mHomePopupWindow.setOnDismissListener(this);
            mParams = getWindow().getAttributes();
        }
        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
        // the toolbar.
        mHomePopupWindow.showAtLocation(mToolbar, Gravity.BOTTOM, 0, 0);
        // The callbacks are set again on every show. Each one opens a page for the number the
        // popup passes back, not for this activity's phone field.
        mHomePopupWindow.setLintener(new MyHomePopupWindow.MyHomeLintener() {
            @Override
            public void onAttClick(String phone, int type) {
                Intent intent;
                intent = new Intent(MineHomePageActivity.this, CrewCertificationActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }

            @Override
            public void onStart() {
                // Opens a help-detail page through HelpListPresenter, using the fixed id passed
                // here.
                HelpListPresenter.startHelpDetails(MineHomePageActivity.this, 67);
            }

            @Override
            public void onChenXin(String phone) {
                Intent intent = new Intent(MineHomePageActivity.this, IntegrityGuaranteeActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        // Dims the activity window to 70% opacity behind the popup. onDismiss, registered above,
        // sets it back to 1.0.
        mParams.alpha = 0.7f;
        getWindow().setAttributes(mParams);
    }

    /**
     * 分享PopupWindow
     */
    private void showShaerPopupWindow() {
        // Size is fixed when the popup is first built, so the page owner is read only once. On a
        // 3x screen your own page gives 115dp × 60dp = 345 × 180 px, and another user's page gives
        // 345 × 330 px for its extra row.
        if (mSharePopWindow == null) {
            int height;
            if (Integer.valueOf(mMineHomeBean.getIsMyIndex()) == 1) {
                height = DensityUtils.dp2px(mContext, 60);
            } else {
                height = DensityUtils.dp2px(mContext, 110);
            }
            int width = DensityUtils.dp2px(mContext, 115);
            mSharePopWindow = new SharePopWindow(width, height, mContext);
        }
        // Moving 95dp to the left lines the 115dp popup up under the share icon. The vertical
        // offset of 67 is passed as raw pixels, without dp conversion.
        int xOff = DensityUtils.dp2px(mContext, 95);
        mSharePopWindow.showAsDropDown(mIvShare, -xOff, 67);
        // Row 0 opens ShareActivity with type 4, the same type the tv_share button uses, and row 1
        // opens ReportActivity. Both dismiss the popup afterwards, and any other index does
        // nothing.
        mSharePopWindow.setLintener(index -> {
            switch (index) {
                case 0: {
                    Intent intent = new Intent(MineHomePageActivity.this, ShareActivity.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("phone", mMineHomeBean.getPhone());
                    startActivity(intent);
                    mSharePopWindow.dismiss();
                    break;
                }
                case 1: {
                    Intent intent = new Intent(MineHomePageActivity.this, ReportActivity.class);
                    intent.putExtra("phone", mMineHomeBean.getPhone());
                    startActivity(intent);
                    mSharePopWindow.dismiss();
                    break;
                }
                default:
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both popups are dismissed so they are not left attached to the window of an activity
        // that is being destroyed; dropping the references lets a later rebuild start fresh.
        super.onDestroy();
        if (mHomePopupWindow != null) {
            mHomePopupWindow.dismiss();
            mHomePopupWindow = null;
        }
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        if (mSharePopWindow != null) {
            mSharePopWindow.dismiss();
            mSharePopWindow = null;
        }
    }

    /**
     * Reads mMineHomeBean in every case, so all taps made before the first profile response are
     * ignored.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            if (mMineHomeBean != null) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.iv_share: {//分享
                        showShaerPopupWindow();
                        break;
                    }
                    case R.id.tv_share: {//分享
                        intent = new Intent(MineHomePageActivity.this, ShareActivity.class);
                        intent.putExtra("type", 4);
                        intent.putExtra("phone", mMineHomeBean.getPhone());
                        startActivity(intent);
                        break;
                    }
                    case R.id.tv_focus: {//关注
                        setTiaoActivity("关注", AttentionActivity.class, mMineHomeBean.getPhone());
                        break;
                    }
                    case R.id.tv_fans: {//粉丝
                        setTiaoActivity("粉丝", AttentionActivity.class, mMineHomeBean.getPhone());
                        break;
                    }
                    // Starts the request for the details shown in the popup and opens the popup
                    // right away. The contents arrive later through onMyHomeSuccess, so the popup
                    // can appear before its data is filled in.
                    case R.id.rl_more: {
                        //获取当前选中的加个用户的主页信息
                        mPresenter.requestMyHome(mMineHomeBean.getPhone());
                        showMyHomePopupWindow();
                        break;
                    }
                    case R.id.iv_qr_code: {//自己的二维码或私信
                        if (mMineHomeBean != null) {
                            // isMyIndex is 1 on your own page: the icon there opens your share
                            // card, while on another user's page it opens a chat keyed by that
                            // user's phone and nickname.
                            if (Integer.valueOf(mMineHomeBean.getIsMyIndex()) == 1) {//是自己
                                intent = new Intent(MineHomePageActivity.this, ShareActivity.class);
                                intent.putExtra("type", 4);
                                intent.putExtra("phone", mMineHomeBean.getPhone());
                                startActivity(intent);
                            }else {
                                intent = new Intent(MineHomePageActivity.this, ChatActivity.class);
                                intent.putExtra("userId", mMineHomeBean.getPhone());
                                intent.putExtra("userName", mMineHomeBean.getNickName());
                                startActivity(intent);
                            }
                        }
                        break;
                    }
                    case R.id.tv_edit_data: {
                        // The own-page or other-page decision rests on the label text: initView
                        // sets 关注 for other users, so only your own page takes the
                        // EditDataActivity branch.
                        if (("编辑资料".equals(mTvEditData.getText().toString()))) {
                            intent = new Intent(MineHomePageActivity.this, EditDataActivity.class);
                            intent.putExtra("phone", mMineHomeBean.getPhone());
                            startActivity(intent);
                        } else {//如果不是自己的主页,关注修改成取消关注
                            // The same presenter call is used to follow and to unfollow;
                            // onAttentionSuccess sets the buttons from the status text the server
                            // returns.
                            mPresenter.attention(mMineHomeBean.getPhone());
                        }
                        break;
                    }
                    case R.id.rl_attention://添加关注
                        // Same branching as tv_edit_data; on another user's page this adds a
                        // follow.
                        if (("编辑资料".equals(mTvEditData.getText().toString()))) {
                            intent = new Intent(MineHomePageActivity.this, EditDataActivity.class);
                            intent.putExtra("phone", mMineHomeBean.getPhone());
                            startActivity(intent);
                        } else {
                            mPresenter.attention(mMineHomeBean.getPhone());
                        }
                        break;
                    case R.id.rl_unattention://取消关注
                        // Goes through the same call as following, so the server decides the
                        // result from its current follow state.
                        mPresenter.attention(mMineHomeBean.getPhone());
                        break;
                    case R.id.tv_crew_authentication:
                        intent = new Intent(MineHomePageActivity.this, CrewCertificationActivity.class);
                        // On your own page the certification page opens with no extras; for
                        // another user it gets type 1 and that user's phone.
                        if (!"1".equals(mMineHomeBean.getIsMyIndex())) {
                            intent.putExtra("type", 1);
                            intent.putExtra("phone", mMineHomeBean.getPhone());
                        }
                        startActivity(intent);
                        break;
                    case R.id.rl_data: {//资料
                        //获取当前选中的加个用户的主页信息
                        mPresenter.requestMyHome(mMineHomeBean.getPhone());
                        showMyHomePopupWindow();
                    }
                    break;
                    case R.id.civ_photo:{
                        // The avatar is wrapped as a one-item list inside an ImageEvent, which is
                        // the form ImagePreviewActivity receives under "list".
                        List<String> list = new ArrayList<>();
                        list.add(mMineHomeBean.getProfile());
                        ImageEvent imageEvent = new ImageEvent(list);
                        intent = new Intent(MineHomePageActivity.this, ImagePreviewActivity.class);
                        intent.putExtra("list", imageEvent);
                        startActivity(intent);
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void onDismiss() {
        // Called when the details popup closes; sets the window back to full opacity after the 0.7
        // dim.
        mParams.alpha = 1.0f;
        getWindow().setAttributes(mParams);
    }

    @Override
    public void onMessageSuccess(MineHomeBean mineHomeBean) {
        if (mineHomeBean != null) {
            // Stores the profile first, because the styling helper called below reads
            // mMineHomeBean directly rather than taking it as a parameter.
            mMineHomeBean = mineHomeBean.getData();
            if (!TextUtils.isEmpty(mMineHomeBean.getProfile())) {
                GlideUtils.getInstance().loadCircleImg(mMineHomeBean.getProfile(), mCivPhoto);
            }
            mTvName.setText(mMineHomeBean.getNickName());
            // The server sends flags and counts as strings, which are parsed here. A partner value
            // of 0 hides the partner label, and any other value shows it.
            int partner = Integer.parseInt(mMineHomeBean.getBoatPartner());
            int attestation = Integer.parseInt(mMineHomeBean.getHasAttestation());
            setAttestationPicturesAndTextColor(mTvName, mIvIdentity, attestation);
            // An empty identity shows the placeholder 身份待完善 instead of a blank field.
            if (TextUtils.isEmpty(mMineHomeBean.getIdentity())) {
                mTvProfession.setText("身份待完善");
            } else {
                mTvProfession.setText(mMineHomeBean.getIdentity());
            }
            if (partner == 0) {
                mTvCrewPartner.setVisibility(View.GONE);
            } else {
                mTvCrewPartner.setVisibility(View.VISIBLE);
            }
            //粉丝数
            setTextNumber(mTvFansNum, mMineHomeBean.getFansNumber());
            //关注数
            setTextNumber(mTvFocusNum, mMineHomeBean.getConcernNumber());
            //喜欢数
            setTextNumber(mTvLikeNum, mMineHomeBean.getLikeNumber());
            //被喜欢数
            setTextNumber(mtvBeLikedNum, mMineHomeBean.getLoveNumber());
            setTextNumber(MtvBeCollectionNum, mMineHomeBean.getCollectedNumber());
            setTextNumber(MtvReceiveTicketNum, mMineHomeBean.getBoatTicketNumber());

            // A sex value of 0 shows 男, and every other value shows 女.
            String sex = (Integer.parseInt(mMineHomeBean.getSex()) == 0) ? "男" : "女";
            mTvGender.setText(sex);
            // An age of -1 means no age is available, and the age label is hidden.
            if (mMineHomeBean.getAge() == -1) {
                mTvAge.setVisibility(View.GONE);
            } else {
                mTvAge.setVisibility(View.VISIBLE);
                mTvAge.setText(mMineHomeBean.getAge() + "岁");
            }
            mTvLocation.setText(mMineHomeBean.getAddress());
            mTvBond.setText("诚信保证金：" + mMineHomeBean.getFaithMoney() + "元");
            // The follow and unfollow buttons are switched only on another user's page (isMyIndex
            // 0). On your own page they keep their layout visibility.
            if ((Integer.valueOf(mMineHomeBean.getIsMyIndex())) == 0) {//说明不是自己，可以关注和取消关注
                // hasConcern 1 means the signed-in user already follows this profile, so only the
                // unfollow button is shown.
                if (Integer.valueOf(mMineHomeBean.getHasConcern()) == 1) {//取消关注
                    mRlUnattention.setVisibility(View.VISIBLE);
                    mRlAttention.setVisibility(View.GONE);
                } else {
                    mRlUnattention.setVisibility(View.GONE);
                    mRlAttention.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setAttestationPicturesAndTextColor(TextView tv_name, ImageView imageView, int attestation) {
        // colors holds the accent color that is applied to the name, counts, follow label and tabs
        // at the end.
        int colors = 0;
        // A deposit of zero or less sets the dark theme first. The blue and orange branches below
        // only take over when the deposit is positive, so a certified user with no deposit keeps
        // the dark text (color_333333) but still gets the certification icon.
        if (Double.valueOf(mMineHomeBean.getFaithMoney()) <= 0) {
            mCivAddattention.setImageResource(R.drawable.add_black);
            colors = ContextCompat.getColor(mContext, R.color.color_333333);
            mRlAttention.setBackgroundResource(R.drawable.bg_crew_black_item);
            mRlUnattention.setBackgroundResource(R.drawable.bg_crew_black_item);
            mTabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_999999), colors);
        }

        // Certification codes: 0 not certified and 4 under review share the grey style and hidden
        // icon; 1 personal gets blue; 2 enterprise and 3 individual business share orange.
        switch (attestation) {
            case 0://未认证
            case 4://正在审核中
                colors = ContextCompat.getColor(mContext, R.color.color_333333);
                imageView.setVisibility(View.GONE);
                tv_name.setTextColor(colors);
                mCivAddattention.setImageResource(R.drawable.add_black);
                if (attestation == 0) {
                    mTvCrewAuthentication.setText("船员认证：未认证");
                } else {
                    mTvCrewAuthentication.setText("船员认证：审核中");
                }
                break;
            case 1://个人实名认证
                mTvCrewAuthentication.setText("船员认证：个人实名认证");
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.flower_blue);
                // Example: attestation 1 with a deposit of 50 sets blue text and blue follow
                // backgrounds, and the icon shows a comments image on another user's page and a QR
                // code on your own.
                if (Double.valueOf(mMineHomeBean.getFaithMoney()) > 0) {
                    colors = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                    mRlAttention.setBackgroundResource(R.drawable.bg_crew_item);
                    mRlUnattention.setBackgroundResource(R.drawable.bg_crew_item);
                    mCivAddattention.setImageResource(R.drawable.add_blue);

                    //扫码二维码
                    if (Integer.valueOf(mMineHomeBean.getIsMyIndex()) != 1) {
                        mIvQrCode.setImageResource(R.drawable.comments_blue);
                    } else {
                        mIvQrCode.setImageResource(R.drawable.qr_code_icon);
                    }
                }
                break;
            case 2://企业认证
            case 3://个体户认证
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_flower_orange);
                // The orange branch follows the same deposit rule as blue. The label is then
                // chosen only by the code: 2 enterprise, and 3 individual business.
                if (Double.valueOf(mMineHomeBean.getFaithMoney()) > 0) {
                    colors = ContextCompat.getColor(mContext, R.color.color_F57847);
                    mRlAttention.setBackgroundResource(R.drawable.bg_crew_orange_item);
                    mRlUnattention.setBackgroundResource(R.drawable.bg_crew_orange_item);
                    mCivAddattention.setImageResource(R.drawable.add_orange);
                    //扫码二维码
                    if (Integer.valueOf(mMineHomeBean.getIsMyIndex()) != 1) {
                        mIvQrCode.setImageResource(R.drawable.comments_orange);
                    } else {
                        mIvQrCode.setImageResource(R.drawable.er_orange);
                    }
                }
                if (attestation == 2) {
                    mTvCrewAuthentication.setText("船员认证：企业认证");
                } else {
                    mTvCrewAuthentication.setText("船员认证：个体户认证");
                }
                break;
        }
        // These setters run after the switch so that whichever style was chosen is applied once to
        // every accented view, including the selected-tab text and indicator.
        mTvEditData.setTextColor(colors);
        mTvFollowed.setTextColor(colors);
        tv_name.setTextColor(colors);
        mTvFansNum.setTextColor(colors);
        mTvFocusNum.setTextColor(colors);
        mTabLayout.setSelectedTabIndicatorColor(colors);
        mTabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_999999), colors);
    }

    @Override
    public void onMessageFail(String message) {
        // A failed profile load only shows a toast, so the fields keep their previous values and
        // mMineHomeBean stays as it was.
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onMyHomeSuccess(MyHome myHome) {
        if (myHome != null) {
            // Needs mHomePopupWindow to exist: each requestMyHome is made just before
            // showMyHomePopupWindow builds the popup. The popup gets both the detail record and
            // the profile already loaded.
            mHomePopupWindow.setMyHomeContent(myHome, mMineHomeBean);
        }
    }

    @Override
    public void onAttentionSuccess(String status) {
        // Only the two exact success strings switch the buttons. Any other non-empty status leaves
        // the follow state on screen unchanged.
        if (!TextUtils.isEmpty(status)) {
            if ("添加关注成功".equals(status)) {
                mRlAttention.setVisibility(View.GONE);
                mRlUnattention.setVisibility(View.VISIBLE);
            } else if ("取消关注成功".equals(status)) {
                mRlAttention.setVisibility(View.VISIBLE);
                mRlUnattention.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void startActivity(Class clazz) {
        // Passes straight to BaseActivity with no change.
        super.startActivity(clazz);
    }

    /**
     * 将数字转换为k
     */
    private void setTextNumber(TextView textView, String string) {
        // Parses the server's count string and converts it once it reaches 1000. For example,
        // "1500" becomes 1.50k and "1000" becomes 1.00k, since the pattern always gives two
        // decimals and at least one integer digit. Values below 1000 are shown exactly as
        // received.
        double aDouble = Double.valueOf(string);
        if (aDouble >= 1000) {
            DecimalFormat df = new DecimalFormat("######0.00");
            string = df.format(aDouble / 1000) + "k";
            textView.setText(string);
        } else {
            textView.setText(string + "");
        }
    }

    /**
     * The deposit callback from the view contract takes no action here; this page reads the
     * deposit from the profile record instead.
     */
    @Override
    public void onFathMoneySuccess(FaithMoneyBean.DataBean dataBean) {
    }

    /**
     * The loading callbacks change nothing on this page, so no loading indicator is shown while
     * requests run.
     */
    @Override
    public void onHideLoading() {
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onSuccess(String message) {
    }
}
