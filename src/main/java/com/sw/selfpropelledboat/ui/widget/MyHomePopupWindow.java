/*
 * A profile sheet that is 90% of the screen height, with views looked up by id at construction.
 * Three rows forward clicks to a MyHomeLintener. setMyHomeContent fills the views from two beans:
 * MyHome supplies personal, faith and skill data, and MineHomeBean.DataBean supplies avatar, name,
 * age, sex and phone. The DataBean is also stored so the approve and integrity rows can pass its
 * phone later. Numeric codes become fixed Chinese labels, and guarantee tags with a zero value are
 * hidden.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.PopMyHomeAdapter;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ScreenUtils;
import com.sw.selfpropelledboat.utils.SpaceItemDecoration;

import java.util.List;

/**
 * 功能:个人主页PopupWindow
 */
public class MyHomePopupWindow extends PopupWindow {

    private Context mContext;
    private ImageView mIcPhoto;
    private TextView mTvName;
    private TextView mTvIdentity;
    private TextView mTvAttestation;
    private TextView mTvBoatmanNumber;
    private TextView mTvSex;
    private TextView mTvAge;
    private TextView mTvAddress;
    private TextView mTvBoatIdentity;
    private TextView mTvIntroduce;
    private TextView mTvDeposit;
    private RecyclerView mRyAbility;
    private TextView mTvEnsure;
    private TextView mTvOriginal;
    private TextView mTvAccomplish;
    private TextView mTvAfterSale;
    private MyHomeLintener mLintener;
    private RelativeLayout mRlApprove;
    private RelativeLayout  mRlShipStatus;
    /**
     * Stays null until setMyHomeContent runs; the approve and integrity handlers check it before
     * reading the phone.
     */
    private MineHomeBean.DataBean mDataBean;
    private RelativeLayout mRlIntegrity;

    public interface MyHomeLintener{
        void onAttClick(String phone, int attState);
        void onStart();
        void onChenXin(String phone);
    }

    /**
     * By the time this assignment runs, the delegated constructor has already stored the context
     * and run initView.
     */
    public MyHomePopupWindow(Context context) {
        this(context,null);
        mContext=context;
    }

    public MyHomePopupWindow(Context context,AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    private void initView() {
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.MyHomeStyle);
        // Disabling clipping lets the window be placed partly outside the screen bounds instead of
        // being pushed inside them.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is truncated to an int; for example, a 2000 px screen gives 1800 px.
        setHeight((int) (ScreenUtils.getScreenHeight(mContext)*0.9));
        setBackgroundDrawable(new ColorDrawable());
        View view= LayoutInflater.from(mContext).inflate(R.layout.pop_myhome_item,null);
        setContentView(view);

        mIcPhoto=view.findViewById(R.id.iv_photo);
        mTvName=view.findViewById(R.id.tv_name);
        mTvIdentity=view.findViewById(R.id.tv_identity);
        mTvAttestation=view.findViewById(R.id.tv_attestation);
        mTvBoatmanNumber=view.findViewById(R.id.tv_boatman_number);
        mTvSex=view.findViewById(R.id.tv_sex);
        mTvAge=view.findViewById(R.id.tv_age);
        mTvAddress=view.findViewById(R.id.tv_address);
        mTvBoatIdentity=view.findViewById(R.id.tv_boatidentity);
        mTvIntroduce=view.findViewById(R.id.tv_introduce);
        mTvDeposit=view.findViewById(R.id.tv_deposit);
        mRyAbility=view.findViewById(R.id.ry_ability);
        mTvEnsure=view.findViewById(R.id.tv_ensure);
        mTvOriginal=view.findViewById(R.id.tv_original);
        mTvAccomplish=view.findViewById(R.id.tv_accomplish);
        mTvAfterSale=view.findViewById(R.id.tv_after_sale);
        mRlApprove = view.findViewById(R.id.rl_approve);
        mRlShipStatus = view.findViewById(R.id.rl_ship_status);
        mRlIntegrity = view.findViewById(R.id.rl_integrity);

        mRlApprove.setOnClickListener(view1 -> {
            if(mDataBean != null && null != mLintener){
                // Writing "1".equals keeps a null value from throwing. Own page gives attState 0,
                // and any other value, null included, gives 1.
                if("1".equals(mDataBean.getIsMyIndex())){ //是查看自己的主页
                    mLintener.onAttClick(mDataBean.getPhone(),0);
                }else{
                    mLintener.onAttClick(mDataBean.getPhone(),1);
                }
            }
        });

        // Unlike the other two rows, this one fires even before any data has been set.
        mRlShipStatus.setOnClickListener(view1 -> {
            if(null != mLintener){
                mLintener.onStart();
            }
        });

        // Does nothing until setMyHomeContent has supplied data, since the phone comes from its data bean.
        mRlIntegrity.setOnClickListener(view1 -> {
            if(mDataBean != null && null != mLintener){
                mLintener.onChenXin(mDataBean.getPhone());
            }
        });
    }



