/*
 * Shows one order fetched by id and lets the buyer or seller act on it, and also lets the user
 * write a star review on the same screen. initView reads the order row from the intent and asks
 * the presenter for the full detail. The presenter answers through onDetails, which stores
 * dataBean and redraws every view in initializeData. The two command buttons get new labels for
 * each role and status, and getBtnYes and getBtnNo hand those labels out through the view
 * contract. A type flag records whether the review panel or the detail scroll view is showing.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.OrderDetailsAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.AllOrderBean;
import com.sw.selfpropelledboat.bean.OrderDetailsBean;
import com.sw.selfpropelledboat.contract.OrderDetailsContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.OrderDetailsPresenter;
import com.sw.selfpropelledboat.ui.activity.ChatActivity;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.IntegrityPopWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Implements the order-details view contract, so the presenter can pull input from it (grade,
 * anonymity, review text, button labels, current detail) and push results to it (detail, success,
 * failure, review success).
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.IOrderDetailsView {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title_top)
    TextView mTvTitleTop;
    @BindView(R.id.ic_evaluation)
    View mEvaluation;
    @BindView(R.id.iv_star_five)
    ImageView mIvStarFive;
    @BindView(R.id.iv_star_four)
    ImageView mIvStarFour;
    @BindView(R.id.iv_star_three)
    ImageView mIvStarThree;
    @BindView(R.id.iv_star_two)
    ImageView mIvStarTwo;
    @BindView(R.id.iv_star_one)
    ImageView mIvStarOne;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_startus)
    ImageView mIvStartus;
    @BindView(R.id.rl_zhu)
    RelativeLayout mRyZhu;
    @BindView(R.id.rl_go_service)
    RelativeLayout mRyGoService;
    @BindView(R.id.civ_details2_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.tv_details2_crew_name)
    TextView mTvName;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.tv_details2_profession)
    TextView mTvProfession;
    @BindView(R.id.ll_dialogue)
    LinearLayout mLlDialogue;
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.iv_evm_pic)
    ImageView mIvEvmPic;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_evm_content)
    TextView mTvEvmContent;
    @BindView(R.id.tv_firm1)
    TextView mTvFirm1;
    @BindView(R.id.tv_evm_firm1)
    TextView mTvEvmFirm1;
    @BindView(R.id.tv_add_number1)
    TextView mTvAddNumber;
    @BindView(R.id.tv_san)
    TextView mTvSan;
    @BindView(R.id.tv_evm_add_number1)
    TextView mTvEvmAddNumber1;
    @BindView(R.id.tv_evm_san)
    TextView mTvEvmSan;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.ry_content)
    RecyclerView mRyContent;
    @BindView(R.id.tv_command_no)
    TextView mTvCommandNo;
    @BindView(R.id.tv_command_yes)
    TextView mTvCommandYes;
    @BindView(R.id.tv_bianhao)
    TextView mTvBianhao;
    @BindView(R.id.tv_xia_time)
    TextView mTvXiaTime;
    @BindView(R.id.rl_payfs)
    RelativeLayout mRlPayfs;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.rl_pay_time)
    RelativeLayout mRlPayTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.rl_yanshou_time)
    RelativeLayout mRrlYanshouTime;
    @BindView(R.id.tv_yanshou)
    TextView mTvYanShou;
    @BindView(R.id.tv_pin)
    TextView mTvPin;
    @BindView(R.id.tv_zhuangt)
    TextView mTvZhuangt;
    /**
     * Order row passed in the intent under the key listbean. Its id drives the first detail
     * request, and its image fills both picture views; the fetched detail's image is never read.
     */
    private AllOrderBean.DataBean.ListBean listbean;
    /**
     * Latest detail from the presenter. It stays null until the first onDetails arrives, which is
     * why the click handler returns early until then.
     */
    private OrderDetailsBean.DataBean dataBean;
    /**
     * Holds 0 while the detail scroll view is showing and 1 while the review panel is showing. The
     * toolbar back arrow closes the screen only when it is 0.
     */
    private int type = 0;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    /**
     * Created on the first share tap and reused afterwards; its click listener is set again on
     * each show.
     */
    private IntegrityPopWindow mSharePopWindow;
    /**
     * Flipped by the check icon; getAnonymous turns it into 1 or 0.
     */
    private boolean anonymous = false;//T:匿名 F:非匿名
    /**
     * One handler for every clickable view registered in initLintener, choosing its action by view
     * id.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Drops every tap, including star taps and the anonymous toggle, until the first
            // detail has arrived, because several branches dereference dataBean.
            if (dataBean == null) return;
            switch (v.getId()) {
                case R.id.tv_command_no:
                    // Both command buttons pass the same order-number view to the presenter. The
                    // action is not fixed here, because initializeData gives the same two views
                    // different labels for each status.
                    mPresenter.onNoSubmit(mTvBianhao);
                    break;
                case R.id.tv_command_yes:
                    mPresenter.onYesSubmit(mTvBianhao);
                    break;
                case R.id.iv_star_one:
                    setStar(1);
                    break;
                case R.id.iv_star_two:
                    setStar(2);
                    break;
                case R.id.iv_star_three:
                    setStar(3);
                    break;
                case R.id.iv_star_four:
                    setStar(4);
                    break;
                case R.id.iv_star_five:
                    setStar(5);
                    break;
                case R.id.iv_select:
                    anonymous = !anonymous;
                    mIvSelect.setImageResource(anonymous ? R.drawable.check_on : R.drawable.check_no);
                    break;
                case R.id.tv_submit:
                    mPresenter.submit();
                    break;
                case R.id.ll_dialogue:
                    // Compares the counterpart's phone with the logged-in chat user id. A match
                    // would mean chatting with oneself, so only a toast is shown.
                    if (dataBean.getPhone().equals(EMClient.getInstance().getCurrentUser())) {
                        Toast.makeText(mContext, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                    } else {
                        Intent chatPlayer = new Intent(OrderDetailsActivity.this, ChatActivity.class);
                        chatPlayer.putExtra("userId", dataBean.getPhone());
                        chatPlayer.putExtra("userName", dataBean.getNickname());
                        startActivity(chatPlayer);
                    }
                    break;
                case R.id.iv_share:
                    showShaerPopupWindow();
                    break;
                case R.id.rl_zhu:
                    Intent mine = new Intent(OrderDetailsActivity.this, MineHomePageActivity.class);
                    // Concatenating with an empty string makes the extra a String whatever type
                    // the getter returns.
                    mine.putExtra("phone", dataBean.getPhone() + "");
                    startActivity(mine);
                    break;
                case R.id.rl_go_service:
                    Intent intent = new Intent(OrderDetailsActivity.this, ServiceDetailsActivity.class);
                    intent.putExtra("id", dataBean.getServiceId() + "");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Star rating picked in the review panel, from 1 to 5. onPinLun resets it to 0, so 0 means no
     * star has been tapped since the panel opened.
     */
    private int grade = 0;

    @Override
    protected int getResLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is built and attached here, and it must exist before the detail request a
        // few lines below.
        mPresenter = new OrderDetailsPresenter(this);
        mPresenter.attachView(this);
        // Expects the caller to have put an AllOrderBean list item under listbean. Its id is the
        // only key used for the first fetch.
        listbean = (AllOrderBean.DataBean.ListBean) getIntent().getSerializableExtra("listbean");
        mPresenter.getOrderDetail(listbean.getId());
        // This local shadows the type field and only selects the entry path.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {//0从订单进入 ，1代表从未评论进入的页面
            onPinLun();
            // onPinLun sets the field to 1, and this forces it back to 0. On this entry path,
            // which opens straight into the review form, the back arrow therefore finishes the
            // activity instead of returning to the detail view.
            this.type = 0;
        }
        // Listeners are attached after the fetch is requested. Taps before the reply arrives are
        // still ignored by the dataBean check.
        initLintener();//初始化点击事件
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 初始化数据
     */
    private void initializeData() {
        // Only called from onDetails after its null check, so dataBean is set here.
        setAttestationPicturesAndTextColor(mTvName, mIvRenzhen, dataBean.getHasAttestation(), dataBean.getFaithMoney());
        mTvName.setText(dataBean.getNickname());
        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), mCivPhoto);
        // The plain order card and its copy in the review panel both show the image from listbean
        // and the title from the detail.
        GlideUtils.getInstance().loadRadiusImg(4, listbean.getImage(), mIvPic);
        GlideUtils.getInstance().loadRadiusImg(4, listbean.getImage(), mIvEvmPic);
        mTvContent.setText(dataBean.getTitle());
        mTvEvmContent.setText(dataBean.getTitle());
        List<OrderDetailsBean.DataBean.ProjectListBean> projectList = dataBean.getProjectList();
        // Fills the review card's first line early; the block below overwrites it with name and
        // quantity.
        if (projectList.size() > 0) {
            mTvEvmFirm1.setText(projectList.get(0).getName());
        }
        mRyContent.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and adapter are attached on every redraw, so each re-fetch replaces
        // the list instead of updating it.
        OrderDetailsAdapter adapter = new OrderDetailsAdapter(R.layout.item_order, projectList);
        mRyContent.setAdapter(adapter);
        mTvTotalPrice.setText("¥" + dataBean.getTotal());
        // The summary shows at most two projects as name*number, plus an ellipsis when there are
        // more. For example, projects A x2, B x1 and C x5 give "A*2", "B*1" and "...".
        if (projectList.size() > 0) {
            mTvFirm1.setText(projectList.get(0).getName() + "*" + projectList.get(0).getNumber());
            mTvEvmFirm1.setText(projectList.get(0).getName() + "*" + projectList.get(0).getNumber());
            if (projectList.size() > 1) {
                mTvEvmAddNumber1.setText(projectList.get(1).getName() + "*" + projectList.get(1).getNumber());
                mTvAddNumber.setText(projectList.get(1).getName() + "*" + projectList.get(1).getNumber());
            }
            if (projectList.size() > 2) {
                mTvSan.setText("...");
                mTvEvmSan.setText("...");
            }
        } else {
            mTvAddNumber.setText("");
            mTvEvmAddNumber1.setText("");
        }
        TimeUtils timeUtils = new TimeUtils();
        // TimeUtils formats the creation time; its unit and pattern are defined there.
        String dateToString = timeUtils.getDateToString(dataBean.getCreateTime());
        mTvXiaTime.setText(dateToString);//下单时间
        // The payment-method and pay-time rows are made visible for every status except 0, which
        // the status lists below mark as awaiting payment.
        if (dataBean.getStatus() != 0) {
            mRlPayfs.setVisibility(View.VISIBLE);
            mRlPayTime.setVisibility(View.VISIBLE);
            // affordWay 0 is balance, 1 is Alipay, and any other value falls through to the WeChat
            // Pay label.
            mTvPay.setText(dataBean.getAffordWay() == 0 ? "余额支付" : dataBean.getAffordWay() == 1 ? "支付宝支付" : "微信支付");
            String dateToString1 = timeUtils.getDateToString(dataBean.getAffordTime());
            mTvPayTime.setText(dateToString1);//支付时间
            if (dataBean.getStatus() == 3 || dataBean.getStatus() == 6) {//3待评价6已完成
                mRrlYanshouTime.setVisibility(View.VISIBLE);
                mTvYanShou.setText(timeUtils.getDateToString(dataBean.getCheckTime()));//验收时间
            }
        }
        // Countdown text shown with the auto-accept and auto-refund messages. It defaults to ten
        // days when drawbackTime is 0; otherwise getTomeCha gives the gap between drawbackTime and
        // now.
        String date = "10天";
        if (dataBean.getDrawbackTime() != 0) {//退款时间
            String nowTime = timeUtils.getNowTime();//获取当前时间
            String dateToString2 = timeUtils.getDateToString(dataBean.getDrawbackTime());
            date = timeUtils.getTomeCha(dateToString2, nowTime);
        }
        // This order-number view is what both command buttons pass to the presenter.
        mTvBianhao.setText(dataBean.getId() + "");
        // Both buttons are shown and the countdown hidden before the switch, because each case
        // only hides or relabels what it needs. Without this reset, a re-fetch after a status
        // change would keep a button hidden from the previous render.
        mTvCommandNo.setVisibility(View.VISIBLE);
        mTvCommandYes.setVisibility(View.VISIBLE);
        mTvZhuangt.setVisibility(View.GONE);
        // Buyer and seller get different actions for the same status. For example, at status 4 the
        // buyer can only cancel the refund, while the seller can reject it or issue it.
        if (dataBean.getSort() == 0) {//买家订单
            //0待付款, 1进行中, 2待验收, 3待评价, 4退款中, 5已退款 6已完成 7 已取消
            switch (dataBean.getStatus()) {
                case 0:
                    mIvStartus.setImageResource(R.drawable.obligation);
                    mTvStatus.setText("待付款");
                    break;
                // Status 1 sets no status icon in either branch, so the image from the previous
                // render or the layout stays.
                case 1:
                    mTvCommandNo.setText("申请退款");
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvStatus.setText("进行中");
                    break;
                case 2:
                    mIvStartus.setImageResource(R.drawable.acceptance);
                    // The buyer's acceptance step offers reject or confirm, next to the
                    // auto-accept countdown.
                    mTvCommandNo.setText("不通过");
                    mTvCommandYes.setText("确认验收");
                    mTvStatus.setText("待验收");
                    mTvZhuangt.setVisibility(View.VISIBLE);
                    mTvZhuangt.setText(date + "后自动验收");
                    break;
                case 3:
                    mIvStartus.setImageResource(R.drawable.evaluate);
                    mTvCommandNo.setText("删除订单");
                    mTvCommandYes.setText("去评价");
                    mTvStatus.setText("待评价");
                    break;
                case 4:
                    mIvStartus.setImageResource(R.drawable.refund_ing);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("取消退款");
                    mTvStatus.setText("退款中");
                    mTvZhuangt.setVisibility(View.VISIBLE);
                    mTvZhuangt.setText(date + "后自动退款");
                    break;
                case 5:
                    mIvStartus.setImageResource(R.drawable.refund_succes);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("删除订单");
                    mTvStatus.setText("已退款");
                    break;
                case 6:
                    mIvStartus.setImageResource(R.drawable.done);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("删除订单");
                    mTvStatus.setText("已完成");
                    break;
                case 7:
                    mIvStartus.setImageResource(R.drawable.cancel_order);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("删除订单");
                    mTvStatus.setText("已取消");
                    break;
                // An unknown status keeps the reset state: both buttons visible with whatever
                // labels they last had.
                default:
                    break;
            }
        } else {//1 卖家订单
            //0待付款(联系买家), 1进行中(我已完成), 2待验收(联系买家), 3待评价(联系买家), 4退款中(不通过)(为其退款), 5已退款(删除订单), 6已完成(删除订单)
            switch (dataBean.getStatus()) {
                // While the order is unpaid, the seller gets only a contact-buyer action on the no
                // button.
                case 0:
                    mTvStatus.setText("待付款");
                    mIvStartus.setImageResource(R.drawable.obligation);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("联系买家");
                    break;
                case 1:
                    // For an order in progress, only the yes button is left, labelled as finished.
                    mTvCommandNo.setVisibility(View.GONE);
                    mTvCommandYes.setText("我已完成");
                    mTvStatus.setText("进行中");
                    break;
                case 2:
                    mIvStartus.setImageResource(R.drawable.acceptance);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("联系买家");
                    mTvStatus.setText("待验收");
                    mTvZhuangt.setVisibility(View.VISIBLE);
                    mTvZhuangt.setText(date + "后自动验收");
                    break;
                case 3:
                    mIvStartus.setImageResource(R.drawable.evaluate);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("联系买家");
                    mTvStatus.setText("待评价");
                    break;
                case 4:
                    mIvStartus.setImageResource(R.drawable.refund_ing);
                    // A pending refund gives the seller reject and refund actions plus the
                    // auto-refund countdown.
                    mTvCommandNo.setText("不通过");
                    mTvCommandYes.setText("为其退款");
                    mTvStatus.setText("退款中");
                    mTvZhuangt.setVisibility(View.VISIBLE);
                    mTvZhuangt.setText(date + "后自动退款");
                    break;
                case 5:
                    mIvStartus.setImageResource(R.drawable.refund_succes);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("删除订单");
                    mTvStatus.setText("已退款");
                    break;
                case 6:
                    mIvStartus.setImageResource(R.drawable.done);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("删除订单");
                    mTvStatus.setText("已完成");
                    break;
                case 7:
                    mIvStartus.setImageResource(R.drawable.cancel_order);
                    mTvCommandYes.setVisibility(View.GONE);
                    mTvCommandNo.setText("删除订单");
                    mTvStatus.setText("已取消");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化点击事件
     */
    private void initLintener() {
        // From the detail view the back arrow leaves the screen. From the review panel it only
        // undoes what onPinLun did: it shows the details, restores the title and share icon, and
        // hides submit.
        mToolBar.setNavigationOnClickListener(view -> {
            if (type == 0) {
                finish();
            } else {
                type = 0;
                mSvContent.setVisibility(View.VISIBLE);
                mEvaluation.setVisibility(View.GONE);
                String string = mContext.getString(R.string.order_details);
                mTvTitleTop.setText(string);
                mIvShare.setVisibility(View.VISIBLE);
                mTvSubmit.setVisibility(View.GONE);
            }
        });
        // All of these views share one handler that dispatches by id. A view added to the
        // handler's switch must also be registered here.
        mTvCommandNo.setOnClickListener(mOnSafeClickListener);
        mTvCommandYes.setOnClickListener(mOnSafeClickListener);
        mIvStarOne.setOnClickListener(mOnSafeClickListener);
        mIvStarTwo.setOnClickListener(mOnSafeClickListener);
        mIvStarThree.setOnClickListener(mOnSafeClickListener);
        mIvStarFour.setOnClickListener(mOnSafeClickListener);
        mIvStarFive.setOnClickListener(mOnSafeClickListener);
        mTvSubmit.setOnClickListener(mOnSafeClickListener);
        mIvSelect.setOnClickListener(mOnSafeClickListener);
        mLlDialogue.setOnClickListener(mOnSafeClickListener);
        mIvShare.setOnClickListener(mOnSafeClickListener);
        mRyZhu.setOnClickListener(mOnSafeClickListener);
        mRyGoService.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * 反馈弹窗
     */
    private void showShaerPopupWindow() {
        // The window is 125x45 dp, converted to pixels once, when it is first created.
        if (mSharePopWindow == null) {
            int width = DensityUtils.dp2px(mContext, 125);
            int height = DensityUtils.dp2px(mContext, 45);
            mSharePopWindow = new IntegrityPopWindow(width, height, mContext);
        }
        // The window opens 100 dp to the left of the share icon and 67 below it. The vertical
        // offset is passed as raw pixels, not converted from dp.
        int dp2px = DensityUtils.dp2px(mContext, 100);
        mSharePopWindow.setMineOrder();
        // The listener is replaced on each show, so it always reads the current dataBean id. A tap
        // sends the feedback request for this order and closes the window.
        mSharePopWindow.setLintener(() -> {
            mPresenter.onFanKui(this, dataBean.getId());
            mSharePopWindow.dismiss();
        });
        mSharePopWindow.showAsDropDown(mIvShare, -dp2px, 67);
    }

    /**
     * Maps the attestation level to a badge and a name color: 0 or 4 hides the badge, 1 shows the
     * blue one, and 2 or 3 the orange one. The chosen color applies only when faithMoney is
     * positive; otherwise the name is dark grey. Any other level leaves the badge untouched and
     * sets the text color to 0. For example, level 5 with faithMoney 10 gives color 0.
     */
    private void setAttestationPicturesAndTextColor(TextView post_worker_name, ImageView attestation_pictures, int hasAttestation, int faithMoney) {
        int color = 0;
        if (hasAttestation == 0 || hasAttestation == 4) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            attestation_pictures.setVisibility(View.GONE);
        } else if (hasAttestation == 1) {
            attestation_pictures.setVisibility(View.VISIBLE);
            attestation_pictures.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (hasAttestation == 2 || hasAttestation == 3) {
            attestation_pictures.setVisibility(View.VISIBLE);
            attestation_pictures.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
        }
        post_worker_name.setTextColor(faithMoney > 0 ? color : ContextCompat.getColor(mContext, R.color.color_333333));
    }

    @Override
    public int getGrade() {
        return grade;
    }

    /**
     * true becomes 1 and false becomes 0.
     */
    @Override
    public int getAnonymous() {
        return anonymous ? 1 : 0;
    }

    /**
     * Raw review text; it may be empty and is not trimmed.
     */
    @Override
    public String getContent() {
        return mEtContent.getText().toString();
    }

    /**
     * Returns the label shown at the moment, which initializeData picks for each role and status,
     * so callers can tell which action the button currently stands for.
     */
    @Override
    public String getBtnYes() {
        return mTvCommandYes.getText().toString();
    }

    @Override
    public String getBtnNo() {
        return mTvCommandNo.getText().toString();
    }

    /**
     * Returns the latest detail, or null before the first reply.
     */
    @Override
    public OrderDetailsBean.DataBean getListBean() {
        return dataBean;
    }

    /**
     * 买家点击提交成功或者删除订单成功
     */
    @Override
    public void buyerSuccess(String message) {
        // Only an exact match on the delete-success message shows a toast and closes the screen.
        // Any other success re-fetches the detail so the buttons redraw for the new status, with
        // no toast.
        if ("删除订单成功".equals(message)) {
            ToastUtils.getInstance(mContext).showToast(message);
            finish();
        } else {
            mPresenter.getOrderDetail(dataBean.getId());
        }
    }

    /**
     * 卖家点击成功
     */
    @Override
    public void sellerSuccess(String message) {
        // Same split as buyerSuccess, except that other messages are also shown as a toast after
        // the re-fetch is requested.
        if ("删除订单成功".equals(message)) {
            ToastUtils.getInstance(mContext).showToast(message);
            finish();
        } else {
            mPresenter.getOrderDetail(dataBean.getId());
            ToastUtils.getInstance(mContext).showToast(message);
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    /**
     * 拿到数据
     */
    @Override
    public void onDetails(OrderDetailsBean.DataBean dataBean) {
        // A null reply is ignored, so the previous detail and views stay as they were.
        if (dataBean != null) {
            this.dataBean = dataBean;
            initializeData();
        }
    }

    /**
     * 切换到发表评论
     */
    @Override
    public void onPinLun() {
        // Opening the panel clears the grade. Only setStar redraws the star images.
        grade = 0;
        type = 1;
        mSvContent.setVisibility(View.GONE);
        mEvaluation.setVisibility(View.VISIBLE);
        String string = mContext.getString(R.string.post_review);
        mTvTitleTop.setText(string);
        mIvShare.setVisibility(View.GONE);
        mTvSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * 评论成功
     */
    @Override
    public void onLunSuccess(String message) {
        // Re-fetches the order and switches back to the detail view, the same as the back arrow
        // from the panel. It then opens the success screen with the service id from the detail
        // held now.
        ToastUtils.getInstance(mContext).showToast(message);
        mPresenter.getOrderDetail(dataBean.getId());
        type = 0;
        mSvContent.setVisibility(View.VISIBLE);
        mEvaluation.setVisibility(View.GONE);
        String string = mContext.getString(R.string.order_details);
        mTvTitleTop.setText(string);
        mIvShare.setVisibility(View.VISIBLE);
        mTvSubmit.setVisibility(View.GONE);
        Intent intent = new Intent(this, EvaluationSuccessActivity.class);
        intent.putExtra("id", dataBean.getServiceId());
        startActivity(intent);
    }

    /**
     * 点击五星
     */
    private void setStar(int i) {
        // Stores the grade, lights stars 1 to i yellow and the rest grey, and sets a matching
        // label. For example, 3 lights three stars and shows the middle label. Values outside 1 to
        // 5 change the grade but not the images.
        grade = i;
        switch (i) {
            case 1:
                mIvStarOne.setImageResource(R.drawable.star_big_yellow);
                mIvStarTwo.setImageResource(R.drawable.star_big_grey);
                mIvStarThree.setImageResource(R.drawable.star_big_grey);
                mIvStarFour.setImageResource(R.drawable.star_big_grey);
                mIvStarFive.setImageResource(R.drawable.star_big_grey);
                mTvPin.setText("“很差”");
                break;
            case 2:
                mIvStarOne.setImageResource(R.drawable.star_big_yellow);
                mIvStarTwo.setImageResource(R.drawable.star_big_yellow);
                mIvStarThree.setImageResource(R.drawable.star_big_grey);
                mIvStarFour.setImageResource(R.drawable.star_big_grey);
                mIvStarFive.setImageResource(R.drawable.star_big_grey);
                mTvPin.setText("“差”");
                break;
            case 3:
                mIvStarOne.setImageResource(R.drawable.star_big_yellow);
                mIvStarTwo.setImageResource(R.drawable.star_big_yellow);
                mIvStarThree.setImageResource(R.drawable.star_big_yellow);
                mIvStarFour.setImageResource(R.drawable.star_big_grey);
                mIvStarFive.setImageResource(R.drawable.star_big_grey);
                mTvPin.setText("“一般”");
                break;
            case 4:
                mIvStarOne.setImageResource(R.drawable.star_big_yellow);
                mIvStarTwo.setImageResource(R.drawable.star_big_yellow);
                mIvStarThree.setImageResource(R.drawable.star_big_yellow);
                mIvStarFour.setImageResource(R.drawable.star_big_yellow);
                mIvStarFive.setImageResource(R.drawable.star_big_grey);
                mTvPin.setText("“满意”");
                break;
            case 5:
                mIvStarOne.setImageResource(R.drawable.star_big_yellow);
                mIvStarTwo.setImageResource(R.drawable.star_big_yellow);
                mIvStarThree.setImageResource(R.drawable.star_big_yellow);
                mIvStarFour.setImageResource(R.drawable.star_big_yellow);
                mIvStarFive.setImageResource(R.drawable.star_big_yellow);
                mTvPin.setText("“非常满意”");
                break;
            default:
                break;
        }
    }

    /**
     * Both loading callbacks are empty, so this screen shows no progress indicator.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

}
