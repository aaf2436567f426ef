/*
 * Screen for editing an existing task. initView asks the presenter for the task's details by the
 * taskId extra, and onDetailsSuccess fills the title, description, mode, local flag and picture
 * grid from the reply. The user can then change the text, the pictures and the local-area choice,
 * and the presenter's onNext reads everything back through the view getters. The two mode flags
 * are kept as opposites by taskModeChange, and tapping either mode check box only shows a toast,
 * so the mode stays as loaded. Location comes from a device fix that fills longitude and latitude,
 * and from a popup province picker that sets mLocation.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.UpdateImageAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.PicListBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.contract.IUpdateTaskFinalContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.update.UpdateTaskFinalPresenter;
import com.sw.selfpropelledboat.ui.widget.SelectLocationPopupWindow;
import com.sw.selfpropelledboat.utils.LocationUtil;
import com.sw.selfpropelledboat.utils.TextInputRestrict;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, receives add and delete taps from the picture grid, undims the
 * window when the location popup closes, and receives province picks from that popup.
 */
public class UpdateTaskFinalActivity extends BaseActivity<UpdateTaskFinalPresenter> implements IUpdateTaskFinalContract.IUpdateTaskFinalView,
        UpdateImageAdapter.IFeedBackLimitNinePicListener, PopupWindow.OnDismissListener, SelectLocationPopupWindow.ISelectLocationListener {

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
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.tv_levy_mode_title)
    TextView mTvLevyModeTitle;
    @BindView(R.id.iv_levy_check)
    ImageView mIvLevyCheck;
    @BindView(R.id.tv_piece_mode_title)
    TextView mTvPieceModeTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_understand_more)
    TextView mTvMove;
    @BindView(R.id.iv_piece_check)
    ImageView mIvPieceCheck;
    @BindView(R.id.iv_check_local_task)
    ImageView mIvCheckLocalTask;
    @BindView(R.id.tv_select_other_location)
    TextView mTvSelectOtherLocation;
    /**
     * Picture list for the grid and for getTaskPic, which returns this same list. Images loaded
     * with the task are tagged 1 and newly picked ones are tagged 0.
     */
    private List<PicListBean> mPicList = new ArrayList<>();

    // 工程模式or计件模式
    private boolean mIsLevyModeSelect = true;
    /**
     * Starts false so that levy mode is the default. It stays the opposite of mIsLevyModeSelect
     * because taskModeChange flips both flags together.
     */
    private boolean mIsPieceModeSelect;
    // 是否是同城区域
    private boolean mIsLocalTaskSelect;
    /**
     * Null until parseCityJson reports success. A null result leaves the previous value in place.
     */
    private List<LocationBean> mLocationBeanList;
    /**
     * Province name picked in the popup, reported by getTaskLocation. It stays empty if the user
     * never picks one.
     */
    private String mLocation = "";

    private UpdateImageAdapter mAdapter;
    /**
     * Loaded task details; getData returns null until onDetailsSuccess has run.
     */
    private TaskDetailsBean.DataBean data;
    /**
     * Window attributes captured when the popup is first built, then reused to dim and undim the
     * window.
     */
    private WindowManager.LayoutParams mParams;
    private SelectLocationPopupWindow mLocationPopupWindow;
    /**
     * Set by the location callback. Both stay 0.0 until a fix arrives.
     */
    double longitude;
    double latitude;
    private String sort;
    private String item;
    int id;

    @Override
    public String getItem() {
        return item;
    }

    @Override
    public String getSort() {
        return sort;
    }


    /**
     * Upper bound on grid pictures; onAddPic asks the picker only for the slots still free.
     */
    private static final int MAX_PIC_COUNT = 9;

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_task_final;
    }

    @Override
    protected void initView() {
        super.initView();
        getLongitudeAndLatitude();
        mPresenter = new UpdateTaskFinalPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        mTvTitle.setText("修改任务");
        id = 24;
        sort = intent.getStringExtra("sort");
        item = intent.getStringExtra("item");
        int taskId = intent.getIntExtra("taskId", 0);
        mPresenter.taskDetails(""+taskId);

        // toolbar
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        mAdapter = new UpdateImageAdapter(mContext);
        mRvPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvPic.setAdapter(mAdapter);
        mAdapter.setOnFeedBackPicListener(this);
        mTvLevyModeTitle.setSelected(true);
        // The levy icon starts checked to match mIsLevyModeSelect's initial true. onDetailsSuccess
        // flips it if the loaded task uses piece mode.
        mIvLevyCheck.setImageResource(mIsLevyModeSelect ? R.drawable.check_on : R.drawable.check_no);

        mEtTaskTitle.setFilters(TextInputRestrict.onFilters(60));
        mEtTaskContent.setFilters(TextInputRestrict.onFilters(4000));

        // Every clickable view shares mOnSafeClickListener, which dispatches on the view id.
        mTvNext.setOnClickListener(mOnSafeClickListener);
        mIvLevyCheck.setOnClickListener(mOnSafeClickListener);
        mIvPieceCheck.setOnClickListener(mOnSafeClickListener);
        mIvCheckLocalTask.setOnClickListener(mOnSafeClickListener);
        mTvSelectOtherLocation.setOnClickListener(mOnSafeClickListener);
        mTvMove.setOnClickListener(mOnSafeClickListener);
        mPresenter.parseCityJson();
    }

    /**
     * 任务标题
     */

    @Override
    public String getTaskTitle() {
        // Trimmed so that input made only of spaces reads as empty to an emptiness check.
        return mEtTaskTitle.getText().toString().trim();
    }


    /**
     * 任务详情
     */

    @Override
    public String getTaskContent() {
        return mEtTaskContent.getText().toString().trim();
    }


    /**
     * 任务经度
     */

    @Override
    public String getLog() {
        // String concatenation gives Java's double text, so 120.5 becomes "120.5" and an unset
        // value becomes "0.0".
        return longitude+"";
    }


    /**
     * 任务纬度
     */

    @Override
    public String getLat() {
        return latitude+"";
    }

    /**
     * 任务位置
     */

    @Override
    public String getTaskLocation() {
        return mLocation;
    }

    /**
     * 任务模式
     */

    @Override
    public int getTaskModel() {
        // Returns 1 only when levy is off and piece is on, and 0 otherwise. Example: one
        // taskModeChange from the default gives levy=false and piece=true, so the result is 1.
        return !mIsLevyModeSelect && mIsPieceModeSelect ? 1 : 0;
    }


    /**
     * 任务所在区域
     */
    @Override
    public int getTaskIsLocal() {
        return mIsLocalTaskSelect ? 1 : 0;
    }

    /**
     * 当前技能id
     */

    @Override
    public int getTaskSkiilId() {
        // Returns the fixed value set in initView, not a value read from the loaded task.
        return id;
    }

    /**
     * 任务图片
     */
    @Override
    public List<PicListBean> getTaskPic() {
        return mPicList;
    }


    @Override
    public TaskDetailsBean.DataBean getData() {
        return data;
    }


    @Override
    public void onParseCitySuccess(List<LocationBean> mLocationBeanList) {
        if (mLocationBeanList != null) {
            this.mLocationBeanList = mLocationBeanList;
        }
    }


    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onTaskPicEmpty() {
        ToastUtils.getInstance(mContext).showToast("任务图片不能为空");
    }


    /**
     * 任务标题为空
     */

    @Override
    public void onTaskTitleEmpty() {
        ToastUtils.getInstance(mContext).showToast("任务标题不能为空");
    }


    /**
     * 任务内容为空
     */

    @Override
    public void onTaskContentEmpty() {
        ToastUtils.getInstance(mContext).showToast("任务描述不能为空");
    }


    @Override
    public void onTaskCity(String city) {
        mTvLocation.setText(city);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onAddPic() {
        // Asks only for the free slots: with 3 pictures already in the list, the picker is asked
        // for 9 - 3 = 6.
        mPresenter.selectPhoto(MAX_PIC_COUNT - mPicList.size());
    }

    @Override
    public void onDeletePic(int position) {
        // position indexes mPicList. The whole grid is refreshed after the removal, not just a
        // single item.
        mPicList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored.
        if (data != null) {
            // 188: picture selector request code
            if (requestCode == 188) {
                List<LocalMedia> requestList = PictureSelector.obtainMultipleResult(data);
                if (requestList != null && requestList.size() > 0) {
                    for (LocalMedia localMedia : requestList) {
                        // Prefers the compressed file and falls back to the original path. Items
                        // with neither are skipped.
                        String compressPath = localMedia.getCompressPath();
                        if (!TextUtils.isEmpty(compressPath)) {
                            PicListBean bean = new PicListBean(compressPath, 0);
                            mPicList.add(bean);
                        } else {
                            String path = localMedia.getPath();
                            if (!TextUtils.isEmpty(path)) {
                                PicListBean bean = new PicListBean(path, 0);
                                mPicList.add(bean);
                            }
                        }
                    }
                    // The adapter is refreshed only when at least one result came back.
                    mAdapter.setPicDatas(mPicList);
                }
            }
        }
    }

    @Override
    public void onDetailsSuccess(TaskDetailsBean.DataBean dataBean) {
        this.data = dataBean;
        mEtTaskTitle.setText(dataBean.getTitle());
        mEtTaskContent.setText(dataBean.getContent());
        int model = dataBean.getModel();
        if (model == 0) {
            if (!mIsLevyModeSelect) {
                taskModeChange();
            }
        } else {
            if (!mIsPieceModeSelect) {
                taskModeChange();
            }
        }
        int isLocal = dataBean.getIsLocal();
        // This only switches local mode on. Any isLocal other than 1 leaves the current flag as it
        // is.
        if (isLocal == 1) {
            mIsLocalTaskSelect = true;
            mIvCheckLocalTask.setImageResource(mIsLocalTaskSelect ? R.drawable.check_on : R.drawable.check_no);
            mTvLocationLabel.setVisibility(mIsLocalTaskSelect ? View.VISIBLE : View.GONE);
            mRlLocation.setVisibility(mIsLocalTaskSelect ? View.VISIBLE : View.GONE);
        }
        // The image field is a JSON array of strings. For example, ["a.jpg","b.jpg"] is parsed
        // with Gson into two entries tagged 1, appended after any pictures already in mPicList.
        String imageJSON = dataBean.getImage();
        if (!TextUtils.isEmpty(imageJSON)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> imageList = new Gson().fromJson(imageJSON, type);
            for (int i = 0; i < imageList.size(); i++) {
                PicListBean bean = new PicListBean(imageList.get(i), 1);
                mPicList.add(bean);
            }
            mAdapter.setPicDatas(mPicList);
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setPicDatas(mPicList);
    }

    /**
     * 选择其他地区
     */
    private void showSelectOtherLocationPopupWindow() {
        if (mLocationPopupWindow == null) {
            mLocationPopupWindow = new SelectLocationPopupWindow(mContext);
            mLocationPopupWindow.setOnDismissListener(this);
            mParams = UpdateTaskFinalActivity.this.getWindow().getAttributes();
            mLocationPopupWindow.setCityData(mLocationBeanList);
            mLocationPopupWindow.setOnSelectLocationClickListener(this);
        }

        mLocationPopupWindow.showAtLocation(mToolbar, Gravity.END, 0, 0);
        // Dims the activity window to 70% opacity while the popup shows; onDismiss sets it back to
        // 1.
        mParams.alpha = 0.7f;
        UpdateTaskFinalActivity.this.getWindow().setAttributes(mParams);
    }

    /**
     * Flips both flags together, keeping them opposite, then repaints the mode titles and check
     * icons to match.
     */
    private void taskModeChange() {
        mIsLevyModeSelect = !mIsLevyModeSelect;
        mIsPieceModeSelect = !mIsPieceModeSelect;
        mTvLevyModeTitle.setSelected(mIsLevyModeSelect);
        mTvPieceModeTitle.setSelected(mIsPieceModeSelect);
        mIvLevyCheck.setImageResource(mIsLevyModeSelect ? R.drawable.check_on : R.drawable.check_no);
        mIvPieceCheck.setImageResource(mIsPieceModeSelect ? R.drawable.check_on : R.drawable.check_no);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_select_other_location:
                    showSelectOtherLocationPopupWindow();
                    break;
                case R.id.iv_check_local_task:
                    // Toggles local-area mode and shows or hides the location label and row with
                    // it.
                    mIsLocalTaskSelect = !mIsLocalTaskSelect;
                    mIvCheckLocalTask.setImageResource(mIsLocalTaskSelect ? R.drawable.check_on : R.drawable.check_no);
                    mTvLocationLabel.setVisibility(mIsLocalTaskSelect ? View.VISIBLE : View.GONE);
                    mRlLocation.setVisibility(mIsLocalTaskSelect ? View.VISIBLE : View.GONE);
                    break;
                case R.id.tv_next:
                    mPresenter.onNext();
                    break;
                // The mode can't be edited on this screen, so both mode check boxes only show a
                // toast.
                case R.id.iv_levy_check:
                case R.id.iv_piece_check:
                    ToastUtils.getInstance(mContext).showToast("只能修改任务的内容哦～");
                    break;
                case R.id.tv_understand_more:
                    HelpListPresenter.startHelpDetails(UpdateTaskFinalActivity.this, 28);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onDismiss() {
        mParams.alpha = 1f;
        UpdateTaskFinalActivity.this.getWindow().setAttributes(mParams);
    }

    @Override
    public void onSelectLocation(String provinceCode, String provinceName, String cityName) {
        this.mLocation = provinceName;
        mTvLocation.setText(provinceName);
    }
    /**
     * On a fix, stores the coordinates and then asks the presenter for the city. A failure is
     * ignored, which leaves both coordinates at 0.0.
     */
    private LocationUtil.LocationCallBack mCallBack = new LocationUtil.LocationCallBack() {
        @Override
        public void onSuccess(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            mPresenter.getCity();
        }

        @Override
        public void onFail(String error) {

        }
    };
    private void getLongitudeAndLatitude() {
        LocationUtil.getCurrentLocation(mContext,mCallBack);
    }
}
