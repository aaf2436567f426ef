/*
 * Shows a popup that lists a task's progress steps with their times and highlights the current
 * step. A constructor inflates the layout and binds the title and list views. setDataBean then
 * sets the title from the task model, picks which steps to build from the examine and status
 * codes, and has isType fill the shared step list before a new adapter shows it. setDataBean needs
 * bound views, and only the View constructor and the single-Context constructor bind them, by
 * calling initView.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.TaskDetailsAdapter;
import com.sw.selfpropelledboat.bean.DetailsProgressBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailsPopupWindow extends PopupWindow {
    @BindView(R.id.ry_task_content)
    RecyclerView mRyContent;
    @BindView(R.id.tv_title)
    TextView mTitle;
    private TaskDetailsBean.DataBean mData;
    private Context mContext;

    //任务进度列表
    private List<DetailsProgressBean> list = new ArrayList<>();

    /**
     * initView afterwards inflates its own layout and sets a fixed size, so the passed view, width
     * and height are replaced. mContext must be set first because initView uses it.
     */
    public TaskDetailsPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        this.mContext = contentView.getContext();
        initView();
    }

    /**
     * Leaves mContext unset and binds no views; the single-Context constructor sets both after
     * chaining here.
     */
    public TaskDetailsPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskDetailsPopupWindow(Context mContext) {
        this(mContext, null);
        this.mContext = mContext;

        initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // A non-null background together with outside-touchable lets a tap outside the window
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.MyHomeStyle);
        // Fixed height of 201 + 333 = 534 dp, converted to pixels for the current screen density.
        setHeight(DensityUtils.dp2px(mContext, 201 + 333));
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);

        // 获取视图和设置弹出窗口
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_item_task_details, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setDataBean(TaskDetailsBean.DataBean data) {
        mData = data;
        // Clearing first keeps repeated calls from appending a second copy of the steps.
        list.clear();
        if (mData.getModel() == 0) {
            if (mData.getHasHide() == 1) {
                mTitle.setText(mContext.getString(R.string.collect_contribute_details_hide));
            } else {
                mTitle.setText(mContext.getString(R.string.collect_contribute_details));
            }
        } else {

            // Other models get a sentence built from the counts. For example, 5 items, 2 passed
            // and price 10 with currency type 1 reads as needing 5 drafts, 2 passed so far, and 10
            // tickets per passed draft; any other currency type says yuan of bounty instead.
            String shared = "船长将会在所有稿件中选择通过或淘汰； 共需要" + mData.getItemNumber() + "个稿件，目前通过" + mData.getPassNumber()
                    + "个； 每个通过稿件获得" + mData.getPrice() + (mData.getCurrencyType() == 1 ? "张船票" : "元赏金") + "。";
            mTitle.setText(shared);
        }

        TaskDetailsBean.DataBean.RateDetailsBean rate = mData.getRateDetails();

        // examine picks the steps and the current one. 0 shows only the submit step, 2 and 3 show
        // steps 0 to 2 with step 2 retitled, 4 and 5 show the full range, and 1 defers to status.
        // Status 3 or 4 and examine 5 pass a code no step has, so nothing is marked; examine
        // values outside 0 to 5 leave the list empty.
        switch (mData.getExamine()) {
            case 0:
                isType(new int[]{0}, rate, "任务提交", 0);
                break;
            case 1:
                switch (mData.getStatus()) {
                    case 0:
                        isType(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, rate, "报名交稿", 3);
                        break;
                    case 1:
                        isType(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, rate, "船长选稿", 4);
                        break;
                    case 2:
                        isType(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, rate, "中标公示", 5);
                        break;
                    case 3:
                    case 4:
                        isType(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, rate, "", 8);
                        break;
                }
                break;

            case 2:
                isType(new int[]{0, 1, 2}, rate, "审核不通过", 2);
                break;
            case 3:
                isType(new int[]{0, 1, 2}, rate, "冻结中", 2);
                break;
            case 4:
                isType(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, rate, "任务提交", 0);
                break;

            case 5:
                isType(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, rate, "任务提交", 15);
                break;
        }

        TaskDetailsAdapter adapter = new TaskDetailsAdapter(mContext, list);
        mRyContent.setLayoutManager(new LinearLayoutManager(mContext));
        mRyContent.setAdapter(adapter);
    }

    /**
     * Appends one entry per known code in type, in order. Code 7 and unknown codes add nothing,
     * and code 5 is added only for model 0. Range steps show an empty time when both ends are 0.
     */
    private void isType(int[] type, TaskDetailsBean.DataBean.RateDetailsBean rate, String newTitle, int status) {
        TimeUtils timeUtils = new TimeUtils();
        for (int i = 0; i < type.length; i++) {
            if (type[i] == 0) {
                list.add(new DetailsProgressBean("任务提交", timeUtils.getDateToString(rate.getCommitTime())));
            }

            if (type[i] == 1) {
                list.add(new DetailsProgressBean("托管赏金", timeUtils.getDateToString(rate.getDepositTime())));
            }

            if (type[i] == 2) {
                list.add(new DetailsProgressBean("通过审核", timeUtils.getDateToString(rate.getExamineTime())));
            }

            if (type[i] == 3) {
                String time = timeUtils.getDateToString(rate.getExamineTime()) + "～" + timeUtils.getDateToString(rate.getSubmissionTime());
                if (rate.getSubmissionTime() == 0 && rate.getExamineTime() == 0) {
                    time = "";
                }
                list.add(new DetailsProgressBean("报名交稿", time));
            }

            if (type[i] == 4) {
                String time = timeUtils.getDateToString(rate.getSubmissionTime()) + "～" + timeUtils.getDateToString(rate.getSelectionTime());
                if (rate.getSubmissionTime() == 0 && rate.getSelectionTime() == 0) {
                    time = "";
                }
                list.add(new DetailsProgressBean("船长选稿", time));
            }
            if (type[i] == 5 && mData.getModel() == 0) {
                String time = timeUtils.getDateToString(rate.getSelectionTime()) + "～" + timeUtils.getDateToString(rate.getPublicTime());
                if (rate.getSelectionTime() == 0 && rate.getPublicTime() == 0) {
                    time = "";
                }
                list.add(new DetailsProgressBean("中标公示", time));
            }
            // Model 1 dates the acceptance step from the selection time, other models from the
            // acceptance time.
            if (type[i] == 6) {
                if (mData.getModel() == 1) {
                    list.add(new DetailsProgressBean("验收付款", timeUtils.getDateToString(rate.getSelectionTime())));
                } else {
                    list.add(new DetailsProgressBean("验收付款", timeUtils.getDateToString(rate.getAcceptanceTime())));
                }
            }

            // The current step is found by loop index i, which matches its list position only if
            // every earlier code added an entry. For model 1, code 5 adds nothing, so at i = 5 the
            // list holds 5 entries and the size check skips marking. Both branches apply the same
            // marking.
            if (mData.getIsCaptain() != 1) {
                if (type[i] == status && i < list.size()) {
                    DetailsProgressBean detailsProgressBean = list.get(i);
                    detailsProgressBean.setTitle(newTitle);
                    detailsProgressBean.setNow(true);
                    list.set(i, detailsProgressBean);
                }
            } else {
                if (type[i] == status && i < list.size()) {
                    DetailsProgressBean detailsProgressBean = list.get(i);
                    detailsProgressBean.setTitle(newTitle);
                    detailsProgressBean.setNow(true);
                    list.set(i, detailsProgressBean);
                }
            }
        }
    }
}
