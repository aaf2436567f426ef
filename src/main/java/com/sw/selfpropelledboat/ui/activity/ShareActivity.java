/*
 * Builds a share card for one of five kinds of content (a creation, a task, a service, a personal
 * home page or an invite), chosen by the integer "type" intent extra, and saves the visible card
 * to the gallery as an image. initView reads type and id, shows the matching included layout,
 * loads the fixed QR image into it and asks SharePresenter for the details. The presenter answers
 * through the on…Success callbacks, which fill that card's views. The save button later uses the
 * same type field to pick which card to save, so initView must run before any click. Fields type,
 * id, phone and text carry state from initView to the save listener and to onShareSuccess.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ShareMineAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.CreativeDetailsBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.contract.IShareContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.SharePresenter;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.SpaceItemDecoration;
import com.sw.selfpropelledboat.utils.TimeUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;
import com.sw.selfpropelledboat.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享界面
 */
public class ShareActivity extends BaseActivity<SharePresenter> implements IShareContract.IShareView{

    @BindView(R.id.rl_save)
    RelativeLayout mRlSave;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;//喜欢人数
    @BindView(R.id.tv_focus_num)
    TextView mTvFocusNum;//关注人数
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;//粉丝人数
    @BindView(R.id.iv_mine_qr_code)
    ImageView mIvMineQrCode;//我的二维码
    @BindView(R.id.iv_yao_code)
    ImageView mIvYaoCode;//引导二维码
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;//昵称
    @BindView(R.id.tv_mine_biao)
    TextView mTvMineBiao;
    @BindView(R.id.iv_mine_renzhen)
    ImageView mIvMineRenzhen;//认证的小旗子
    @BindView(R.id.tv_mine_profession)
    TextView mTvMineProfession;//职业身份
    @BindView(R.id.ry_ability)
    RecyclerView mRyAbility;
    @BindView(R.id.iv_mine_photo)
    CircleImageView mIvMinePhoto;
    @BindView(R.id.tv_invitation_code)
    TextView mTvInvitationCode;

    @BindView(R.id.iv_create_qr_code)
    ImageView mIvCreateQrCode;
    @BindView(R.id.tv_creative_content)
    TextView mTvCreateContent;//创作标题

    @BindView(R.id.tv_create_like)
    TextView mTvCreateLike;//点赞
    @BindView(R.id.tv_create_ticket)
    TextView mTvCreateTicket;//船票
    @BindView(R.id.tv_create_favorite)
    TextView mTvCreateFavorite;//收藏
    @BindView(R.id.iv_create_pic)
    ImageView mIvCreatePic;//创作图片
    @BindView(R.id.tv_create_name)
    TextView mTvCreateName;//创作昵称
    @BindView(R.id.iv_create_renzhen)
    ImageView mIvCreateRenzhen;//创作认证的旗子
    @BindView(R.id.tv_create_identity)
    TextView mTvCreateIdentity;//创作身份
    @BindView(R.id.tv_create_title1)
    TextView mTvCreateTitle1;
    @BindView(R.id.civ_create_photo)
    CircleImageView mIvCreatePhoto;

    @BindView(R.id.iv_service_qr_code)
    ImageView mIvServiceQrCode;
    @BindView(R.id.iv_service_renzhen)
    ImageView mIvServiceRenzhen;//服务认证旗子
    @BindView(R.id.tv_service_title1)
    TextView mTvServiceTitle1;
    @BindView(R.id.tv_service_identity)
    TextView mTvServiceIdentity;//类型
    @BindView(R.id.tv_service_profession)
    TextView mTvServiceProfession;//保证金
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;//服务昵称
    @BindView(R.id.civ_service_photo)
    CircleImageView mIvServicePhoto;
    @BindView(R.id.iv_service_pic)
    ImageView mIvServicePic;
    @BindView(R.id.tv_service_title)
    TextView mTvServiceTitle;
    @BindView(R.id.tv_service_content)
    TextView mTvServiceContent;
    @BindView(R.id.tv_service_number)
    TextView mTvServiceNumber;//服务号
    @BindView(R.id.tv_service_money)
    TextView mTvServiceMoney;//价格

