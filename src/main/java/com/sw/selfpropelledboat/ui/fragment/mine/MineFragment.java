/*
 * Profile screen that requests the user's personal data on every start, fills in the header,
 * counters, balances and badges from the first data entry, and stores a small JSON summary of the
 * user in shared preferences, keyed by phone number. One click listener, shared by all tappable
 * views, sends the user to the matching screen by view id. It does nothing until a first response
 * has been stored in `mMineBean`, because several targets need the phone number or balances from
 * it. The `CustomAdapt` methods make the screen scale against a 375 dp design width.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseFragment;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.contract.IMineContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.MinePresenter;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.activity.mine.AttentionActivity;
import com.sw.selfpropelledboat.ui.activity.mine.BillActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewTasksActivity;
import com.sw.selfpropelledboat.ui.activity.mine.HelpCenterActivity;
import com.sw.selfpropelledboat.ui.activity.mine.IntegrityGuaranteeActivity;
import com.sw.selfpropelledboat.ui.activity.mine.InviteFriendsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineCollectActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineOrderActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineServiceActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineTaskActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MyWalletActivity;
import com.sw.selfpropelledboat.ui.activity.mine.SettingActivity;
import com.sw.selfpropelledboat.ui.activity.mine.SponsorUsActivity;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 我的
 *
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IMineContract.IMineView, CustomAdapt {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_invitation_code)
    TextView mTvInvitationCode;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_focus_num)
    TextView mTvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_collect_num)
    TextView mTvCollectNum;
    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;
    @BindView(R.id.rl_mine_order)
    RelativeLayout mRlMineOrder;
    @BindView(R.id.rl_mine_task)
    RelativeLayout mRlMineTask;
    @BindView(R.id.rl_mine_service)
    RelativeLayout mRlMineService;
    @BindView(R.id.rl_integrity_guarantee)
    RelativeLayout mRlIntegrityGuarantee;
    @BindView(R.id.rl_bill)
    RelativeLayout mRlBill;
    @BindView(R.id.rl_mine_collect)
    RelativeLayout mRlMineCollect;
    @BindView(R.id.rl_newcomer_task)
    RelativeLayout mRlNewcomerTask;
    @BindView(R.id.rl_help_center)
    RelativeLayout mRlHelpCenter;
    @BindView(R.id.rl_sponsor_us)
    RelativeLayout mRlSponsorUs;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.rl_invite_friends)
    RelativeLayout mRlInviteFriends;
    @BindView(R.id.iv_legalize)
    ImageView mIvLegalize;
    @BindView(R.id.rl_mine_wallet)
    RelativeLayout mRlMineWallet;
    @BindView(R.id.tv_service_num)
    TextView mTvServiceNum;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_task_num)
    TextView mTvTaskNum;
    @BindView(R.id.tv_balance_num)
    TextView mTvBalanceNum;
    @BindView(R.id.rl_minepage)
    RelativeLayout mRlMinePage;
    @BindView(R.id.tv_ticket_num)
    TextView mTvTicketNum;
    @BindView(R.id.ll_focus)
    LinearLayout mLlFocus;
    @BindView(R.id.ll_fans)
    LinearLayout MllFans;

    /**
     * Latest profile response; null until the first success. It gates every click, and all reads
     * take element 0 of its data list.
     */
    private MineBean mMineBean;

    /**
     * Shared by every tappable view in `initListener`; it routes by view id.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // The gate wraps the whole switch, so before the first response even the settings and
            // help screens cannot be opened.
            if (mMineBean != null) {

            switch (view.getId()) {
                case R.id.tv_balance_num://账户余额
                case R.id.rl_mine_wallet://我的钱包
                    if (mMineBean != null) {
                        Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                        // Coin balance and boat ticket count go to the wallet screen as extras.
                        intent.putExtra("coin", mMineBean.getData().get(0).getCoin());
                        intent.putExtra("ticket", mMineBean.getData().get(0).getBoatTicketNumber());
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_qr_code://二维码（指向生成二维码的界面）
                    Intent intentQr = new Intent(getActivity(), ShareActivity.class);
                    // The share screen receives a type of 4 plus the user's phone.
                    intentQr.putExtra("type",4);
                    intentQr.putExtra("phone",mMineBean.getData().get(0).getPhone());
                    startActivity(intentQr);
                    break;
                case R.id.iv_setting://设置
                    startActivity(SettingActivity.class);
                    break;
                case R.id.rl_mine_order://我的订单
                    startActivity(MineOrderActivity.class);
                    break;
                case R.id.rl_mine_task://我的任务
                    startActivity(MineTaskActivity.class);
                    break;
                case R.id.rl_invite_friends://邀请好友
                // The invite row and the invite code text open the same screen.
                case R.id.tv_invitation_code:///邀请码
                    startActivity(InviteFriendsActivity.class);
                    break;
                case R.id.rl_mine_collect://我的收藏
                    startActivity(MineCollectActivity.class);
                    break;
                case R.id.rl_mine_service://我的服务
                    startActivity(MineServiceActivity.class);
                    break;
                case R.id.rl_bill://账单
                    startActivity(BillActivity.class);
                    break;
                case R.id.rl_integrity_guarantee://诚信担保
                    Intent intent1 = new Intent(getActivity(), IntegrityGuaranteeActivity.class);
                    intent1.putExtra("phone",mMineBean.getData().get(0).getPhone());
                    startActivity(intent1);
                    break;
                case R.id.rl_newcomer_task://新手任务
                    startActivity(CrewTasksActivity.class);
                    break;
                case R.id.rl_help_center://帮助中心
                    startActivity(HelpCenterActivity.class);
                    break;
                case R.id.rl_sponsor_us://赞助我们
                    startActivity(SponsorUsActivity.class);
                    break;
                case R.id.civ_avatar://头像（跳转到我的主页）
                // The avatar and the home-page row both open the user's home page with the phone
                // number.
                case R.id.rl_minepage:
                    if (mMineBean != null) {
                        Intent intent2 = new Intent(getActivity(), MineHomePageActivity.class);
                        intent2.putExtra("phone",mMineBean.getData().get(0).getPhone());
                        startActivity(intent2);
                    }
                    break;
                case R.id.ll_focus://关注
                    // Follows and fans open the same activity; only the "type" text extra tells
                    // them apart.
                    setTiaoActivity("关注", AttentionActivity.class,mMineBean.getData().get(0).getPhone());
                    break;
                case R.id.ll_fans://粉丝
                    setTiaoActivity("粉丝", AttentionActivity.class,mMineBean.getData().get(0).getPhone());
                    break;

            }
            }
        }
    };



    @Override
    protected Object getRootView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is attached here, before `onStart` makes the first request, so the
        // response can reach this view.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        initListener();
    }


    /**
     * Hides the signature line and points every tappable view at the shared listener.
     */
    private void initListener() {
        //隐藏说说
        mTvSign.setVisibility(View.GONE);
        //二维码
        mIvQrCode.setOnClickListener(mOnSafeClickListener);
        //设置
        mIvSetting.setOnClickListener(mOnSafeClickListener);
        //我的订单
        mRlMineOrder.setOnClickListener(mOnSafeClickListener);
        //我的任务
        mRlMineTask.setOnClickListener(mOnSafeClickListener);
        //我的收藏
        mRlMineCollect.setOnClickListener(mOnSafeClickListener);
        //我的服务
        mRlMineService.setOnClickListener(mOnSafeClickListener);
        //账单
        mRlBill.setOnClickListener(mOnSafeClickListener);
        //诚信担保
        mRlIntegrityGuarantee.setOnClickListener(mOnSafeClickListener);
        //新手任务
        mRlNewcomerTask.setOnClickListener(mOnSafeClickListener);
        //邀请好友
        mRlInviteFriends.setOnClickListener(mOnSafeClickListener);
        //帮助中心
        mRlHelpCenter.setOnClickListener(mOnSafeClickListener);
        //赞助我们
        mRlSponsorUs.setOnClickListener(mOnSafeClickListener);
        //账户余额
        mTvBalanceNum.setOnClickListener(mOnSafeClickListener);
        //头像
        mCivAvatar.setOnClickListener(mOnSafeClickListener);
        //我的钱包
        mRlMineWallet.setOnClickListener(mOnSafeClickListener);
        //邀请码
        mTvInvitationCode.setOnClickListener(mOnSafeClickListener);
        //关注
        mLlFocus.setOnClickListener(mOnSafeClickListener);
        //粉丝
        MllFans.setOnClickListener(mOnSafeClickListener);
        //我的空间
        mRlMinePage.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so counts and balances are fetched again whenever the fragment
        // comes back into view, for example after returning from a screen opened here.
        mPresenter.RequestPersonal();
    }

    /**
     * Opens `aClass` with `name` as the "type" extra and the phone number.
     */
    private void setTiaoActivity(String name, Class aClass,String phone) {
        Intent intent = new Intent(getActivity(), aClass);
        intent.putExtra("type", name);
        intent.putExtra("phone",phone);
        startActivity(intent);
    }

    @Override
    public void onPersonalSuccess(MineBean mineBean) {
        // A null response is ignored, which keeps the last stored profile and the views it filled.
        if (mineBean!=null){
            mMineBean=mineBean;
            MineBean.DataBean data = mineBean.getData().get(0);
            mTvName.setText(data.getNickname());
            mTvInvitationCode.setText(data.getInviteCode());
            GlideUtils.getInstance().loadCircleImg(data.getProfile(), mCivAvatar);
            setTextNumber(mTvPraiseNum, data.getLikeNumber());
            setTextNumber(mTvFocusNum, data.getConcernNumber());
            setTextNumber(mTvFansNum, data.getFansNumber());
            setTextNumber(mTvCollectNum, data.getCollectNumber());
            //身份设置
            if (TextUtils.isEmpty(data.getIdentity())){
                mTvProfession.setText("身份待完善");
            }else {
                mTvProfession.setText(data.getIdentity());
            }
            // Balance and tickets are shown with currency-style prefixes in front of the raw
            // values.
            mTvBalanceNum.setText("¥" + data.getCoin());
            mTvTicketNum.setText("₮" + data.getBoatTicketNumber());
            //认证后字体颜色更改,诚信积分未清零颜色更改
            int hasAttestation = data.getHasAttestation();
            setAttestationPicturesAndTextColor(mTvName, mIvLegalize, hasAttestation,data.getFaithMoney());
            //提示的数字
            setPromptNumber(mTvServiceNum, data.getServiceNumber());
            setPromptNumber(mTvOrderNum, data.getOrderNumber());
            setPromptNumber(mTvTaskNum, data.getTaskNumber());

            //存入用户信息
            UserBean userBean = new UserBean();
            userBean.setAttestation(data.getHasAttestation());
            userBean.setName(data.getNickname());
            userBean.setProfile(data.getProfile());
            userBean.setFaithMoney(data.getFaithMoney());
            Gson gson = new Gson();
            String userInfo = gson.toJson(userBean);
            SPUtils.put(mContext, data.getPhone(),userInfo);
        }
    }


    @Override
    public void onPersonalFail(String error) {
        ToastUtils.getInstance(mContext).showToast(error);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }


    @Override
    protected void startActivity(Class activityClass) {
        startActivity(new Intent(mContext, activityClass));
    }

    /**
     * Counts from 1000 up are shown in thousands with one decimal. For 1234: 1234/1000 gives
     * 1.234, times 10 gives 12.34, which rounds to 12, divided by 10 gives "1.2k". For 1950 the
     * result is "2.0k". For 999 it is shown as "999".
     */
    private void setTextNumber(TextView view, int num) {
        if (num>=1000){
            //以k为单位，保留一位小数
            view.setText(Math.round(num / 1000.0F * 10.0F) / 10.0F + "k");
        }else {
            view.setText(num+"");
        }
    }

    /**
     * Badge counts are shown only when positive; zero or negative hides the badge.
     */
    private void setPromptNumber(TextView view, int num) {
        if (num > 0) {
            view.setText(num+"");
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Attestation state 0 or 4 gives grey text and no badge, 1 gives blue text and a blue flower,
     * and 2 or 3 gives orange text and an orange flower. Any other value sets the colour to 0,
     * which is fully transparent, and leaves the badge as it was. Faith money of zero or less then
     * forces grey text whatever the state, without hiding the badge.
     */
    private void setAttestationPicturesAndTextColor(TextView mTvName, ImageView imageView, int hasAttestation,int FaithMoney) {
        int color;
        if (hasAttestation==0||hasAttestation==4){
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            imageView.setVisibility(View.GONE);
        }else if (hasAttestation==1){
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.flower_blue);
        }else if (hasAttestation==2||hasAttestation==3){
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_flower_orange);
        }else {
            color = 0;
        }
        if (FaithMoney<=0){
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        mTvName.setTextColor(color);
    }


    @Override
    public float getSizeInDp() {
        return 375f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

}
