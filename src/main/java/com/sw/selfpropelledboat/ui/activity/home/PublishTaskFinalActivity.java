/*
 * Collects the final step of posting a task: a title, a description, up to nine pictures, one of
 * two mutually exclusive pricing modes, and an optional local flag with a city. The getters expose
 * this form state to the presenter, which takes over when Next is tapped, and it reports empty
 * fields back through the on...Empty callbacks. Pictures flow from the adapter's add request into
 * the picture selector and come back through onActivityResult into mPicList. The location callback
 * fills the coordinates, and the city popup dims the window until its dismiss listener restores
 * it.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.FeedBackAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.contract.IPublishTaskFinalContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PublishTaskFinalPresenter;
import com.sw.selfpropelledboat.ui.widget.SelectLocationPopupWindow;
import com.sw.selfpropelledboat.utils.LocationUtil;
import com.sw.selfpropelledboat.utils.TextInputRestrict;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishTaskFinalActivity extends BaseActivity<PublishTaskFinalPresenter> implements
        IPublishTaskFinalContract.IPublishTaskFinalView,
        FeedBackAdapter.IFeedBackLimitNinePicListener,
        PopupWindow.OnDismissListener,
        SelectLocationPopupWindow.ISelectLocationListener {

    /**
     * Cap on the picture count; onAddPic asks the selector only for the slots left under it.
     */
    private static final int MAX_PIC_COUNT = 9;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    @BindView(R.id.et_task_title)
    EditText mEtTaskTitle;
    @BindView(R.id.et_publish_content)
    EditText mEtTaskContent;
    @BindView(R.id.tv_location_label)
    TextView mTvLocationLabel;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_levy_mode_title)
    TextView mTvLevyModeTitle;
    @BindView(R.id.iv_levy_check)
    ImageView mIvLevyCheck;
    @BindView(R.id.tv_piece_mode_title)
    TextView mTvPieceModeTitle;
    @BindView(R.id.tv_understand_more)
    TextView mTvMove;
    @BindView(R.id.iv_piece_check)
    ImageView mIvPieceCheck;
    @BindView(R.id.iv_check_local_task)
    ImageView mIvCheckLocalTask;
    @BindView(R.id.tv_select_other_location)
    TextView mTvSelectOtherLocation;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;

    private FeedBackAdapter mAdapter;

    private List<String> mPicList = new ArrayList<>();

    /**
     * Skill item id taken from the launching intent, 0 when the extra is absent; getTaskSkiilId
     * returns it unchanged.
     */
    int id;
    private String sort;
    private String item;
    /**
     * The two mode flags start as levy on and piece off, and the only code that changes them flips
     * both at once, so they always stay opposite.
     */
    private boolean mIsLevyModeSelect = true;
    private boolean mIsPieceModeSelect;
    private boolean mIsLocalTaskSelect;
    /**
     * Starts empty and is set only in onSelectLocation, so it stays "" unless the user picks a
     * city in the popup.
     */
    private String mLocation = "";

    private WindowManager.LayoutParams mParams;

    private List<LocationBean> mLocationBeanList;

    private SelectLocationPopupWindow mLocationPopupWindow;

    double longitude;//当前经度
    double latitude;//当前纬度

    @Override
    public String getItem() {
        return item;
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    protected int getResLayout() { return R.layout.activity_publish_task_final; }

    /**
     * A single listener serves every clickable view on this screen and dispatches on the view id.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_next:
                    mPresenter.onNext();
                    break;
                case R.id.iv_levy_check:
                    // Tapping the mode that is already selected does nothing, so taskModeChange
                    // runs only when switching to the other mode.
                    if(mIsLevyModeSelect) {
                        return;
                    }
                    taskModeChange();
                    break;
                case R.id.iv_piece_check:
                    if(mIsPieceModeSelect) {
                        return;
                    }
                    taskModeChange();
                    break;
                case R.id.iv_check_local_task:
                    // Toggles the local-task flag and shows or hides the location label and row
                    // with it; getTaskIsLocal reports the same flag as 1 or 0.
                    mIsLocalTaskSelect = !mIsLocalTaskSelect;
                    mIvCheckLocalTask.setImageResource(mIsLocalTaskSelect?R.drawable.check_on:R.drawable.check_no);
                    mTvLocationLabel.setVisibility(mIsLocalTaskSelect?View.VISIBLE:View.GONE);
                    mRlLocation.setVisibility(mIsLocalTaskSelect?View.VISIBLE:View.GONE);
                    break;
                case R.id.tv_select_other_location:
                    showSelectOtherLocationPopupWindow();
                    break;
                case R.id.tv_understand_more:
                    HelpListPresenter.startHelpDetails(PublishTaskFinalActivity.this, 28);
                    break;
                default:
                    break;
            }
        }
    };



    @Override
    protected void initView() {
        super.initView();
        getLongitudeAndLatitude();
        mPresenter = new PublishTaskFinalPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        // These extras are the ones PublishTaskSpecificActivity.onItemClick puts: the item id, the
        // sort name with a trailing "-", and the item name.
        id = intent.getIntExtra("id",0);
        sort = intent.getStringExtra("sort");
        item = intent.getStringExtra("item");
        mToolbar.setNavigationOnClickListener(v -> finish());
        mAdapter = new FeedBackAdapter(mContext);
        mRvPic.setLayoutManager(new GridLayoutManager(mContext,4));
        mRvPic.setAdapter(mAdapter);
        mAdapter.setOnFeedBackPicListener(this);
        // Levy mode starts selected, so its title and check image are set to match the initial
        // flags before any click.
        mTvLevyModeTitle.setSelected(true);
        mIvLevyCheck.setImageResource(mIsLevyModeSelect?R.drawable.check_on:R.drawable.check_no);
        // TextInputRestrict.onFilters receives the limit for each field: 60 for the title and 4000
        // for the description.
        mEtTaskTitle.setFilters(TextInputRestrict.onFilters(60));
        mEtTaskContent.setFilters(TextInputRestrict.onFilters(4000));
        mTvNext.setOnClickListener(mOnSafeClickListener);
        mIvLevyCheck.setOnClickListener(mOnSafeClickListener);
        mIvPieceCheck.setOnClickListener(mOnSafeClickListener);
        mIvCheckLocalTask.setOnClickListener(mOnSafeClickListener);
        mTvSelectOtherLocation.setOnClickListener(mOnSafeClickListener);
        mTvMove.setOnClickListener(mOnSafeClickListener);
        // Starts loading the city list; the result arrives in onParseCitySuccess and is later
        // handed to the popup.
        mPresenter.parseCityJson();
    }

    @Override
    public String getTaskTitle() {
        return mEtTaskTitle.getText().toString().trim();
    }

    @Override
    public String getTaskContent() {
        return mEtTaskContent.getText().toString().trim();
    }

    @Override
    public String getLog() { return longitude + ""; }

    @Override
    public String getLat() {
        return latitude + "";
    }

    @Override
    public String getTaskLocation() {
        return mLocation;
    }

    @Override
    public int getTaskModel() {
        // Returns 1 only for piece mode. Example: at the start levy is true and piece false,
        // giving 0; one switch makes levy false and piece true, giving 1.
        if(!mIsLevyModeSelect && mIsPieceModeSelect) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getTaskIsLocal() {
        return mIsLocalTaskSelect ? 1 : 0;
    }

    @Override
    public int getTaskSkiilId() {
        return id;
    }

    @Override
    public List<String> getTaskPic() {
        return mPicList;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onParseCitySuccess(List<LocationBean> list) {
        // A null list is ignored, so any list stored earlier is kept.
        if(list != null) {
            mLocationBeanList = list;
        }
    }

    @Override
    public void onTaskPicEmpty() {
        ToastUtils.getInstance(mContext).showToast("任务图片不能为空");
    }

    @Override
    public void onTaskTitleEmpty() {
        ToastUtils.getInstance(mContext).showToast("任务标题不能为空");
    }

    @Override
    public void onTaskContentEmpty() {
        ToastUtils.getInstance(mContext).showToast("任务描述不能为空");
    }

    @Override
    public void onTaskCity(String city) {
        // Only the label text changes here; mLocation is left alone, so getTaskLocation still
        // reports only a city picked in the popup.
        mTvLocation.setText(city);
    }

    @Override
    public void fail(String s) {
        ToastUtils.getInstance(mContext).showToast(s);
    }

    @Override
    public void onAddPic() {
        // Requests just the remaining slots: with 3 pictures held, the selector is opened for 6.
        mPresenter.selectPhoto(MAX_PIC_COUNT - mPicList.size());
    }

    @Override
    public void onDeletePic(int position) {
        // Removes by adapter position, then redraws the whole grid.
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return carries no data and is dropped before the request code is
        // checked.
        if(data == null) {
            return;
        }
        // 188: picture selector request code
        if(requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list != null && list.size() > 0) {
                for(LocalMedia m : list) {
                    // Prefers the compressed file path, falls back to the original path, and skips
                    // an item that has neither; new paths are appended after the existing ones.
                    String compressPath = m.getCompressPath();
                    if(!TextUtils.isEmpty(compressPath)) {
                        mPicList.add(compressPath);
                    } else {
                        String path = m.getPath();
                        if(!TextUtils.isEmpty(path)) {
                            mPicList.add(path);
                        }
                    }
                }
                // The adapter receives the whole list again, with old and new entries together.
                mAdapter.setPicDatas(mPicList);
            }
        }
    }

    private void showSelectOtherLocationPopupWindow() {
        // The popup is built on first use and then reused. The city list is passed only at that
        // moment, so a list that arrives later is not given to it. mParams is also captured here
        // for use in onDismiss.
        if(mLocationPopupWindow == null) {
            mLocationPopupWindow = new SelectLocationPopupWindow(mContext);
            mLocationPopupWindow.setOnDismissListener(this);
            mParams = getWindow().getAttributes();
            mLocationPopupWindow.setCityData(mLocationBeanList);
            mLocationPopupWindow.setOnSelectLocationClickListener(this);
        }
        mLocationPopupWindow.showAtLocation(mToolbar, Gravity.END,0,0);
        // Dims the activity window to 70% opacity while the popup shows; onDismiss sets alpha back
        // to 1.0.
        mParams.alpha = 0.7f;
        getWindow().setAttributes(mParams);
    }

    private void taskModeChange() {
        // Both flags flip together, which keeps exactly one mode on; the title selection and check
        // images are then redrawn from the new flags.
        mIsLevyModeSelect = !mIsLevyModeSelect;
        mIsPieceModeSelect = !mIsPieceModeSelect;
        mTvLevyModeTitle.setSelected(mIsLevyModeSelect);
        mTvPieceModeTitle.setSelected(mIsPieceModeSelect);
        mIvLevyCheck.setImageResource(mIsLevyModeSelect?R.drawable.check_on:R.drawable.check_no);
        mIvPieceCheck.setImageResource(mIsPieceModeSelect?R.drawable.check_on:R.drawable.check_no);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the click listener reference after the base class teardown has run.
        if(mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onDismiss() {
        mParams.alpha = 1.0f;
        getWindow().setAttributes(mParams);
    }

    @Override
    public void onSelectLocation(String province, String city, String district) {
        // Only the city is kept, and province and district are discarded; the same city string is
        // displayed and returned by getTaskLocation.
        this.mLocation = city;
        mTvLocation.setText(city);
    }

    private void getLongitudeAndLatitude() {
        LocationUtil.getCurrentLocation(mContext, mCallBack);
    }

    private LocationUtil.LocationCallBack mCallBack = new LocationUtil.LocationCallBack() {
        @Override
        public void onSuccess(Location location) {
            // Stores the coordinates that getLog and getLat turn into strings, then asks the
            // presenter for the city name.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            mPresenter.getCity();
        }

        @Override
        public void onFail(String error) {

        }
    };
}