    @BindView(R.id.iv_task_qr_code)
    ImageView mIvTaskQrCode;
    @BindView(R.id.tv_task_title1)
    TextView mTvTaskTitle1;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;//任务类型
    @BindView(R.id.tv_task_identity)
    TextView mTvTaskIdentity;//任务身份
    @BindView(R.id.tv_task_contribute)
    TextView mTvTaskContribute;//投稿
    @BindView(R.id.iv_task_renzhen)
    ImageView mIvTaskRenzhen;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;//任务名称
    @BindView(R.id.tv_task_number)
    TextView mTvTaskNumber;//赏金
    @BindView(R.id.tv_task_money)
    TextView mTvTaskMoney;//奖金
    @BindView(R.id.civ_task_photo)
    CircleImageView mIvTaskPhoto;
    @BindView(R.id.tv_task_title)
    TextView mTvTaskTitle;
    @BindView(R.id.tv_task_title2)
    TextView mTvTaskTitle2;
    @BindView(R.id.tv_task_content)
    TextView mTvTaskContent;
    @BindView(R.id.tv_task_id)
    TextView mTvTaskId;//任务ID

    @BindView(R.id.include_creivate)
    View mCreative;
    @BindView(R.id.include_task)
    View mTask;
    @BindView(R.id.include_service)
    View mServce;
    @BindView(R.id.include_mine)
    View mMine;
    @BindView(R.id.include_invite)
    View mInvite;

    @BindView(R.id.tv_bao)
    TextView mTvBao;

    @BindView(R.id.tv_invitecode)
    TextView mTvInvitecode;

    @BindView(R.id.tv_location)
    TextView mTvLocation;//地址

