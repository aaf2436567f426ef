/*
 * Shows the details screen for one task. It reads a task id from the launching intent, asks the
 * presenter to load it, and fills the header, price, images, progress timeline and bottom action
 * bars when onDetailsSuccess delivers the bean. That bean is kept in mData, and the click
 * handlers, popups and follow-up requests read the id, price, model and publisher from it, so
 * clicks do nothing until the first load arrives. The bottom bars are shown and relabelled by
 * captain flag, review state and task status, and the click listener later picks its action by
 * comparing the label text those branches set. Manuscript sort and classification state live here
 * and are pushed into a child list fragment that is created on the first load.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.taskdetails.TaskDeatilsChildAdapter;
import com.sw.selfpropelledboat.adapter.taskdetails.TaskDetailsAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.contract.ITaskDetailsContract;
import com.sw.selfpropelledboat.event.ImageEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.TaskDetailsPresenter;
import com.sw.selfpropelledboat.ui.activity.ChatActivity;
import com.sw.selfpropelledboat.ui.activity.ImagePreviewActivity;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishContributeActivity;
import com.sw.selfpropelledboat.ui.activity.home.TrusteeshipMoneyRewardActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateTaskFinalActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.SupplementaryDemandActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.ui.fragment.home.ManuscriptListFragment;
import com.sw.selfpropelledboat.ui.widget.SharePopWindow;
import com.sw.selfpropelledboat.ui.widget.TaskDetailsPopupWindow;
import com.sw.selfpropelledboat.ui.widget.TaskFilterPopWindow;
import com.sw.selfpropelledboat.ui.widget.VotePopupWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Serves as the presenter's view, the screen-size adaptation target, the listener for the
 * classification filter popup, and the dismiss listener that undims the window when the details
 * popup closes.
 */
public class TaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements ITaskDetailsContract.ITaskDetailsView, CustomAdapt, TaskFilterPopWindow.ITaskFilterListener, VotePopupWindow.IVotePopupWindowListener, PopupWindow.OnDismissListener {


    /**
     * This arrow is switched to its up image when the filter popup opens, and back to down by that
     * popup's dismiss callback.
     */
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(R.id.rl_up)
    RelativeLayout mRvUp;

    /**
     * This arrow and mTvTaskNext become visible only when the rate list holds more than one entry.
     */
    @BindView(R.id.iv_task_next)
    ImageView mIvTaskNext;
    @BindView(R.id.tv_task_next)
    TextView mTvTaskNext;


    /**
     * Shows the classification name most recently chosen in the filter popup, as passed to
     * onScreen.
     */
    @BindView(R.id.tv_all)
    TextView mTvAll;