    /**
     * Requires non-null bean, dataBean, faith and personal objects. The sex must parse as an
     * integer, otherwise Integer.parseInt throws NumberFormatException. Each call refreshes every
     * view and replaces the stored DataBean.
     */
    public void setMyHomeContent(MyHome bean, MineHomeBean.DataBean dataBean) {

        this.mDataBean = dataBean;
        MyHome.FaithBean faith = bean.getFaith();
        MyHome.PersonalBean personal = bean.getPersonal();
        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(),mIcPhoto);
        mTvName.setText(dataBean.getNickName());
        // Only -1 is mapped to "0岁"; every other value is shown as is, so 25 becomes "25岁".
        if(dataBean.getAge() == -1){
            mTvAge.setText("0岁");
        }else{
            mTvAge.setText(dataBean.getAge()+"岁");
        }
        // 0 maps to "男" and any other integer maps to "女".
        String sex=((Integer.parseInt(dataBean.getSex()))==0)?"男":"女";
        mTvSex.setText(sex);
        if(TextUtils.isEmpty(personal.getIdentity())){
            mTvIdentity.setText("身份待完善");
        }else{
            mTvIdentity.setText(personal.getIdentity());
        }

        // Values 0 to 3 each get a label; any other value leaves whatever text the view already
        // had.
        int hasAttestation = personal.getHasAttestation();
        if(hasAttestation==0){
            mTvAttestation.setText("暂未认证");
        }else if(hasAttestation==1){
            mTvAttestation.setText("个人认证");
        }else if(hasAttestation==2){
            mTvAttestation.setText("企业认证");
        }else if(hasAttestation==3){
            mTvAttestation.setText("个体户认证");
        }

        // Concatenating with an empty string passes text, so a numeric value is shown as digits
        // instead of being taken by setText(int) as a string resource id.
        mTvBoatmanNumber.setText(""+personal.getBoatmanNumber());

        if(TextUtils.isEmpty(personal.getAddress())){
            mTvAddress.setText("暂无位置");
        }else{
            mTvAddress.setText(personal.getAddress());
        }

        if(TextUtils.isEmpty(personal.getIntroduce())){
            mTvIntroduce.setText("暂无介绍");
        }else{
            mTvIntroduce.setText(personal.getIntroduce());
        }

        // 0 shows the placeholder, and every non-zero value shows the same partner label.
        if(personal.getBoatIdentity()==0){
            mTvBoatIdentity.setText("暂无身份");
        }else{
            mTvBoatIdentity.setText("船员合伙人");
        }

        mTvDeposit.setText(""+faith.getFaithMoney());
        // Each faith value only decides visibility: 0 hides the tag and any other value shows it.
        setTextVisibility(mTvAccomplish,faith.getAccomplish());
        setTextVisibility(mTvAfterSale,faith.getAfterSale());
        setTextVisibility(mTvOriginal,faith.getOriginal());
        setTextVisibility(mTvEnsure,faith.getSafe());

        // A null skill list leaves the recycler as it was. Each non-null call installs a new
        // layout manager and adapter.
        List<MyHome.SkillBean> list = bean.getSkill();
        if(list!=null) {
            mRyAbility.setLayoutManager(new LinearLayoutManager(mContext));
            PopMyHomeAdapter myHomeAdapter = new PopMyHomeAdapter(R.layout.item_capacity, list);
            mRyAbility.setAdapter(myHomeAdapter);
            // Without this guard, repeated calls would stack another 15-unit spacing decoration
            // each time.
            if (mRyAbility.getItemDecorationCount() == 0) {
                mRyAbility.addItemDecoration(new SpaceItemDecoration(15));
            }
        }
    }


    private void setTextVisibility(TextView textView,int num){
        if(num==0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setLintener(MyHomeLintener lintener) {
        mLintener = lintener;
    }
}
