/*
 * Shows a person's profile in a popup window: photo, nickname, sex, age, address, introduction,
 * deposit, certification, follow state and a skill list. Taps on its sections are passed to a
 * PersonageLintener. The view-and-size constructor installs the given layout, sets up the window
 * and binds the annotated fields through ButterKnife. setMyHomeContent splits a MyHome into its
 * faith, personal and skill parts, fills the views from them and colours the name through
 * setAttestationPicturesAndTextColor. It needs that constructor, and setLintener must be called
 * before it, because click handlers are attached only when a listener is already set.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.PopMyHomeAdapter;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 服务，个人主页
 */
public class ServicePersonagePopupWindow extends PopupWindow {
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.civ_addattention)
    ImageView mCivAddattention;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.civ_unaddattention)
    ImageView mCivUnaddattention;
    @BindView(R.id.tv_crew_name)
    TextView mTvCrewName;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.tv_approve)
    TextView mTvApprove;
    @BindView(R.id.tv_seaman)
    TextView mTvSeaman;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_place)
    TextView mTvPlace;

    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tv_accomplish)
    TextView mTvAccomplish;
    @BindView(R.id.tv_after_sale)
    TextView mTvAfterSale;
    @BindView(R.id.tv_original)
    TextView mTvOriginal;
    @BindView(R.id.tv_competence)
    TextView mTvCompetence;
    @BindView(R.id.ry_ability)
    RecyclerView mRyAbility;
    @BindView(R.id.rl_unattention)
    RelativeLayout mRlUnAttention;
    @BindView(R.id.rl_attention)
    RelativeLayout mRlAttention;
    @BindView(R.id.rl_mutual)
    RelativeLayout mRlMutual;
    @BindView(R.id.rl_certification)
    RelativeLayout mRlCertification;
    @BindView(R.id.rl_he)
    RelativeLayout mRlHe;
    @BindView(R.id.rl_integrity)
    RelativeLayout mRlIntegrity;

    /**
     * Used for colour lookups and for the skill list's layout manager; every constructor sets it
     * before any view work.
     */
    private Context mContext;
    /**
     * Receives section taps; while it is null, setMyHomeContent attaches no click handlers at all.
     */
    private PersonageLintener mLintener;

    /**
     * The only constructor that calls initView, so only windows built this way can be filled by
     * setMyHomeContent.
     */
    public ServicePersonagePopupWindow(View view, int width, int height, Context context) {
        super(view, width, height);
        mContext = context;
        initView(view);
    }

    public ServicePersonagePopupWindow(Context context) {
        this(context, null);
    }

    /**
     * Sets only the context: no content view, animation, bindings or outside-touch setup.
     */
    public ServicePersonagePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void initView(View view) {
        // Gives the window a background, which older Android versions need before touches outside
        // the window dismiss it.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setAnimationStyle(R.style.MyHomeStyle);
        this.setOutsideTouchable(true);
        // Focusable lets the popup take key events such as back, which closes it.
        this.setFocusable(true);
        this.setContentView(view);
        // Binding has to come after the view exists, since every annotated field is looked up by
        // id inside this view.
        ButterKnife.bind(this, view);
    }

    @SuppressLint("SetTextI18n")
    public void setMyHomeContent(MyHome myHome) {
        // 信息
        MyHome.FaithBean faithBean = myHome.getFaith();
        // 个人信息
        MyHome.PersonalBean personalBean = myHome.getPersonal();
        GlideUtils.getInstance().loadCircleImg(personalBean.getProfile(), mCivPhoto);
        mTvName.setText(personalBean.getNickname());
        mTvCrewName.setText(personalBean.getNickname());
        // Only 0 maps to 男; every other value, including unexpected ones, shows 女.
        String sex = personalBean.getSex() == 0 ? "男" : "女";
        mTvSex.setText(sex);
        // A positive deposit is shown in both places with a 元 suffix, for example 500 gives
        // "诚信保证金：500元" and "500元"; zero or a negative amount shows 暂无保证 in both.
        if (faithBean.getFaithMoney() > 0) {
            mTvProfession.setText("诚信保证金：" + faithBean.getFaithMoney() + "元");
            mTvDeposit.setText(faithBean.getFaithMoney() + "元");
        } else {
            mTvProfession.setText("暂无保证");
            mTvDeposit.setText("暂无保证");
        }

        if (TextUtils.isEmpty(personalBean.getIdentity())) {
            mTvIdentity.setText("身份待完善");
        } else {
            mTvIdentity.setText(personalBean.getIdentity());
        }
        // Values 1 to 3 pick a certification label and 0 means none; any other value (such as 4,
        // which the colouring method also handles) leaves mTvApprove showing its previous text.
        int hasAuth = personalBean.getHasAttestation();
        setAttestationPicturesAndTextColor(mTvCrewName, mIvRenzhen, hasAuth, faithBean.getFaithMoney());
        if (hasAuth == 0) {
            mTvApprove.setText("暂未认证");
        } else if (hasAuth == 1) {
            mTvApprove.setText("个人认证");
        } else if (hasAuth == 2) {
            mTvApprove.setText("企业认证");
        } else if (hasAuth == 3) {
            mTvApprove.setText("个体户认证");
        }
        // -1 marks an unset age; the "" + prefix turns the number into a string, so setText does
        // not read it as a resource id.
        if (personalBean.getAge() == -1) {
            mTvAge.setText("暂无设置年龄");
        } else {
            mTvAge.setText("" + personalBean.getAge());
        }
        mTvSeaman.setText("" + personalBean.getBoatmanNumber());
        if (!TextUtils.isEmpty(personalBean.getAddress())) {
            mTvPlace.setText(personalBean.getAddress());
        } else {
            mTvPlace.setText("暂无位置");
        }
        if (TextUtils.isEmpty(personalBean.getIntroduce())) {
            mTvIntroduce.setText("暂无介绍");
        } else {
            mTvIntroduce.setText(personalBean.getIntroduce());
        }

        if (personalBean.getBoatIdentity() == 0) {
            mTvStatus.setText("暂无身份");
        } else {
            mTvStatus.setText("船员合伙人");
        }
        // 诚信
        setTextVisibility(mTvAccomplish, faithBean.getAccomplish());
        // Each faith flag hides its badge when it is 0 and shows it for any other value.
        setTextVisibility(mTvAfterSale, faithBean.getAfterSale());
        setTextVisibility(mTvOriginal, faithBean.getOriginal());
        setTextVisibility(mTvEnsure, faithBean.getSafe());
        // 技能
        List<MyHome.SkillBean> skillBeans = myHome.getSkill();
        // Only null counts as no skills; an empty list still gets an adapter and leaves
        // mTvCompetence unchanged. Each call replaces the layout manager and the adapter.
        if (skillBeans != null) {
            mRyAbility.setLayoutManager(new LinearLayoutManager(mContext));
            PopMyHomeAdapter popMyHomeAdapter = new PopMyHomeAdapter(R.layout.item_capacity, skillBeans);
            mRyAbility.setAdapter(popMyHomeAdapter);
        } else {
            mTvCompetence.setText("暂无能力和兴趣");
        }

        // Exactly one of the three follow layouts stays visible: 1 shows rl_unattention, 0 shows
        // rl_attention, and any other value shows the mutual layout.
        if (personalBean.getHasConcern() == 1) {// 关注
            mRlUnAttention.setVisibility(View.VISIBLE);
            mRlAttention.setVisibility(View.GONE);
            mRlMutual.setVisibility(View.GONE);
        } else if (personalBean.getHasConcern() == 0) {// 未关注
            mRlUnAttention.setVisibility(View.GONE);
            mRlAttention.setVisibility(View.VISIBLE);
            mRlMutual.setVisibility(View.GONE);
        } else {// 相互
            mRlUnAttention.setVisibility(View.GONE);
            mRlAttention.setVisibility(View.GONE);
            mRlMutual.setVisibility(View.VISIBLE);
        }
        // All three follow layouts report the same onAttClick, so the listener has to track the
        // follow state itself. The integrity tap reads the phone from myHome when the tap happens.
        if (mLintener != null) {
            mCivPhoto.setOnClickListener(view -> mLintener.onClickPhoto());
            mRlAttention.setOnClickListener(view -> mLintener.onAttClick());
            mRlUnAttention.setOnClickListener(view -> mLintener.onAttClick());
            mRlMutual.setOnClickListener(view -> mLintener.onAttClick());
            mRlCertification.setOnClickListener(view -> mLintener.onCertificationClick());
            mRlHe.setOnClickListener(view -> mLintener.onStartHelp());
            mRlIntegrity.setOnClickListener(view -> mLintener.onIntegrity(myHome.getPersonal().getPhone()));
        }
    }

    /**
     * Zero hides the view entirely (GONE, not INVISIBLE), so it takes no space in the layout.
     */
    private void setTextVisibility(TextView tv, int number) {
        tv.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * hasAuth 0 or 4 hides the icon, 1 shows the blue flower, and 2 or 3 show the orange one. The
     * matching colour is used only when faithMoney is positive, otherwise the name is drawn in
     * 333333. For example, hasAuth 1 with faithMoney 0 shows the blue icon next to a name in
     * 333333.
     */
    private void setAttestationPicturesAndTextColor(TextView tvCrewName, ImageView ivRenzhen, int hasAuth, int faithMoney) {
        int colorId = 0;
        if (hasAuth == 0 || hasAuth == 4) {
            colorId = ContextCompat.getColor(mContext, R.color.color_333333);

            ivRenzhen.setVisibility(View.GONE);
        } else if (hasAuth == 1) {
            ivRenzhen.setVisibility(View.VISIBLE);
            ivRenzhen.setImageResource(R.drawable.flower_blue);
            colorId = ContextCompat.getColor(mContext, R.color.color_3E7AF2);

        } else if (hasAuth == 2 || hasAuth == 3) {
            ivRenzhen.setVisibility(View.VISIBLE);
            ivRenzhen.setImageResource(R.drawable.ic_flower_orange);
            colorId = ContextCompat.getColor(mContext, R.color.color_F57847);
        }
        tvCrewName.setTextColor(faithMoney > 0 ? colorId : ContextCompat.getColor(mContext, R.color.color_333333));
    }

    public void setLintener(PersonageLintener lintener) {
        mLintener = lintener;
    }

    /**
     * Callbacks for the sections of the popup; onIntegrity receives the shown person's phone.
     */
    public interface PersonageLintener {
        /**
         * 关注
         */
        void onAttClick();

        void onStartHelp();

        void onCertificationClick();

        void onIntegrity(String phone);

        void onClickPhoto();
    }
}
