/*
 * Shows the user's profile and lets each row be edited, sending changes through EditDataPresenter
 * as soon as they are made. initView attaches the presenter, starts city parsing, requests the
 * profile for the "phone" extra and builds the date picker. Each edit (popup, date picker, or a
 * child screen's result in onActivityResult) stores its value in a field returned by the
 * IEditDataView getters, then calls mPresenter.updateMineData(). On updateSuccess the profile is
 * requested again, and onMyHomeSuccess redraws every row and refreshes the cached user name and
 * avatar.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.PopMyHomeAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.constant.CustomDatePicker;
import com.sw.selfpropelledboat.contract.IEditDataContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.EditDataPresenter;
import com.sw.selfpropelledboat.ui.activity.SelectMineLabelActivity;
import com.sw.selfpropelledboat.ui.widget.CitySinglePopupWindow;
import com.sw.selfpropelledboat.ui.widget.SexPopupWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.SpaceItemDecoration;
import com.sw.selfpropelledboat.utils.TimeUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描    述：编辑资料
 */
public class EditDataActivity extends BaseActivity<EditDataPresenter> implements SexPopupWindow.SexListener, PopupWindow.OnDismissListener
        , IEditDataContract.IEditDataView, CitySinglePopupWindow.CitySingListener
{
    /**
     * Bound fields are assigned by EditDataActivity_ViewBinding from the ids in their annotations,
     * and are set back to null when that binding is unbound.
     */
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.ry_ability)
    RecyclerView mRyAbility;
    @BindView(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.rl_identity)
    RelativeLayout mRlIdentity;
    @BindView(R.id.rl_approve)
    RelativeLayout mRlApprove;
    @BindView(R.id.rl_tehcrew)
    RelativeLayout mRlTehcrew;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.rl_age)
    RelativeLayout mRlAge;
    @BindView(R.id.rx_place)
    RelativeLayout mRxPlace;
    @BindView(R.id.rl_introduce)
    RelativeLayout mRlIntroduce;
    @BindView(R.id.rl_interest)
    RelativeLayout mRlInterest;
    @BindView(R.id.iv_interest)
    ImageView mIvInterest;
    @BindView(R.id.rl_ship_status)
    RelativeLayout mRlShipStatus;
    @BindView(R.id.rl_integrity)
    RelativeLayout mRlIntegerity;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.tv_attestation)
    TextView mTvAttestation;
    @BindView(R.id.tv_boatman_number)
    TextView mTvBoatmanNumber;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_boatidentity)
    TextView mTvBoatidentity;
    @BindView(R.id.tv_accomplish)
    TextView mTvAccomplish;
    @BindView(R.id.tv_after_sale)
    TextView mTvAfterSale;
    @BindView(R.id.tv_original)
    TextView mTvOriginal;
    /**
     * Both popups are created lazily on first use and then reused.
     */
    private SexPopupWindow mSexPopupWindow;
    private CitySinglePopupWindow mSinglePopupWindow;
    /**
     * Pending edits returned by the contract getters; each stays null until its own edit happens
     * and is never cleared afterwards.
     */
    private String mName = null;
    private String mAddess = null;
    private String mIdentity = null;
    private String mSex = null;
    private String mIntroduce = null;
    /**
     * Request codes for startActivityForResult; TYPE_MSEEAGE serves both the name editor and the
     * introduction editor.
     */
    private static final int TYPE_MSEEAGE = 0X111;
    private static final int TYPE_IDENTITY = 0X222;
    /**
     * Filled by onParseCitySuccess, and passed to the city popup only at the moment that popup is
     * first built.
     */
    private List<LocationBean> mLocationBeanList;
    /**
     * Avatar path returned by getFile; empty until a picture with a usable path comes back.
     */
    private String compressPath = "";
    /**
     * Replaced in initView by the launching intent's "phone" extra, or by null if that extra is
     * absent, and reused to reload the profile after each update.
     */
    private String phone = "";
    /**
     * Most recent profile, kept so the label screen can be launched with it as the "bean" extra.
     */
    private MyHome myHomeBean;

    @Override
    protected int getResLayout()
    {
        return R.layout.activity_edit_data;
    }

    @Override
    protected void initView()
    {
        super.initView();
        mToolBar.setOnClickListener(view ->
                finish());
        // The presenter must exist before listeners and callbacks run, since every click handler
        // and edit callback calls mPresenter.
        mPresenter = new EditDataPresenter(this);
        mPresenter.attachView(this);
        // Parsed early so that onParseCitySuccess can fill mLocationBeanList before the user opens
        // the city popup.
        mPresenter.parseCityJson();
        phone = getIntent().getStringExtra("phone");
        mPresenter.requestMyHome(phone);
        initListener();
        // Builds customDatePicker now; the age row click checks it for null and does nothing
        // without it.
        DatePicker();
    }

    /**
     * 实例化注册点击事件
     */
    private void initListener()
    {
        // Every row shares one OnSafeClickListener, which dispatches on the clicked view's id.
        mRlName.setOnClickListener(mOnSafeClickListener);
        mRlTehcrew.setOnClickListener(mOnSafeClickListener);
        mRlIntroduce.setOnClickListener(mOnSafeClickListener);
        mRlIntegerity.setOnClickListener(mOnSafeClickListener);
        mRlApprove.setOnClickListener(mOnSafeClickListener);
        mRlSex.setOnClickListener(mOnSafeClickListener);
        mRxPlace.setOnClickListener(mOnSafeClickListener);
        mIvInterest.setVisibility(View.VISIBLE);
        mRlInterest.setOnClickListener(mOnSafeClickListener);
        mRlIdentity.setOnClickListener(mOnSafeClickListener);
        mIvPhoto.setOnClickListener(mOnSafeClickListener);
        mRlAge.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void initData()
    {
        super.initData();
    }

    /**
     * 控制页面跳转
     */
    private void setTiaoActivity(int type, Class c)
    {
        // Type 999 starts the screen with no extras; 333 sends "type" = 1 plus myHomeBean as
        // "bean"; any other value is sent as "type", e.g. setTiaoActivity(6, ...) puts "type" = 6.
        Intent intent = new Intent(mContext, c);
        if (type != 999)
        {
            if (type == 333)
            {
                intent.putExtra("type", 1);
                intent.putExtra("bean", myHomeBean);
            }
            else
            {
                intent.putExtra("type", type);
            }
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy()
    {
        // The sex popup is dismissed and dropped so its window does not outlive the activity.
        super.onDestroy();
        if (mOnSafeClickListener != null)
        {
            mOnSafeClickListener = null;
        }
        if (mSexPopupWindow != null)
        {
            mSexPopupWindow.dismiss();
            mSexPopupWindow = null;
        }
    }

    /**
     * 性别选择显示
     */
    public void sexShow()
    {
        // Built once; later calls only show the same window again, at the bottom of the screen,
        // with mRlAge supplying the window to attach to.
        if (mSexPopupWindow == null)
        {
            mSexPopupWindow = new SexPopupWindow(mContext);
            mSexPopupWindow.setOnDismissListener(this);
            // A chosen sex is delivered to selectSex, which saves it at once.
            mSexPopupWindow.setListener(this::selectSex);
        }
        mSexPopupWindow.showAtLocation(mRlAge, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 城市显示
     */
    public void setCityShow()
    {
        // Because the city list is given only here, the popup keeps whatever mLocationBeanList
        // held the first time it was opened.
        if (mSinglePopupWindow == null)
        {
            mSinglePopupWindow = new CitySinglePopupWindow(mContext);
            mSinglePopupWindow.setOnDismissListener(() ->
                    mSinglePopupWindow.dismme());
            mSinglePopupWindow.setListener(this::selectCity);
            mSinglePopupWindow.setCityData(mLocationBeanList);
        }
        mSinglePopupWindow.showAtLocation(mRlAge, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择性别
     *
     * @param sex
     */
    @Override
    public void selectSex(String sex)
    {
        // The label is mapped to the stored code: "男" gives "0", any other label (null included)
        // gives "1", matching onMyHomeSuccess, which shows "男" for sex 0.
        mTvSex.setText(sex);
        if ("男".equals(sex))
        {
            mSex = "0";
        }
        else
        {
            mSex = "1";
        }
        mPresenter.updateMineData();
    }

    /**
     * 点击事件
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener()
    {
        @Override
        public void onSafeClick(View v)
        {
            // Row ids select the action; unlisted ids fall to default and do nothing.
            switch (v.getId())
            {
                // 更改头像
                case R.id.iv_photo:
                    mPresenter.selectPhoto();
                    break;
                case R.id.rl_name:

                    Intent intent = new Intent(EditDataActivity.this,
                            MyMessageUpdateActivity.class);
                    // Type 0 opens the editor for the name; the result returns under TYPE_MSEEAGE.
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, TYPE_MSEEAGE);
                    break;
                case R.id.rl_sex:
                    sexShow();
                    break;
                case R.id.rl_age:
                    // The picker opens positioned at the current time from TimeUtils; its result
                    // reaches the handler built in DatePicker.
                    if (customDatePicker != null)
                    {
                        TimeUtils timeUtils = new TimeUtils();
                        String now = timeUtils.getNowTime();
                        customDatePicker.show(now);
                    }
                    break;
                case R.id.rl_introduce:
                    Intent intentIntro = new Intent(EditDataActivity.this,
                            MyMessageUpdateActivity.class);
                    // Type 2 opens the same editor for the introduction, under the same request
                    // code as the name.
                    intentIntro.putExtra("type", 2);
                    startActivityForResult(intentIntro, TYPE_MSEEAGE);
                    break;
                case R.id.rx_place:
                    setCityShow();
                    break;
                case R.id.rl_tehcrew:
                    break;
                case R.id.rl_integrity:
                    setTiaoActivity(6, IntegrityGuaranteeActivity.class);
                    break;
                case R.id.rl_interest:
                    // 333 is the special code that setTiaoActivity turns into "type" = 1 plus the
                    // profile bean.
                    setTiaoActivity(333, SelectMineLabelActivity.class);
                    break;
                case R.id.rl_identity:
                    // The identity editor reports back under TYPE_IDENTITY, handled in
                    // onActivityResult.
                    startActivityForResult(new Intent(EditDataActivity.this,
                            SetIdentityActivity.class), TYPE_IDENTITY);
                    break;
                case R.id.rl_approve:
                    // 999 tells setTiaoActivity to add no extras.
                    setTiaoActivity(999, CrewCertificationActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the sex popup's dismissals and does nothing with them.
     */
    @Override
    public void onDismiss()
    {

    }

    /**
     * 解析是否成功
     *
     * @param locationBeanList
     */
    @Override
    public void onParseCitySuccess(List<LocationBean> locationBeanList)
    {
        // A null list is ignored, so any earlier parsed list is kept.
        if (locationBeanList != null)
        {
            mLocationBeanList = locationBeanList;
        }
    }

    @Override
    public String getName()
    {
        // Getters return the pending edit values, null for any field not yet edited in this
        // screen.
        return mName;
    }

    @Override
    public String getAddress()
    {
        return mAddess;
    }

    @Override
    public String getSex()
    {
        return mSex;
    }

    @Override
    public String getIntroduce()
    {
        return mIntroduce;
    }

    @Override
    public String getIdentity()
    {
        return mIdentity;
    }

    /**
     * 获取时间
     */
    private String age = null;

    @Override
    public String getAge()
    {
        return age;
    }

    @Override
    public String getFile()
    {
        return compressPath;
    }

    @Override
    public void updateSuccess(String str)
    {
        // After a successful save the profile is requested again so the screen shows the server's
        // values.
        ToastUtils.getInstance(mContext).showToast(str);
        mPresenter.requestMyHome(phone);
    }

    @Override
    public void failure(String str)
    {
        // Pending fields are not reset on failure, so the next updateMineData call carries them
        // again.
        ToastUtils.getInstance(mContext).showToast(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
       // Any result with null data is dropped; resultCode is never checked.
       if (data != null)
       {
           switch (requestCode)
           {
               case PictureConfig.CHOOSE_REQUEST:
                   // 图片选择结果回调
                   List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                   if (selectList != null&&selectList.size() > 0)
                   {
                       // When several items come back, the last one with a usable path wins, and
                       // its compressed path is preferred over its original path.
                       for (LocalMedia media : selectList)
                       {
                           String real = media.getCompressPath();
                           if (!TextUtils.isEmpty(real))
                           {
                               compressPath = real;
                           }
                           else
                           {
                               String path = media.getPath();
                               if (!TextUtils.isEmpty(path))
                               {
                                   compressPath = path;
                               }
                           }
                       }
                   }
                   // The image is reloaded and saved even when no item had a usable path, in which
                   // case compressPath keeps its previous value.
                   GlideUtils.getInstance().loadCircleImg(compressPath, mIvPhoto);//更换头像
                   mPresenter.updateMineData();
                   break;
               case TYPE_MSEEAGE:
                   // Both extras are read for either editor, so the one the editor did not return
                   // becomes null in the field and on screen.
                   String name = data.getStringExtra("name");
                   String introduce = data.getStringExtra("introduce");
                   mName = name;
                   mTvName.setText(name);
                   mTvIntroduce.setText(introduce);
                   mIntroduce = introduce;
                   mPresenter.updateMineData();
                   break;
               case TYPE_IDENTITY:
                   // The identity is saved before the label is updated.
                   String tvIdentity = data.getStringExtra("identity");
                   mIdentity = tvIdentity;
                   mPresenter.updateMineData();
                   mTvIdentity.setText(tvIdentity);
                   break;
           }
       }

    }

    @Override
    public void onMyHomeSuccess(MyHome myHome)
    {
        myHomeBean = myHome;
        MyHome.FaithBean faithBean = myHome.getFaith();
        MyHome.PersonalBean personalBean = myHome.getPersonal();

        // The cached user JSON is stored under a key equal to the phone that is itself stored
        // under "KEY_USER_PHONE"; an empty string makes Gson return null, which the check below
        // handles.
        String json = (String) SPUtils.get(mContext,
                (String) SPUtils.get(mContext, "KEY_USER_PHONE", ""), "");
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(json, UserBean.class);
        if (userBean != null)
        {
        // Only non-empty nickname and avatar values overwrite the cached user, which is then
        // written back under the same key.
        if (!TextUtils.isEmpty(personalBean.getNickname()))
        {
            userBean.setName(personalBean.getNickname());
        }
        if (!TextUtils.isEmpty(personalBean.getProfile()))
        {
            userBean.setProfile(personalBean.getProfile());
        }
        SPUtils.put(mContext, (String) SPUtils.get(mContext, "KEY_USER_PHONE", ""), gson.toJson(userBean));
        }
        GlideUtils.getInstance().loadCircleImg(personalBean.getProfile(), mIvPhoto);//加载头像
        mTvName.setText(personalBean.getNickname());//名字
        // An age of -1 shows as "0岁"; any other value is shown as is, e.g. 25 gives "25岁".
        if (personalBean.getAge() == -1)
        {
            mTvAge.setText("0岁");
        }
        else
        {
            mTvAge.setText(personalBean.getAge() + "岁");//年龄
        }
        // Sex 0 shows "男"; any other value shows "女".
        String sex = personalBean.getSex() == 0 ? "男" : "女";
        mTvSex.setText(sex);//性别
        if (TextUtils.isEmpty(personalBean.getIdentity()))
        {
            mTvIdentity.setText("身份待完善");//身份
        }
        else
        {
            mTvIdentity.setText(personalBean.getIdentity());//身份
        }
        // Codes 0 to 3 each have a label; any other value leaves the row's previous text.
        int certification = personalBean.getHasAttestation();
        if (certification == 0)
        {
            mTvAttestation.setText("暂未认证");
        }
        else if (certification == 1)
        {
            mTvAttestation.setText("个人认证");
        }
        else if (certification == 2)
        {
            mTvAttestation.setText("企业认证");
        }
        else if (certification == 3)
        {
            mTvAttestation.setText("个体户认证");
        }

        mTvBoatmanNumber.setText(personalBean.getBoatmanNumber() + "");//船男证
        if (TextUtils.isEmpty(personalBean.getAddress()))
        {
            mTvAddress.setText("暂无位置");
        }
        else
        {
            mTvAddress.setText(personalBean.getAddress());//地址
        }
        if (TextUtils.isEmpty(personalBean.getIntroduce()))
        {
            mTvIntroduce.setText("暂无介绍");
        }
        else
        {
            mTvIntroduce.setText(personalBean.getIntroduce());//签名
        }
        // Boat identity 0 shows "暂无身份"; any other value shows "船员合伙人".
        if (personalBean.getBoatIdentity() == 0)
        {
            mTvBoatidentity.setText("暂无身份");
        }
        else
        {
            mTvBoatidentity.setText("船员合伙人");//船员身份
        }

        mTvDeposit.setText(faithBean.getFaithMoney() + "");//保证金
        // Each guarantee badge is hidden when its flag is 0 and shown otherwise.
        setTextVisibility(mTvAccomplish, faithBean.getAccomplish());
        setTextVisibility(mTvAfterSale, faithBean.getAfterSale());

        setTextVisibility(mTvOriginal, faithBean.getOriginal());

        setTextVisibility(tvEnsure, faithBean.getSafe());

        //recycler   展示ability列表
        List<MyHome.SkillBean> abilityList = myHome.getSkill();
        if (abilityList != null)
        {
            // Layout params and adapter are created anew on every refresh, replacing the previous
            // list.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMarginStart(DensityUtils.dp2px(mContext, 5));
            layoutParams.setMarginEnd(DensityUtils.dp2px(mContext, 5));
            mRyAbility.setLayoutManager(new LinearLayoutManager(mContext));
            mRyAbility.setLayoutParams(layoutParams);
            PopMyHomeAdapter popAdapter = new PopMyHomeAdapter(R.layout.item_capacity, abilityList);
            mRyAbility.setAdapter(popAdapter);
            // 数据每次刷新都会回调，间距只添加一次
            if (mRyAbility.getItemDecorationCount() == 0)
            {
                mRyAbility.addItemDecoration(new SpaceItemDecoration(5));
            }
        }
    }

    @Override
    public void onHideLoading()
    {

    }

    @Override
    public void onShowLoading()
    {

    }

    private void setTextVisibility(TextView v, int visibility)
    {
        // Only 0 hides the view; every other value, negatives included, shows it.
        if (visibility == 0)
        {
            v.setVisibility(View.GONE);
        }
        else
        {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Upper bound for the date picker, formatted as "yyyy-MM-dd HH:mm"; set only on API 24 and up
     * because android.icu.text.SimpleDateFormat exists from that level, and it stays null
     * otherwise.
     */
    String now;

    //选择日期
    private void DatePicker()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        }
        CustomDatePicker.ResultHandler handler = new CustomDatePicker.ResultHandler()
        {
            @Override
            public void handle(String time)
            { // 回调接口，获得选中的时间
                // Keeps the text before the first space, the date, as the age value, then saves at
                // once.
                age = time.split(" ")[0];
                mPresenter.updateMineData();
            }
        };
        // Dates run from 1950-01-01 00:00 to now, with the time columns hidden and scrolling not
        // wrapping.
        customDatePicker = new CustomDatePicker(EditDataActivity.this, handler, "1950-01-01 00:00", now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Created in DatePicker during initView; null before that.
     */
    CustomDatePicker customDatePicker;

    /**
     * 选择城市回调
     *
     * @param city
     */
    @Override
    public void selectCity(String city)
    {
        // The chosen city is shown, kept for getAddress, and saved immediately.
        mTvAddress.setText(city);
        mAddess = city;
        mPresenter.updateMineData();
    }
}