    /**
     * Stays null unless type is 4, where it is read from the "phone" extra; it is still passed to
     * onShare for types 1 to 4.
     */
    private String phone=null;
    /**
     * URL of the QR picture; setImageCode loads this same address for every card type.
     */
    private String code="http://203.0.113.10/img/base/QRcode.png";//二维码的图片地址
    /**
     * Set once in initView from the intent (default 0). It picks the card shown, the presenter
     * request and the view saved by the save listener.
     */
    private int type;//0错误  1为创造 2为任务 3为服务 4为主页 5为引导  分享的内容
    /**
     * Defaults to 0 when the "id" extra is missing; sent as a String to the detail requests and as
     * an int to onShare.
     */
    private int id;
    /**
     * Set per type in initView and put in front of the success toast in onShareSuccess; no case
     * assigns it for type 0.
     */
    private String text;//分享的文字提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached here so that its callbacks reach this activity's
        // on…Success and onFaliure methods.
        mPresenter = new SharePresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        id = intent.getIntExtra("id",0);
        switch (type){
            // Type 0 is also the default when the "type" extra is missing; it shows only a toast
            // and loads no card. Values above 5 match no case and show nothing.
            case 0:
                ToastUtils.getInstance(mContext).showToast("暂没有网络");
                break;
            case 1://创作
                mCreative.setVisibility(View.VISIBLE);
                // The id is joined with "" to turn it into a String, e.g. 42 becomes "42".
                mPresenter.creationDetails(id+"");//获取分享的创作内容
                text = "创作";
                setImageCode(mIvCreateQrCode);//设置二维码图片
                break;
            case 2://任务
                mTask.setVisibility(View.VISIBLE);
                mPresenter.taskDetails(id+"");//获取分享的任务内容
                text = "任务";
                setImageCode(mIvTaskQrCode);
                break;
            case 3://服务
                mServce.setVisibility(View.VISIBLE);
                mPresenter.serviceDetails(id+"");//获取服务的内容
                text = "服务";
                setImageCode(mIvServiceQrCode);
                break;
            case 4://主页
                // Only the home page case reads "phone"; requestMyHome gets null if the extra is
                // absent.
                phone = intent.getStringExtra("phone");
                mMine.setVisibility(View.VISIBLE);
                mPresenter.requestMyHome(phone);//获取主页的内容信息
                text = "主页";
                setImageCode(mIvMineQrCode);
                break;
            case 5://引导
                text = "邀请码";
                mInvite.setVisibility(View.VISIBLE);
                // The invite card is filled straight from the intent and sends no presenter
                // request.
                String inviteCode = intent.getStringExtra("inviteCode");
                mTvInvitecode.setText(inviteCode);//邀请码
                setImageCode(mIvYaoCode);//设置二维码图片
                break;
        }
    }

    private void setImageCode(ImageView imageView){
        // Every card shows the same QR image, taken from the code field.
        GlideUtils.getInstance().loadImg(code,imageView);
    }

    @Override
    protected void initData() {
        // The close button uses a plain listener, while saving goes through OnSafeClickListener.
        super.initData();
        //关闭界面
        mIvDelete.setOnClickListener(view -> finish());
        //保存至相册
        mRlSave.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * Reads type, id and phone when a click happens, not when the field is built, so it sees the
     * values set in initView.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {


        @Override
        public void onSafeClick(View v) {
            // Acts only for the save layout, although the listener receives the clicked view.
            if (v.getId() == R.id.rl_save){//存储到相册
                try {
                    // Stays false when type matches none of 1 to 5.
                    boolean saved = false;
                    if (type == 1){
                        saved = ViewUtils.saveView(ShareActivity.this,mCreative);
                    }else if (type ==2){
                        saved = ViewUtils.saveView(ShareActivity.this,mTask);
                    }else if (type ==3){
                        saved = ViewUtils.saveView(ShareActivity.this,mServce);
                    }else if (type ==4){
                        saved = ViewUtils.saveView(ShareActivity.this,mMine);
                    }else if (type == 5){
                        // The invite card reports its result here: success calls onShareSuccess,
                        // which shows the toast and closes the screen.
                        if (ViewUtils.saveView(ShareActivity.this,mInvite)){
                            onShareSuccess("");
                        }else {
                            onFaliure("保存失败，请查看储存权限是否开启");
                        }
                    }
                    // Types 1 to 4 report the share to the presenter only when saveView succeeded.
                    // Type 0 saves no card and so shows the failure toast. Type 5 checks the
                    // result itself and never calls the presenter.
                    if (type !=5){
                        if (saved){
                            mPresenter.onShare(type,id,phone);
                        }else {
                            onFaliure("保存失败，请查看储存权限是否开启");
                        }
                    }
                }catch (Exception e){
                    // Any exception from saving or from the presenter call is only printed, so the
                    // user sees no toast.
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 服务提供者数据
     * @param dataBean
     */
    @Override
    public void onServiceSuccess(ServiceDetailsBean.DataBean dataBean) {
        // Fills the service card; null data leaves it unchanged. The attestation level and faith
        // money pick the flag icon and the colour of the name.
        if (dataBean!=null){
            setAttestationPicturesAndTextColor(mTvServiceName,mIvServiceRenzhen, dataBean.getHasAttestation(), dataBean.getFaithMoney());
            mTvServiceName.setText(dataBean.getNickname());
            // Drops the first two and last two characters, splits the rest on commas and shows
            // only the first piece, trimmed, with its last character dropped when more pieces
            // follow. A null image throws, and so does one shorter than four characters.
            String substring = dataBean.getImage().substring(2, dataBean.getImage().length() - 2);
            String[] split = substring.split(",");
            String first = split[0].trim();
            if (split.length > 1){
                // Worked example: an image "xxA1z,B2xx" gives "A1z,B2", which splits into "A1z"
                // and "B2". Since more than one piece exists, "A1z" becomes "A1".
                first = first.substring(0, first.length() - 1);
            }
            GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(),mIvServicePhoto);
            GlideUtils.getInstance().loadImg(first,mIvServicePic);
            // The faith money value is shown raw after the label, with no formatting.
            mTvServiceProfession.setText("诚信保证金："+dataBean.getFaithMoney());
            mTvServiceTitle.setText(dataBean.getTitle());
            mTvServiceContent.setText(dataBean.getContent());
            mTvServiceNumber.setText("—— 服务号："+dataBean.getId()+" ——");
            List<ServiceDetailsBean.DataBean.ProjectListBean> projectList = dataBean.getProjectList();
            // Shows the price of the first project only, with no currency sign; an empty or null
            // project list throws here.
            mTvServiceMoney.setText(projectList.get(0).getPrice()+"");
            mTvServiceIdentity.setText(dataBean.getIdentity());
        }
    }

    @Override
    public void onFaliure(String s) {
        // Shows the given message as a toast. The presenter and the save listener both report
        // failures through it.
        ToastUtils.getInstance(mContext).showToast(s);
    }

    /**
     * 创作内容
     * @param data
     */
    @Override
    public void onCreationSuccess(CreativeDetailsBean.DataBean data) {
        // Fills the creation card; null data leaves it unchanged. The image string is cut the same
        // way as in onServiceSuccess.
        if (data!=null){
            GlideUtils.getInstance().loadCircleImg(data.getProfile(),mIvCreatePhoto);
            String imagUrl = data.getImage();
            String substring = imagUrl.substring(2, imagUrl.length() - 2);
            String[] split = substring.split(",");
            String first = split[0].trim();
            if (split.length > 1){
                // Only when the trimmed first piece is followed by more pieces does it lose its
                // last character; a single piece is kept whole.
                first = first.substring(0, first.length() - 1);
            }
            GlideUtils.getInstance().loadImg(first,mIvCreatePic);
            mTvCreateName.setText(data.getNickname());
            mTvCreateIdentity.setText(data.getIdentity());
            mTvCreateContent.setText(data.getContent());
            int hasAttestation = data.getHasAttestation();
            // The constant 10 is positive, so the name always takes the attestation colour here,
            // e.g. level 1 gives color_3E7AF2.
            setAttestationPicturesAndTextColor(mTvCreateName,mIvCreateRenzhen, hasAttestation, 10);//主要还是颜色值
            mTvCreateLike.setText("获赞"+data.getLikeNumber());
            mTvCreateTicket.setText("船票"+data.getBoatTicketNumber());
            mTvCreateFavorite.setText("收藏"+data.getCollectNumber());
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * 任务内容
     * @param data
     */
    @Override
    public void onTaskSuccess(TaskDetailsBean.DataBean data) {
        // Fills the task card; null data leaves it unchanged. getRateDetails must be non-null,
        // because it gives both the submission time and the task number.
        if (data!=null){
            TimeUtils timeUtils = new TimeUtils();
            String dateToString = timeUtils.getDateToString(data.getRateDetails().getSubmissionTime());
            // The gap between the submission time and now is used only in the status 0 text built
            // by setExamData.
            String timeDifference = timeUtils.getTimeDifference(dateToString, timeUtils.getNowTime());
            // Currency 1 uses "₮" and any other value "¥"; model 0 shows the plain price, any
            // other value adds "/件". Example: currency 0, price 50, model 1 gives "¥50/件", and the
            // bounty line gives "赏金¥50/件".
            mTvTaskMoney.setText((data.getCurrencyType() ==1 ?"₮":"¥")+ data.getPrice()+(data.getModel() == 0 ? "" :"/件"));
            mTvTaskNumber.setText("赏金"+(data.getCurrencyType() ==1 ?"₮":"¥")+ data.getPrice()+(data.getModel() == 0 ? "" :"/件"));
            // Currency 0 colours the amount color_F02222; every other value uses color_3E7AF2.
            int color = ContextCompat.getColor(mContext, (data.getCurrencyType() ==0 ? R.color.color_F02222 : R.color.color_3E7AF2));
            mTvTaskMoney.setTextColor(color);
            int hasAttestation = data.getHasAttestation();
            float faithMoney = data.getFaithMoney();
            // The cast drops the fraction, so a faith money of 0.5 becomes 0 and the name stays
            // color_333333.
            setAttestationPicturesAndTextColor(mTvTaskName,mIvTaskRenzhen, hasAttestation, (int)faithMoney);
            // model 0 means a collection task and any other value a piece-rate task; isLocal 0
            // leaves off the "本地" prefix.
            mTvTaskType.setText(data.getModel() ==0 ? (data.getIsLocal()==0 ? "征集" : "本地征集"): (data.getIsLocal()==0 ?"计件" : "本地计件") );
            // When the avatar URL is empty, no image is loaded and the view keeps its current
            // picture.
            if (!TextUtils.isEmpty(data.getProfile())){
                GlideUtils.getInstance().loadCircleImg(data.getProfile(),mIvTaskPhoto);
            }
            mTvTaskName.setText(data.getNickname());
            mTvTaskTitle.setText(data.getTitle());
            // Shows the sort name alone, or "sort-item" when an item name exists, e.g. "设计-标志".
            if (TextUtils.isEmpty(data.getItemName())){
                mTvTaskIdentity.setText(data.getSortName());
            }else{
                mTvTaskIdentity.setText(data.getSortName()+"-"+data.getItemName());
            }
            mTvTaskId.setText("—— 任务号："+data.getRateDetails().getTaskId()+" ——");
            mTvTaskContent.setText(data.getContent());
            setExamData(timeDifference,data.getExamine(),data.getStatus(),mTvTaskContribute,data.getContributeNumber());
        }
    }

    /**
     * 主页
     * @param data
     */
    @Override
    public void onMyHomeSuccess(MineHomeBean.DataBean data) {
        // Fills the home page card; null data leaves it unchanged. Counts, attestation level and
        // faith money arrive as strings and go through Integer.valueOf, so a non-numeric value
        // throws NumberFormatException.
        if (data!=null){
            mTvMineName.setText(data.getNickName());//昵称
            mTvInvitationCode.setText(data.getInviteCode());
            GlideUtils.getInstance().loadCircleImg(data.getProfile(),mIvMinePhoto);//头像
            setTextNumber(mTvPraiseNum,Integer.valueOf(data.getLikeNumber()));
            setTextNumber(mTvFocusNum,Integer.valueOf(data.getConcernNumber()));
            setTextNumber(mTvFansNum,Integer.valueOf(data.getFansNumber()));
            if (TextUtils.isEmpty(data.getIdentity())){
                mTvMineProfession.setText("身份待完善");
            }else{
                mTvMineProfession.setText(data.getIdentity());
            }
            String hasAttestation = data.getHasAttestation();
            setAttestationPicturesAndTextColor(mTvMineName,mIvMineRenzhen,Integer.valueOf(hasAttestation), Integer.valueOf(data.getFaithMoney()));
            // Skills are laid out in a grid three columns wide.
            mRyAbility.setLayoutManager(new GridLayoutManager(mContext,3));
            // The skills are copied into a new list before they go to the adapter; a null skill
            // list throws at size().
            List<MineHomeBean.DataBean.SkillBean> skill = new ArrayList<>();
            for (int i = 0; i < data.getSkill().size(); i++) {
                skill.add(data.getSkill().get(i));
            }
            mRyAbility.setAdapter(new ShareMineAdapter(R.layout.item_personage,skill));
            mRyAbility.addItemDecoration(new SpaceItemDecoration(15));
        }
    }


    @Override
    public void onShareSuccess(String s) {
        ToastUtils.getInstance(mContext).showToast(text+"分享图片已经保存到本地，赶快分享给你的朋友吧！");
        finish();
    }

    /**
     * 设置认证的图片和字体颜料
     * @param mTvCreateName
     * @param mIvMineRenzhen
     * @param authentication
     * @param faithMoney
     */
    private void setAttestationPicturesAndTextColor(TextView mTvCreateName, ImageView mIvMineRenzhen, int authentication, int faithMoney) {
        // Levels 0 and 4 hide the flag and use color_333333. Level 1 shows flower_blue with
        // color_3E7AF2, and levels 2 and 3 show ic_flower_orange with color_F57847. Any other
        // level leaves the flag as it is and color at 0.
        int color = 0;
        switch (authentication){
            case 0:
                color = ContextCompat.getColor(mContext, R.color.color_333333);
                mIvMineRenzhen.setVisibility(View.GONE);
                break;
            case 1:
                mIvMineRenzhen.setVisibility(View.VISIBLE);
                mIvMineRenzhen.setImageResource(R.drawable.flower_blue);
                color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                break;
            case 2:
            case 3:
                mIvMineRenzhen.setVisibility(View.VISIBLE);
                mIvMineRenzhen.setImageResource(R.drawable.ic_flower_orange);
                color = ContextCompat.getColor(mContext, R.color.color_F57847);
                break;
            case 4:
                color = ContextCompat.getColor(mContext, R.color.color_333333);
                mIvMineRenzhen.setVisibility(View.GONE);
                break;
        }
        // The level colour applies only when faith money is positive. Example: level 2 with faith
        // money 0 shows the orange flag but a color_333333 name.
        if (faithMoney>0) {
            mTvCreateName.setTextColor(color);
        } else {
            mTvCreateName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    /**
     * 任务审核及投稿显示
     * @param examine
     * @param status
     */
    private void setExamData(String  timeDifference , int examine, int status, TextView mTvTaskContribute,int contributeNumber) {
        // Only examine 1 shows the contribution count, followed by a status phrase. Examine 0, 2,
        // 3 and 4 show fixed labels, and unmatched values of examine or status leave the text
        // unchanged. Example: examine 1, status 2, count 3 gives "已投稿3件,公示中".
        switch (examine){
            case 0:
                mTvTaskContribute.setText("未审核");
                break;
            case 1:
                switch (status){
                    case 0:
                        //status 0=张榜中；1=选稿中，2=公示中，3=验收中，4=已结束
                        mTvTaskContribute.setText("已投稿"+contributeNumber+"件，到截止还剩"+timeDifference);
                        break;
                    case 1:
                        mTvTaskContribute.setText("已投稿"+contributeNumber+"件,船长选稿中");
                        break;
                    case 2:
                        mTvTaskContribute.setText("已投稿"+contributeNumber+"件,公示中");
                        break;
                    case 3:

                        mTvTaskContribute.setText("已投稿"+contributeNumber+"件,待验收");
                        break;
                    case 4://任务结束
                        mTvTaskContribute.setText("已投稿"+contributeNumber+"件,已完成");
                        break;
                }
                break;
            case 2:
                mTvTaskContribute.setText("审核不通过");
                break;
            case 3:
                mTvTaskContribute.setText("冻结中");
                break;
            case 4:
                mTvTaskContribute.setText("未托管赏金");
                break;
        }
    }

    /**
     * 设置数字，太长了，用k代替
     * @param textView
     * @param data
     */
    private void setTextNumber(TextView textView, int data) {
        // Counts of 1000 or more become thousands with one decimal. Example: 1250 → 1.25 × 10 =
        // 12.5, rounded to 13, ÷ 10 = 1.3, giving "1.3k"; 1000 gives "1.0k", and 999 stays "999".
        if (data>=1000){
            textView.setText(((Math.round(data/1000f * 10) / 10f)+"k"));
        }else{
            textView.setText(data+"");
        }
    }
}