    /**
     * Filled from the rate list: from the first entry with a prefix when the review state is not
     * 1, or from the second entry's time when the review state is 1 and the status is not 4.
     */
    @BindView(R.id.tv_task_time)
    TextView mTvTaskTime;
    @BindView(R.id.tv_task_status)
    TextView mTvTaskStatus;
    @BindView(R.id.tv_task_end)
    TextView mTvTaskEnd;
    @BindView(R.id.tv_biaoti)
    TextView mTvBiaoti;
    @BindView(R.id.tv_sort_name)
    TextView mTvSortName;
    @BindView(R.id.tv_item_name)
    TextView mTvItemName;
    @BindView(R.id.tv_task_id)
    TextView mTvTaskId;
    /**
     * Lists the task's supplementary requirement entries; setMetLite gives it a new adapter each
     * time it is called.
     */
    @BindView(R.id.ry_demand)
    RecyclerView mRecyclerView;
    /**
     * Bar shown only to non-captain viewers in the review and status combinations handled in
     * onDetailsSuccess.
     */
    @BindView(R.id.include_admin)
    View mAdmin;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_name_head)
    CircleImageView mIvNameHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_integrity)
    TextView mTvIntegrity;
    @BindView(R.id.iv_renzhen)
    ImageView mIvRenzhen;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Three-column grid of the task's images, parsed from the bean's image string.
     */
    @BindView(R.id.ry_content1)
    RecyclerView mRyContent1;
    /**
     * Tapping it opens the details popup, and it also serves as that popup's anchor view.
     */
    @BindView(R.id.rl_zhengji)
    RelativeLayout mRlZhengji;
    @BindView(R.id.tv_details1_normal_num)
    TextView mTvDetails1NormalNum;
    @BindView(R.id.iv_details1_collect)
    ImageView mIvDetails1Collect;
    /**
     * The three labels of the mSubmit bar; onDetailsSuccess sets their text per state, and the
     * click listener decides what to do by matching that text.
     */
    @BindView(R.id.tv_details5_title1)
    TextView mTvDetails5Title1;
    @BindView(R.id.tv_details5_title2)
    TextView mTvDetails5Title2;
    @BindView(R.id.tv_details5_title3)
    TextView mTvDetails5Title3;
    @BindView(R.id.iv_details3_comment)
    ImageView mIvDetails3Comment;
    @BindView(R.id.iv_details3_collect)
    ImageView mIvDetails3Collect;
    /**
     * These three sort buttons each toggle between a pair of sortId values; the active one is
     * drawn in colorBlack and the other two in colorHui.
     */
    @BindView(R.id.tv_bute_boat)
    TextView mTvButeBoat;
    @BindView(R.id.tv_bute_like)
    TextView mTvButeLike;
    @BindView(R.id.tv_bute_time)
    TextView mTvButeTime;
    @BindView(R.id.tv_anonymous)
    TextView mTvAnonymous;


    /**
     * Captain-side action bar whose three labels are set in onDetailsSuccess.
     */
    @BindView(R.id.include_submit)
    View mSubmit;
    /**
     * Label of the single bottom button. Every load restores it to mOneBottomText, and setting the
     * delete-task text turns mRlFankui's tap into a delete instead of feedback.
     */
    @BindView(R.id.tv_one_bottom)
    TextView mTvOneBottom;
    @BindView(R.id.iv_details1_collect_icon)
    ImageView mIvDetails1CollectIcon;

    /**
     * Single bottom button; its action depends on the current text of mTvOneBottom.
     */
    @BindView(R.id.rl_fankui)
    RelativeLayout mRlFankui;
    @BindView(R.id.rl_tv_one)
    RelativeLayout mRlTvOne;
    @BindView(R.id.rl_tv_two)
    RelativeLayout mRlTvTwo;
    @BindView(R.id.ly_head)
    LinearLayout mLlHead;

    /**
     * Bar holding the contribute button, shown only to non-captains when the review state is 1 and
     * the status is 0.
     */
    @BindView(R.id.include_contribute)
    View mContribute;
    @BindView(R.id.tv_contribute)
    TextView mTvContribute;

    private SharePopWindow mSharePopWindow;
    private TaskDetailsPopupWindow mTaskDetailsPopupWindow;
    /**
     * Window attributes read once in initData; the same object has its alpha set to 0.6 while the
     * details popup is open and back to 1.0 when it is dismissed.
     */
    private WindowManager.LayoutParams mParams;
    /**
     * Active and inactive text colours for the three sort buttons, resolved in initData.
     */
    private int colorBlack, colorHui;
    private boolean isOne = false;

    private TaskFilterPopWindow mTaskPopWindow;
    /**
     * Current manuscript filter sent to the fragment. sortId starts at 0, the value the time
     * button toggles, which matches initData drawing that button in colorBlack.
     */
    private int classifyId = 0, sortId = 0;
    /**
     * Null until the first successful load, and replaced on each reload; every click branch is
     * gated on it being non-null.
     */
    private TaskDetailsBean.DataBean mData;
    /**
     * Reset to 1 each time a sort button is tapped.
     */
    private int page = 1;
    /**
     * Created once on the first successful load and kept across reloads, so later loads only
     * refresh this activity's own views.
     */
    private ManuscriptListFragment fragment = null;
    /**
     * The layout's original bottom-button label, captured before any load so each load can restore
     * it after a previous state replaced it with the delete text.
     */
    private CharSequence mOneBottomText;

    @Override
    protected int getResLayout() {
        return R.layout.activity_task_details;
    }

    /**
     * The base setup runs first so the bound views exist; then listeners are wired, the original
     * label is saved, and the first details request is sent.
     */
    @Override
    protected void initView() {
        super.initView();
        // A launch without an "id" extra falls back to 0, which is sent to the presenter as the
        // string "0".
        int id = getIntent().getIntExtra("id", 0);
        mIvBack.setOnClickListener(v -> {
            finish();
        });
        initLintener();
        // Read before the request goes out, so the saved value is the layout's own text and not
        // one set by a load.
        mOneBottomText = mTvOneBottom.getText();
        mPresenter = new TaskDetailsPresenter(this);
        mPresenter.attachView(this);
        // The int id is turned into a string for the request; later reloads pass mData.getId()
        // instead.
        mPresenter.requestTaskDetails(id + "");
    }

    @Override
    protected void initData() {
        super.initData();
        // The attributes object is kept so the popup code can change its alpha and write it back
        // with setAttributes.
        mParams = getWindow().getAttributes();
        colorBlack = ContextCompat.getColor(mContext, R.color.color_333333);
        mTvButeTime.setTextColor(colorBlack);
        colorHui = ContextCompat.getColor(mContext, R.color.color_A1A1A1);
    }

    /**
     * Routes every tappable view except the back arrow through one OnSafeClickListener, which
     * dispatches on the view id.
     */
    private void initLintener() {
        mIvShare.setOnClickListener(mOnSafeClickListener);
        mRlZhengji.setOnClickListener(mOnSafeClickListener);
        mTvDetails5Title3.setOnClickListener(mOnSafeClickListener);
        mTvContribute.setOnClickListener(mOnSafeClickListener);
        mIvDetails3Comment.setOnClickListener(mOnSafeClickListener);
        mIvDetails3Collect.setOnClickListener(mOnSafeClickListener);
        mRvUp.setOnClickListener(mOnSafeClickListener);
        mTvButeBoat.setOnClickListener(mOnSafeClickListener);
        mTvButeLike.setOnClickListener(mOnSafeClickListener);
        mTvButeTime.setOnClickListener(mOnSafeClickListener);
        mIvDetails1CollectIcon.setOnClickListener(mOnSafeClickListener);
        mIvDetails1Collect.setOnClickListener(mOnSafeClickListener);
        mIvNameHead.setOnClickListener(mOnSafeClickListener);
        mTvDetails1NormalNum.setOnClickListener(mOnSafeClickListener);
        mTvDetails5Title1.setOnClickListener(mOnSafeClickListener);
        mTvDetails5Title2.setOnClickListener(mOnSafeClickListener);
        mRlFankui.setOnClickListener(mOnSafeClickListener);

    }

    @Override
    public void onShowLoading() {

    }

    /**
     * Confirmation from the presenter is handled by reloading the whole task by the current bean's
     * id.
     */
    @Override
    public void onSureSuccess(String msg) {
        mPresenter.requestTaskDetails(mData.getId());
    }

    @Override
    public void onHideLoading() {

    }


    /**
     * Anonymous tasks return without any action. Otherwise the publisher's phone serves as the
     * chat user id: it is compared with the logged-in Hyphenate user to block chatting with
     * yourself, and passed to ChatActivity along with the nickname.
     */
    private void relationIssuer() {
        if(mData.getHasAnonymous()==1){
            return;
        }
        if (mData.getPhone().equals(EMClient.getInstance().getCurrentUser())) {
            Toast.makeText(mContext, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT)
                    .show();
        } else {
            Intent intent = new Intent(TaskDetailsActivity.this, ChatActivity.class);
            intent.putExtra("userId", mData.getPhone());
            intent.putExtra("userName", mData.getNickname());
            startActivity(intent);
        }
    }

    /**
     * Builds a new layout manager and adapter on each call, replacing any previous list; the
     * captain flag is passed so the adapter can vary per viewer.
     */
    private void setMetLite(List<TaskDetailsBean.DataBean.ReplenishBean> list) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TaskDetailsAdapter taskListAdapter = new TaskDetailsAdapter(R.layout.item_task_details2, list, mData.getIsCaptain());
        mRecyclerView.setAdapter(taskListAdapter);
    }

    /**
     * The popup is built once and gets this activity as its dismiss listener, which undoes the
     * dimming set below.
     */
    private void showCreativeDetailsPopupWindow() {
        if (mTaskDetailsPopupWindow == null) {
            mTaskDetailsPopupWindow = new TaskDetailsPopupWindow(mContext);
            mTaskDetailsPopupWindow.setOnDismissListener(this);
        }
        // The bean is given to the popup each time it opens, so later reloads of mData reach it.
        if (mData != null) {
            // The current bean is handed over on every open rather than only at creation.
            mTaskDetailsPopupWindow.setDataBean(mData);
        }
        mTaskDetailsPopupWindow.showAtLocation(mRlZhengji, Gravity.BOTTOM, 0, 0);
        // Dims the content behind the popup to 60 percent; onDismiss restores full alpha and
        // clears the dim flag.
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mTaskDetailsPopupWindow.setTouchable(true);
        mTaskDetailsPopupWindow.update();
    }

    /**
     * Creates the popup once at 115 by 159 dp, and on every open refreshes its captain and status
     * flags and its item listener. Index 0 shares, index 1 opens the report screen, and index 2
     * sends feedback without dismissing the popup itself.
     */
    private void showShaerPopupWindow() {
        if (mSharePopWindow == null) {
            int width = DensityUtils.dp2px(mContext, 115);
            int height = DensityUtils.dp2px(mContext, 159);
            mSharePopWindow = new SharePopWindow(width, height, mContext);
        }
        int size = DensityUtils.dp2px(mContext, 75);
        mSharePopWindow.setTaskCaport(mData.getIsCaptain(), mData.getStatus());
        // The x offset is 75 dp converted to pixels and shifted left; the y offset of 67 is in raw
        // pixels.
        mSharePopWindow.showAsDropDown(mIvShare, -size, 67);
        mSharePopWindow.setLintener(index -> {
            switch (index) {
                case 0:
                    mPresenter.onShare(this, Integer.valueOf(mData.getId()));
                    mSharePopWindow.dismiss();
                    break;
                case 1:
                    Intent intent = new Intent(this, ReportActivity.class);
                    intent.putExtra("phone", mData.getPhone());
                    // The report screen receives the publisher's phone, the fixed sort value 2 and
                    // the task id.
                    intent.putExtra("sort", 2);
                    intent.putExtra("itemId", Integer.valueOf(mData.getId()));
                    startActivity(intent);
                    mSharePopWindow.dismiss();
                    break;
                case 2:
                    mPresenter.onFanKui(this, Integer.valueOf(mData.getId()));
                    break;
            }
        });
    }

    /**
     * The popup is built once with the model from mData at that moment; later reloads do not pass
     * it a new model. The dismiss callback, which flips the arrow back down, and the filter
     * listener are reset on every open.
     */
    private void showFocusPop() {
        if (mTaskPopWindow == null) {
            mTaskPopWindow = new TaskFilterPopWindow(mContext, mData.getModel());
        }
        mTaskPopWindow.setOnDismissListener(() -> mIvUp.setImageResource(R.drawable.arrow_down_black));
        mTaskPopWindow.setOnFocusFilterListener(TaskDetailsActivity.this);
        // Offsets of -50 dp and 22 dp, converted to pixels, place the popup left of and below the
        // arrow.
        int x = DensityUtils.dp2px(mContext, -50);
        int y = DensityUtils.dp2px(mContext, 22);
        mTaskPopWindow.showAsDropDown(mIvUp, x, y);
    }


    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Every tap is ignored until the first details load has stored mData.
            if (mData != null) {
                switch (v.getId()) {
                    // Toggles between 4 and 5, and any other current value becomes 4. For example,
                    // starting from 0, three taps give 4, then 5, then 4 again.
                    case R.id.tv_bute_boat:
                        page = 1;
                        mTvButeBoat.setTextColor(colorBlack);
                        mTvButeLike.setTextColor(colorHui);
                        mTvButeTime.setTextColor(colorHui);
                        if (sortId == 5) {
                            sortId = 4;
                        } else if (sortId == 4) {
                            sortId = 5;
                        } else {
                            sortId = 4;
                        }
                        // The new sort is sent together with the unchanged classification, so the
                        // fragment always receives both filters.
                        if (fragment != null) {
                            fragment.onFilterManuscipt(sortId, classifyId);
                        }
                        break;
                    // Toggles between 2 and 3, and any other value becomes 2; for example, from 4
                    // one tap gives 2 and the next gives 3.
                    case R.id.tv_bute_like:
                        page = 1;
                        mTvButeBoat.setTextColor(colorHui);
                        mTvButeLike.setTextColor(colorBlack);
                        mTvButeTime.setTextColor(colorHui);
                        if (sortId == 3) {
                            sortId = 2;
                        } else if (sortId == 2) {
                            sortId = 3;
                        } else {
                            sortId = 2;
                        }
                        if (fragment != null) {
                            fragment.onFilterManuscipt(sortId, classifyId);
                        }
                        break;
                    // Toggles between 0 and 1, and any other value becomes 0. Since sortId starts
                    // at 0, the first tap gives 1.
                    case R.id.tv_bute_time:
                        page = 1;
                        mTvButeBoat.setTextColor(colorHui);
                        mTvButeLike.setTextColor(colorHui);
                        mTvButeTime.setTextColor(colorBlack);
                        if (sortId == 1) {
                            sortId = 0;
                        } else if (sortId == 0) {
                            sortId = 1;
                        } else {
                            sortId = 0;
                        }
                        if (fragment != null) {
                            fragment.onFilterManuscipt(sortId, classifyId);
                        }
                        break;
                    case R.id.rl_up:
                        mIvUp.setImageResource(R.drawable.arrow_up_black);
                        showFocusPop();
                        break;
                    // The action follows whichever label onDetailsSuccess last set; text matching
                    // none of these branches does nothing. Integer.valueOf needs the id to be a
                    // decimal integer string.
                    case R.id.tv_details5_title3:
                        String title3 = mTvDetails5Title3.getText().toString();
                        if ("加价延期".equals(title3)) {
                            // The presenter receives price, numeric id, currency type, model and
                            // item number for the raise-and-extend flow.
                            mPresenter.onAddDelay(TaskDetailsActivity.this, mData.getPrice(),
                                    Integer.valueOf(mData.getId()), mData.getCurrencyType(), mData.getModel(),mData.getItemNumber());
                        } else if ("分享".equals(title3)) {
                            Intent intent = new Intent(TaskDetailsActivity.this, ShareActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("id", Integer.valueOf(mData.getId()));
                            startActivity(intent);
                        } else if ("托管赏金".equals(title3)) {
                            Intent intent = new Intent(TaskDetailsActivity.this, TrusteeshipMoneyRewardActivity.class);
                            intent.putExtra("id", Integer.valueOf(mData.getId()));
                            intent.putExtra("price", mData.getPrice());
                            intent.putExtra("type",1);
                            intent.putExtra("currencyType",mData.getCurrencyType());
                            startActivity(intent);
                        } else if ("修改后重新提交".equals(title3)) {
                            Intent intent = new Intent(TaskDetailsActivity.this, UpdateTaskFinalActivity.class);
                            intent.putExtra("taskId", Integer.valueOf(mData.getId()));
                            startActivity(intent);
                        }else if ("验收付款".equals(title3)) {
                            mPresenter.onAcceptancePayment(Integer.valueOf(mData.getId()));
                        }
                        break;
                    case R.id.tv_details5_title2:
                        // Only this label is trimmed before matching; the other two are compared
                        // as they are.
                        String title2 = mTvDetails5Title2.getText().toString().trim();
                        if ("反馈".equals(title2)) {
                            mPresenter.onFanKui(TaskDetailsActivity.this, Integer.valueOf(mData.getId()));
                        } else if ("取消任务".equals(title2)) {
                            mPresenter.onCalTask(Integer.valueOf(mData.getId()), mRlFankui);
                        } else if("邀请他人投稿".equals(title2) || "分享".equals(title2) ){
                            mPresenter.onShare(TaskDetailsActivity.this, Integer.valueOf(mData.getId()));
                        }
                        break;
                    case R.id.tv_details5_title1:
                        String title = mTvDetails5Title1.getText().toString();
                        if ("补充需求".equals(title)) {
                            Intent intent = new Intent(TaskDetailsActivity.this, SupplementaryDemandActivity.class);
                            intent.putExtra("taskId", Integer.valueOf(mData.getId()));
                            // Request code 0X10 (16) is matched in onActivityResult, which reloads
                            // the task when the result carries success equal to 1.
                            startActivityForResult(intent, 0X10);
                        } else if ("反馈".equals(title)) {
                            mPresenter.onFanKui(TaskDetailsActivity.this, Integer.valueOf(mData.getId()));
                        }else if ("修改".equals(title)) {
                            Intent intent = new Intent(TaskDetailsActivity.this, UpdateTaskFinalActivity.class);
                            intent.putExtra("taskId", Integer.valueOf(mData.getId()));
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_details1_normal_num: //添加到待办
                        // Sends a single toggle request; onDealSuccess relabels the button from
                        // the returned message.
                        mPresenter.addToDeal(Integer.valueOf(mData.getId()));
                        break;
                    case R.id.iv_name_head:
                        // The publisher's home page opens only when the task is not anonymous.
                        if(mData.getHasAnonymous()!=1){
                            Intent intent = new Intent(TaskDetailsActivity.this, MineHomePageActivity.class);
                            intent.putExtra("phone", mData.getPhone());
                            startActivity(intent);
                        }
                        break;
                    case R.id.iv_details1_collect: //联系发布者
                        relationIssuer();
                        break;
                    case R.id.iv_details3_comment: //联系发布者
                        relationIssuer();
                        break;
                    case R.id.iv_share://分享
                        showShaerPopupWindow();
                        break;
                    case R.id.rl_zhengji: //征集详情
                        showCreativeDetailsPopupWindow();
                        break;
                    // Unlike most other launches here, the id is passed exactly as getId() returns
                    // it, without Integer conversion, together with the model.
                    case R.id.tv_contribute: //点击投稿
                        Intent intent = new Intent(TaskDetailsActivity.this, PublishContributeActivity.class);
                        intent.putExtra("id", mData.getId());
                        intent.putExtra("model", mData.getModel());
                        startActivity(intent);
                        break;
                    case R.id.iv_details1_collect_icon://收藏
                    case R.id.iv_details3_collect: //收藏
                        // Both collect icons send the same request with type "2", and
                        // onTaskCollectSuccess updates the two icons together.
                        mPresenter.requestTaskCollect(mData.getId() + "", "2");
                        break;
                    case R.id.rl_fankui:
                        // The tap deletes the task only when the label holds the delete text set
                        // for status or review state 5; otherwise it sends feedback.
                        String textCancel = mTvOneBottom.getText().toString();
                        if(textCancel.equals("删除任务")){
                            mPresenter.onDelTask(Integer.valueOf(mData.getId()), mRlFankui);
                        }else{
                            mPresenter.onFanKui(TaskDetailsActivity.this, Integer.valueOf(mData.getId()));
                        }

                        break;
                }
            }
        }
    };

    @Override
    public void onDetailsSuccess(TaskDetailsBean.DataBean data) {
        // The fragment is built only on the first success, from that bean's hidden flag, model and
        // id, and placed into fl_content; later loads keep it.
        if (fragment == null) {
            fragment = ManuscriptListFragment.newInstance(data.getHasHide(), data.getModel(), Integer.valueOf(data.getId()));
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        }
        if (data != null) {
            TimeUtils timeUtils = new TimeUtils();
            mLlHead.setVisibility(View.VISIBLE);
            // A non-empty profile image forces hasAnonymous to 0 before the bean is stored, so the
            // anonymity checks for the avatar, chat and badge apply only to beans without a
            // profile image.
            if (!TextUtils.isEmpty(data.getProfile())) {
                GlideUtils.getInstance().loadCircleImg(data.getProfile(), mIvNameHead);
                data.setHasAnonymous(0);
            }
            // Stored before the button setup so that taps after this point act on the fresh bean.
            mData = data;
            if(!TextUtils.isEmpty(data.getTime())){
                mTvTime.setText("剩余" + data.getTime());
            }
            //按审核状态和任务状态显示底部按钮
            mContribute.setVisibility(View.GONE);
            // Every load first hides the contribute, admin and submit bars, shows the
            // single-button row and restores its label, so a reload after a state change does not
            // leave the previous state's buttons behind.
            mAdmin.setVisibility(View.GONE);
            mSubmit.setVisibility(View.GONE);
            mRlTvOne.setVisibility(View.VISIBLE);
            mTvOneBottom.setText(mOneBottomText);
            // Non-captain viewers: review state 0 shows the single button, review 1 with status 0
            // shows contribute, review 1 with status 1, 2 or 4 and review 2 or 3 show the admin
            // bar. Any other combination leaves only the reset row visible.
            if (data.getIsCaptain() == 0) {
                mRlFankui.setVisibility(View.GONE);
                switch (data.getExamine()) {
                    case 0:
                        mRlFankui.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        int status = data.getStatus();
                        switch (status) {
                            case 0:
                                mContribute.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                            case 2:
                            case 4:
                                mAdmin.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    case 2:
                    case 3:
                        mAdmin.setVisibility(View.VISIBLE);
                        break;

                }
            } else {
                // Captain viewers get per-state labels on the three-label bar. Cases that leave a
                // label unset keep the text an earlier load or the layout gave it.
                mRlFankui.setVisibility(View.GONE);
                switch (data.getExamine()) {
                    case 0:
                        mRlFankui.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        int status = data.getStatus();
                        switch (status) {
                            case 0:
                                mLlHead.setVisibility(View.VISIBLE);
                                mSubmit.setVisibility(View.VISIBLE);
                                // Model 0 gets the supplementary-requirement label on the first
                                // button, which leads to SupplementaryDemandActivity; any other
                                // model gets feedback.
                                if(data.getModel()==0){
                                    mTvDetails5Title1.setText("补充需求");
                                }else {
                                    mTvDetails5Title1.setText("反馈");
                                }

                                mTvDetails5Title2.setText("邀请他人投稿");
                                mTvDetails5Title3.setText("加价延期");
                                break;
                            case 1:
                                mSubmit.setVisibility(View.VISIBLE);
                                mTvDetails5Title1.setText("反馈");
                                mTvDetails5Title2.setText("分享");
                                mTvDetails5Title3.setText("加价延期");
                                break;
                            case 2:
                                // Status 2 hides the single-button row and then shows mRlFankui,
                                // which keeps the label restored at the start of this load.
                                mRlTvOne.setVisibility(View.GONE);
                                mRlFankui.setVisibility(View.VISIBLE);
                                break;

                            case 3:
                                mRlTvOne.setVisibility(View.GONE);
                                mSubmit.setVisibility(View.VISIBLE);
                                mTvDetails5Title2.setText("反馈");
                                mTvDetails5Title3.setText("验收付款");
                                break;
                            case 4:
                                mRlTvOne.setVisibility(View.GONE);
                                mSubmit.setVisibility(View.VISIBLE);
                                mTvDetails5Title2.setText("反馈");
                                mTvDetails5Title3.setText("分享");
                                break;
                            // Status 5 switches the single button to its delete label, which the
                            // mRlFankui click branch checks for.
                            case 5:
                                mRlFankui.setVisibility(View.VISIBLE);
                                mTvOneBottom.setText("删除任务");
                                break;
                        }
                        break;
                    case 2:
                        mRlTvOne.setVisibility(View.GONE);
                        mSubmit.setVisibility(View.VISIBLE);
                        mTvDetails5Title2.setText("反馈");
                        mTvDetails5Title3.setText("修改后重新提交");
                        break;
                    case 3:
                        mRlFankui.setVisibility(View.VISIBLE);
                        break;
                    // Review state 4 offers edit, cancel and escrow-the-reward actions on the
                    // three labels.
                    case 4:
                        mSubmit.setVisibility(View.VISIBLE);
                        mTvDetails5Title1.setText("修改");
                        mTvDetails5Title2.setText("取消任务");
                        mTvDetails5Title3.setText("托管赏金");
                        break;
                    case 5:
                        mSubmit.setVisibility(View.GONE);
                        mRlFankui.setVisibility(View.VISIBLE);
                        mTvOneBottom.setText("删除任务");
                        break;
                }
            }

            // Index 0 sets the status text and, unless the review state is 1, the time with a
            // prefix. Each later entry overwrites the end text, so the last entry's status stays.
            // Only index 1 with review state 1 and status other than 4 writes its time to
            // mTvTaskTime; for example, a two-entry list with review 1 and status 2 shows the
            // second entry's time.
            for (int i = 0; i < data.getRate().size(); i++) {
                TaskDetailsBean.DataBean.RateBean rateBean = data.getRate().get(i);
                switch (i) {
                    case 0:
                        //状态
                        mTvTaskStatus.setText(rateBean.getStatus());
                        //时间
                        String time = timeUtils.getDateToString(rateBean.getTime());
                        if (!TextUtils.isEmpty(time)) {
                            if (this.mData.getExamine() == 1) {
                            } else {
                                String timeStatus = "在";
                                mTvTaskTime.setText(timeStatus + time);
                            }
                        }
                        break;
                    default:
                        mIvTaskNext.setVisibility(View.VISIBLE);
                        mTvTaskNext.setVisibility(View.VISIBLE);
                        //状态
                        mTvTaskEnd.setText(rateBean.getStatus());
                        //时间
                        String endtime = timeUtils.getDateToString(rateBean.getTime());
                        if (i == 1 && mData.getStatus() != 4) {
                            if (this.mData.getExamine() == 1) {
                                mTvTaskTime.setText("至" + endtime);
                            }
                        }
                        break;
                }
            }

            //验证信息
            int hasAttestation = data.getHasAttestation();
            //是否是匿名信息
            if (data.getHasAnonymous() != 1) {
                //认证标识
                setAttestationPicturesAndTextColor(mTvName, mIvRenzhen, hasAttestation, (int) mData.getFaithMoney());
            }
            // The title prefix depends only on whether the model is 0.
            String title = "";
            if (data.getModel() == 0) {
                title = "征集";
            } else {
                title = "计件";
            }
            mTvTitle.setText(title + "任务");
            //name
            mTvName.setText(data.getNickname());
            //诚信保证金
            if (data.getFaithMoney() > 0) {
                mTvIntegrity.setText("诚信保证金：" + data.getFaithMoney() + "元");
            } else {
                // With no good-faith deposit, review state 4 shows the reward as still awaiting
                // escrow; every other state shows it as escrowed.
                if(data.getExamine()==4){
                    mTvIntegrity.setText("赏金待托管");
                }else{
                    mTvIntegrity.setText("赏金已托管");
                }

            }
            //标题
            mTvBiaoti.setText(data.getTitle());
            //类型
            mTvSortName.setText(data.getSortName());
            //服务项目名字
            mTvItemName.setText("-" + data.getItemName());
            //任务编号
            mTvTaskId.setText("任务编号：" + data.getRateDetails().getTaskId());
            //钱
            int moneyColor = ContextCompat.getColor(mContext, (data.getCurrencyType() == 0) ? R.color.color_F02222 : R.color.color_3E7AF2);
            // Currency type 1 uses ₮ and any other type uses ¥; the colour is red only for type 0.
            // For example, type 0, price 50 and model 1 give "¥50/件" in red.
            String miyouString = (data.getCurrencyType() == 1) ? "₮" : "¥";
            mTvMoney.setText(miyouString + data.getPrice() + (data.getModel() == 0 ? "" : "/件"));
            mTvMoney.setTextColor(moneyColor);
            //待办
            boolean hasAdd = data.getHasAdd() == 0;
            mTvDetails1NormalNum.setText(hasAdd ? "添加到待办" : "取消待办");
            mTvContent.setText(data.getContent());
            //获取图片
            String image = data.getImage();
            if (!TextUtils.isEmpty(image)) {
                // Strips two characters from each end, splits on commas, trims each piece and
                // drops the last character of every piece before the last and the first character
                // of every piece after the first. For example "ab1x,c2de" becomes "1x,c2", giving
                // the items "1" and "2". A non-empty value needs at least four characters, and
                // every piece other than a lone one must still have the characters it loses once
                // trimmed, or substring throws.
                image = image.substring(2, image.length() - 2);
                String[] split = image.split(",");
                List list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    s = s.trim();
                    if (i < split.length - 1) {
                        s = s.substring(0, s.length() - 1);
                    }
                    if (i > 0) {
                        String substring = s.substring(1);
                        list.add(substring);
                    } else {
                        list.add(s);
                    }
                }
                // Each load builds a new adapter, but the spacing decoration is added only when
                // none exists, so reloads do not stack extra spacing.
                mRyContent1.setLayoutManager(new GridLayoutManager(mContext, 3));
                TaskDeatilsChildAdapter taskDeatilsAdapter = new TaskDeatilsChildAdapter(R.layout.item_task_details_child, list);
                mRyContent1.setAdapter(taskDeatilsAdapter);
                if (mRyContent1.getItemDecorationCount() == 0) {
                    mRyContent1.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
                }
                // The preview screen receives the tapped position and the whole parsed list
                // wrapped in an ImageEvent.
                taskDeatilsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent(TaskDetailsActivity.this, ImagePreviewActivity.class);
                    intent.putExtra("position", position);
                    ImageEvent imageEvent = new ImageEvent(list);
                    intent.putExtra("list", imageEvent);
                    startActivity(intent);
                });
            }
            //收藏状态
            mIvDetails3Collect.setImageResource((data.getHasCollected()== 0) ? R.drawable.collect : R.drawable.star_big_yellow);
            //收藏状态
            mIvDetails1CollectIcon.setImageResource((data.getHasCollected()!= 0) ? R.drawable.star_big_yellow : R.drawable.collect);
            //补充需求
            if (data.getReplenish() != null) {
                setMetLite(data.getReplenish());
            }
            //是否隐藏
            if(data.getHasHide()==1){
                mTvAnonymous.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Badge and name colour come from the attestation type: 0 or 4 hide the badge and use dark
     * text, 1 shows a blue badge and text, 2 or 3 show orange. Other types leave the badge
     * untouched and the colour at 0. A deposit of zero or less then forces dark text while keeping
     * the badge.
     */
    private void setAttestationPicturesAndTextColor(final TextView textView, final ImageView
            attestation, int type, final int nonAttestation) {
        int colorAttestation = 0;
        switch (type) {
            case 0:
            case 4:
                colorAttestation = ContextCompat.getColor(mContext, R.color.color_333333);
                attestation.setVisibility(View.GONE);
                break;
            case 1:
                attestation.setVisibility(View.VISIBLE);
                //blue
                colorAttestation = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                attestation.setImageResource(R.drawable.flower_blue);
                break;
            case 3:
            case 2:
                attestation.setVisibility(View.VISIBLE);
                //orange
                colorAttestation = ContextCompat.getColor(mContext, R.color.color_F57847);
                attestation.setImageResource(R.drawable.ic_flower_orange);
                break;
        }
        // The caller passes the deposit cast to int, so a deposit of 0.5 becomes 0 here and the
        // name turns dark even with a blue or orange badge.
        colorAttestation = (nonAttestation <= 0) ? ContextCompat.getColor(mContext, R.color.color_333333) : colorAttestation;
        textView.setTextColor(colorAttestation);
    }

    @Override
    public void onVoteForTa(String msg) {

    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    /**
     * The returned message is compared exactly with the add-success text; any other message sets
     * both icons to the empty state.
     */
    @Override
    public void onTaskCollectSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        if ("添加收藏成功".equals(msg)) {
            mIvDetails3Collect.setImageResource(R.drawable.star_big_yellow);
            mIvDetails1CollectIcon.setImageResource(R.drawable.star_big_yellow);
        } else {
            mIvDetails3Collect.setImageResource(R.drawable.collect);
            mIvDetails1CollectIcon.setImageResource(R.drawable.collect);
        }
    }

    @Override
    public void onDealSuccess(String msg) {
        // Relabels from the message text alone: the add-success text switches the button to
        // cancel, and any other message switches it to add.
        if ("添加到待办成功".equals(msg)) {
            mTvDetails1NormalNum.setText("取消待办");
        } else {
            mTvDetails1NormalNum.setText("添加到待办");
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onDelSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // After a delete the task no longer exists, so the screen closes.
        finish();
    }

    @Override
    public void onCalSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // Reloads the task so the bottom bars reflect the cancelled state.
        mPresenter.requestTaskDetails(mData.getId());
    }

    @Override
    public void onScreen(int sort, String name) {
        // Only the classification changes; the current sortId is resent with it, so the active
        // sort survives a filter change.
        classifyId = sort;
        if (fragment != null) {
            fragment.onFilterManuscipt(sortId, classifyId);
        }
        mTvAll.setText(name);
    }

    @Override
    public void onDismiss() {
        mParams.alpha = 1.0f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0X10 is handled, and it reloads only when the result carries success equal
        // to 1; other results change nothing.
        if (data != null) {
            switch (requestCode) {
                case 0X10:
                    if (data != null) {
                        int success = data.getIntExtra("success", 0);
                        if (success == 1) {
                            mPresenter.requestTaskDetails(mData.getId());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any popup that is still showing so none stays attached to this activity's
        // window after it is destroyed.
        super.onDestroy();
        if (mSharePopWindow != null) {
            mSharePopWindow.dismiss();
            mSharePopWindow = null;
        }
        if (mTaskDetailsPopupWindow != null) {
            mTaskDetailsPopupWindow.dismiss();
            mTaskDetailsPopupWindow = null;
        }
        if (mTaskPopWindow != null) {
            mTaskPopWindow.dismiss();
        }
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public float getSizeInDp() {
        // Screen-size adaptation scales layouts against a 375 dp design width, because
        // isBaseOnWidth returns true.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
