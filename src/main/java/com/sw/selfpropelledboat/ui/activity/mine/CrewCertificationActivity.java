/*
 * Shows crew certification status and the entry points to personal, enterprise and individual
 * certification. The "type" extra picks the mode. With 1, the screen shows another user's card,
 * loaded by the "phone" extra through requestOthers, and also loads the current user's home data.
 * With any other value, only the current user's home data is loaded, using the phone stored under
 * KEY_USER_PHONE. The presenter answers through onOthersSuccess and onMyHomeSuccess. Both of these
 * feed setAttestationPicturesAndTextColor, which maps an attestation code to a badge, a label and
 * a name color.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.contract.ICertificationContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.CertificationPresenter;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CrewCertificationActivity extends BaseActivity<CertificationPresenter> implements ICertificationContract.ICertificationView {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rl_personal)
    RelativeLayout mRlPersonal;
    @BindView(R.id.rl_enterprise)
    RelativeLayout mRlEnterprise;
    @BindView(R.id.rl_individual)
    RelativeLayout mRlIndividual;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.tv_renzheng)
    TextView mTvRenzheng;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rl_otrch)
    RelativeLayout mRlOtrch;
    @BindView(R.id.include_three)
    View mThree;
    /**
     * A single listener serves the three certification rows and the help link, dispatched by view
     * id; any other id falls through with no action.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.rl_enterprise:
                    startActivity(EnterpriseActivity.class);
                    break;
                case R.id.rl_individual:
                    startActivity(individualActivity.class);
                    break;
                case R.id.rl_personal:
                    startActivity(PersonalActivity.class);
                    break;
                case R.id.tv_help:
                    HelpListPresenter.startHelpDetails(CrewCertificationActivity.this, 63);
                    break;
            }
        }
    };
    /**
     * Mode taken from the "type" extra (0 when absent), kept so that onMyHomeSuccess knows which
     * layout it is filling.
     */
    private int type = 0;

    @Override
    protected int getResLayout() {
        return R.layout.activity_crew_certification;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new CertificationPresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // In mode 1 the help link and the include_three section are hidden, and the title and card
        // area are shown before any data arrives.
        if (type == 1) {
            mTvHelp.setVisibility(View.GONE);
            mThree.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
            mRlOtrch.setVisibility(View.VISIBLE);
            String phome = intent.getStringExtra("phone");
            mPresenter.requestOthers(phome);
            // When no phone is stored, SPUtils returns the empty-string default.
            String userPhone = (String)SPUtils.get(mContext, "KEY_USER_PHONE", "");
            // The other user's card is filled by onOthersSuccess, while this request for the
            // viewer's own data only adjusts the bottom area in mode 1.
            mPresenter.requestMyHome(userPhone);
        } else {
            String userPhone = (String)SPUtils.get(mContext, "KEY_USER_PHONE", "");
            mPresenter.requestMyHome(userPhone);
        }
        mToolBar.setNavigationOnClickListener( v -> {
           finish();
        });
        mRlEnterprise.setOnClickListener(mOnSafeClickListener);
        mRlIndividual.setOnClickListener(mOnSafeClickListener);
        mRlPersonal.setOnClickListener(mOnSafeClickListener);
        mTvHelp.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    protected void startActivity(Class aclass) {
        super.startActivity(aclass);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onParseCitySuccess(List<LocationBean> list) {

    }

    @Override
    public void failure(String msg) {

    }

    @Override
    public void onMyHomeSuccess(MyHome data) {
        MyHome.PersonalBean bean = data.getPersonal();
        int hasAttestation = bean.getHasAttestation();
        // In mode 1 this concerns only the viewer: a viewer with any code other than 0 loses the
        // bottom area, and a viewer with code 0 sees the prompt to get certified too.
        if (type == 1) {
            if (hasAttestation != 0) {
                mLlBottom.setVisibility(View.GONE);
            } else {
                mTvCategory.setText("我也要认证");
            }
        } else {
            // In the default mode, any code other than 0 fills the card with the user's own
            // profile and hides the bottom area; with code 0 the screen stays as laid out.
            if (hasAttestation != 0) {
                mRlOtrch.setVisibility(View.VISIBLE);
                mThree.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                mTvTitle.setText("您已通过船员认证，认证身份为：");
                mTvName.setText(bean.getNickname());
                GlideUtils.getInstance().loadCircleImg(bean.getProfile(), mCivPhoto);
                setAttestationPicturesAndTextColor(mTvName, mIvRenzhen, bean.getHasAttestation(), mTvRenzheng, data.getFaith().getFaithMoney());
            }
        }
    }

    @Override
    public void onOthersSuccess(MyHome data) {
        MyHome.PersonalBean bean = data.getPersonal();
        GlideUtils.getInstance().loadCircleImg(bean.getProfile(), mCivPhoto);
        mTvName.setText(bean.getNickname());
        // Codes 0 and 4 both get the not-yet-certified title, and the status label set below tells
        // them apart.
        if (bean.getHasAttestation() == 0 || bean.getHasAttestation() == 4) {
            mTvTitle.setText("该船员暂未进行船员认证");
        }
        setAttestationPicturesAndTextColor(mTvName, mIvRenzhen, bean.getHasAttestation(), mTvRenzheng, data.getFaith().getFaithMoney());
    }

    /**
     * Maps the code as follows: 0 and 4 get no badge and color_333333, 1 gets the blue badge and
     * color_3E7AF2, and 2 and 3 get the orange badge and color_F57847, each with its own label.
     * The name takes that color only when isOne (the faith money) is above zero. For example, code
     * 2 with faith money 0 shows the orange badge but a color_333333 name. A code outside 0 to 4
     * changes neither the badge nor the label, and color stays 0.
     */
    private void setAttestationPicturesAndTextColor(TextView mTvName, ImageView mIvRenzhen, int hasAttestation, TextView tvRenzheng, int isOne) {
        int color = 0;
        if (hasAttestation == 0 || hasAttestation == 4) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            mIvRenzhen.setVisibility(View.GONE);
            if (hasAttestation == 4) {
                tvRenzheng.setText("船员认证：审核中");
            } else {
                tvRenzheng.setText("船员认证：暂未认证");
            }
        } else if (hasAttestation == 1) {
            mIvRenzhen.setVisibility(View.VISIBLE);
            mIvRenzhen.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            tvRenzheng.setText("船员认证：个人实名认证");
        } else if (hasAttestation == 2 || hasAttestation == 3) {
            mIvRenzhen.setVisibility(View.VISIBLE);
            mIvRenzhen.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
            if (hasAttestation == 2) {
                tvRenzheng.setText("船员认证：企业认证");
            } else {
                tvRenzheng.setText("船员认证：个体户认证");
            }
        }
        if (isOne <= 0) {
            mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            mTvName.setTextColor(color);
        }
    }
}
