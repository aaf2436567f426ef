/*
 * Validates the reward part of a task form, then does one of three things: sends the task, asks
 * the view to collect a payment first, or opens a preview screen. submit and preview read the same
 * view fields and run the same checks in the same order: money, deadline, then piece count. Each
 * stops at the first failure with a view callback. submit passes the checked values to
 * setCreateTask, which builds form and multipart bodies from them and from the PublisTaskBean
 * carried over from the previous step.
 */
package com.sw.selfpropelledboat.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PublisTaskBean;
import com.sw.selfpropelledboat.contract.IPublishTaskSubmitContract;
import com.sw.selfpropelledboat.model.PublisTaskSubmitModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.ProverTaskActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishTaskSubmitPresenter extends BasePresenter<IPublishTaskSubmitContract.IPublishTaskSubmitView>
        implements IPublishTaskSubmitContract.IPublishTaskSubmitPresenter {
    private PublisTaskSubmitModel mModel;
    private Context mContext;

    public PublishTaskSubmitPresenter(Context context) {
        mModel = new PublisTaskSubmitModel();
        mContext = context;
    }

    /**
     * 提交任务
     */
    @Override
    public void submit() {
        // Non-numeric money becomes 0, so it fails the same check as zero or negative input.
        // Currency type 1 reports through onRewardError, and any other type through
        // onMoneyRewardError.
        String taskMoney = mView.getTaskMoney();
        int currencyType = mView.getCurrencyType();
        if (TextUtils.isEmpty(taskMoney)) {
            mView.onMoneyRewardEmpty();
            return;
        }
        int money;
        try {
            money = Integer.parseInt(taskMoney);
        } catch (NumberFormatException e) {
            money = 0;
        }

        if (currencyType == 1) {
            if (money <= 0) {
                mView.onRewardError();
                return;
            }
        } else {
            if (money <= 0) {
                mView.onMoneyRewardError();
                return;
            }
        }
        int deadline = mView.getDeadline();
        if (deadline <= 0) {
            mView.onDeadlineEmpty();
            return;
        }
        int gethasAnonymous = mView.gethasAnonymous();
        int gethasHide = mView.gethasHide();

        PublisTaskBean bean = mView.getTaskBean();
        // Defaults to 1, so the payment sum and the request count one piece. Only model 1 asks for
        // an explicit piece count, which must be positive.
        int number = 1;
        if (bean.getModel() == 1) {
            String itemNumber = mView.getItemNumber();
            if (TextUtils.isEmpty(itemNumber)) {
                ToastUtils.getInstance(mContext).showToast("请输入稿件数");
                return;
            }
            number = Integer.valueOf(itemNumber);
            if (number <= 0) {
                mView.onPieceCountError();
                return;
            }
        }

        // For currency type 1 without IsYanZheng, nothing is sent. The total is (50 if anonymous,
        // plus 500 if hidden, plus money) times pieces. For example, money 100, anonymous, not
        // hidden and 3 pieces gives (50 + 100) × 3 = 450.0, which is passed to onTickPayment.
        if (currencyType == 1 && !mView.IsYanZheng()) {
            double mm = 0;
            if (gethasAnonymous == 1) {
                mm = mm + 50.00;
            }
            if (gethasHide == 1) {
                mm = mm + 500.00;
            }
            mm = mm + Integer.parseInt(taskMoney);
            mm = mm * number;
            mView.onTickPayment(mm);
            return;
        }
        setCreateTask(number, taskMoney, currencyType, deadline, gethasAnonymous, gethasHide, bean);
    }

    @SuppressLint("CheckResult")
    private void setCreateTask(int number, String taskMoney, int currencyType, int deadline, int gethasAnonymous, int gethasHide, PublisTaskBean bean) {
        // The stored phone defaults to an empty string. Each text field is sent as its own
        // form-encoded RequestBody.
        String mobile = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
        RequestBody phone = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), mobile);
        RequestBody adress = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bean.getLocation());
        RequestBody titles = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bean.getTitle());
        RequestBody contents = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bean.getContent());


        // Each file becomes a part named "file" with an escaped filename. The built body is used
        // only to take its parts list, which stays null when there are no files.
        File[] files = bean.getFile();
        List<MultipartBody.Part> list = null;
        // taskMoney has already passed Integer.parseInt in submit with a positive result, so this
        // conversion always gets a numeric string.
        Integer money = Integer.valueOf(taskMoney);
        if (files != null && files.length > 0) {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (File file : files) {
                builder.addFormDataPart("file", encodeHeadInfo(file.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();
            }
            MultipartBody requestBody = builder.build();
            list = requestBody.parts();
        }

        mModel.requestTask(phone, titles, contents, list, bean.getModel(), money, currencyType, deadline, gethasHide, gethasAnonymous, number, bean.getSkillId(), bean.getIsLocal(), adress)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    // On status 200 the data is cast to Double for onSuccess. Other statuses pass
                    // the server message to onFailure. Transport errors call onServerError and
                    // then onFailure with an empty message.
                    if (result.getStatus() == 200) {
                        // Type 0 (a new task): 完成 on the success page goes to the main screen.
                        mView.onSuccess(result.getMsg(), (Double) result.getData(), 0);
                    } else {
                        mView.onFailure(result.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                    mView.onFailure("");
                });
    }

    /**
     * 预览
     */
    @Override
    public void preview() {
        // Runs the same checks as submit, except that currency type 1 needs at least 10. So an
        // amount of 5 passes submit but fails here with onRewardError.
        String taskMoney = mView.getTaskMoney();
        int currencyType = mView.getCurrencyType();
        if (TextUtils.isEmpty(taskMoney)) {
            mView.onMoneyRewardEmpty();
            return;
        }
        int money;
        try {
            money = Integer.parseInt(taskMoney);
        } catch (NumberFormatException e) {
            money = 0;
        }

        if (currencyType == 1) {
            if (money < 10) {
                mView.onRewardError();
                return;
            }
        } else {
            if (money <= 0) {
                mView.onMoneyRewardError();
                return;
            }
        }
        int deadline = mView.getDeadline();
        if (deadline <= 0) {
            mView.onDeadlineEmpty();
            return;
        }
        int gethasAnonymous = mView.gethasAnonymous();
        int gethasHide = mView.gethasHide();

        PublisTaskBean bean = mView.getTaskBean();
        // Starts at 0 here, so a preview bean outside model 1 carries itemNumber 0, where submit
        // would count 1.
        int number = 0;
        if (bean.getModel() == 1) {
            String itemNumber = mView.getItemNumber();
            if (TextUtils.isEmpty(itemNumber)) {
                ToastUtils.getInstance(mContext).showToast("请输入稿件数");
                return;
            }
            number = Integer.valueOf(itemNumber);
            if (number <= 0) {
                mView.onPieceCountError();
                return;
            }
        }

        // The checked reward settings are written into the bean, which then travels as the "bean"
        // extra to ProverTaskActivity.
        bean.setCurrencyType(currencyType);
        bean.setHasAnonymous(gethasAnonymous);
        bean.setHasHide(gethasHide);
        bean.setItemNumber(number);
        bean.setMoney(Integer.valueOf(taskMoney));

        Intent intent = new Intent(mContext, ProverTaskActivity.class);
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }


    private static String encodeHeadInfo(final String headInfo) {
        StringBuffer buffer = new StringBuffer();
        int size = headInfo.length();
        for (int i = 0; i < size; i++) {
            char c = headInfo.charAt(i);
            if (c > 31 && c < 127) {
                buffer.append(c);
            } else {
                buffer.append(String.format("\\u%04x", (int) c));
            }
        }
        return buffer.toString();
    }

}
