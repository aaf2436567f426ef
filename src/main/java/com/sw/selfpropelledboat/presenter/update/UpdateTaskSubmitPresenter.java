/*
 * Validates the task-edit form that the view supplies, then asks the view to take a payment, sends
 * the update to the server, or opens a preview screen. submit() and preview() run the same reward,
 * deadline and piece-count checks in the same order. Each check stops at the first failure with
 * one view callback. submit() hands the checked values to setCreateTask, which wraps them as
 * request bodies and multipart file parts, calls the model and routes the reply back to the view.
 * encodeHeadInfo escapes each uploaded file name placed in a part header.
 */
package com.sw.selfpropelledboat.presenter.update;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PublisTaskBean;
import com.sw.selfpropelledboat.contract.IUpdateTaskSubmitContract;
import com.sw.selfpropelledboat.model.UpdateTaskSubmitModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.ProverTaskActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * mView is inherited from BasePresenter, and every public method here reads it without a null
 * check, so the view must be attached before submit() or preview() runs.
 */
public class UpdateTaskSubmitPresenter extends BasePresenter<IUpdateTaskSubmitContract.IUpdateTaskSubmitView> implements IUpdateTaskSubmitContract.IUpdateTaskSubmitPresenter {
    private UpdateTaskSubmitModel mModel = new UpdateTaskSubmitModel();
    /**
     * Used to read stored preferences, show toasts and start the preview activity.
     */
    private Context mContext;

    public UpdateTaskSubmitPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void submit() {
        // All three inputs are read up front; id is never validated and only travels on to the
        // server call.
        String money = mView.getTaskMoney();
        int currencyType = mView.getCurrencyType();
        int id = mView.getId();
        if (TextUtils.isEmpty(money)) {
            mView.onMoneyRewardEmpty();
            return;
        }
        double moneyNum;
        try {
            // Example: "12.5" parses to 12.5 and passes both reward checks below, while "9" passes
            // only when the currency type is not 1.
            moneyNum = Double.valueOf(money);
        } catch (NumberFormatException e) {
            moneyNum = 0;
        }
        // Currency type 1 needs a reward of at least 10, and any other type only needs it above 0.
        // Money text that does not parse as a number, such as ".", counts as 0.
        if (currencyType == 1) {
            if (moneyNum < 10) {
                mView.onRewardError();
                return;
            }
        } else {
            if (moneyNum <= 0) {
                mView.onMoneyRewardError();
                return;
            }
        }
        int deadline = mView.getDeadline();
        // A zero or negative deadline is treated as not chosen.
        if (deadline <= 0) {
            mView.onDeadlineEmpty();
            return;
        }
        int hasAnonymous = mView.gethasAnonymous();
        int hasHide = mView.gethasHide();
        PublisTaskBean bean = mView.getTaskBean();
        // Starts at 1, so a task whose model is not 1 counts as one piece in the payment total and
        // in the request; preview() starts this at 0 instead.
        int itemNumber = 1;
        if (bean.getModel() == 1) {
            String number = mView.getItemNumber();
            if (TextUtils.isEmpty(number)) {
                ToastUtils.getInstance(mContext).showToast("请输入稿件数");
                return;
            }
            // Only model 1 asks for a piece count; the text must be a whole number, and zero or
            // negative counts are rejected.
            itemNumber = Integer.valueOf(number);
            if (itemNumber <= 0) {
                mView.onPieceCountError();
                return;
            }
        }
        if (currencyType == 1) {
            // For currency type 1, when IsYanZheng() is false no request is sent; the amount to
            // pay is computed and handed to onTickPayment instead.
            if (!mView.IsYanZheng()) {
                double spend = 0;
                if (hasAnonymous == 1) {
                    spend = spend + 50;
                }
                if (hasHide == 1) {
                    spend = spend + 500;
                }
                spend = spend + Double.valueOf(money);
                // Total is (50 if anonymous + 500 if hidden + reward) times pieces; e.g. reward
                // "20", anonymous 1, hidden 0 and 3 pieces gives (50 + 20) * 3 = 210.
                spend = spend * itemNumber;
                mView.onTickPayment(spend);
                return;
            }
        }
        List<String> lowThumbLists = bean.getImage();
        // The image list is serialized to a JSON array string and sent as a single text body.
        String lowThumbs = new Gson().toJson(lowThumbLists);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), lowThumbs);
        setCreateTask(itemNumber, money, currencyType, deadline, hasAnonymous, hasHide, bean, id, requestBody);
    }

    /**
     * Builds one text body per string field, turns the bean's files into multipart parts, and
     * passes everything with the numeric fields to the model's update call.
     */
    private void setCreateTask(int itemNumber, String money, int currencyType, int deadline, int hasAnonymous, int hasHide, PublisTaskBean bean, int id, RequestBody requestBody) {
        // The current user's phone comes from stored preferences and is empty when none is saved.
        String phoneNumber = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
        RequestBody phone = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), phoneNumber);
        RequestBody location = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bean.getLocation());
        RequestBody title = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bean.getTitle());
        RequestBody content = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bean.getContent());
        // Stays null when the bean has no files, so the model then receives null parts.
        List<MultipartBody.Part> parts = null;
        File[] files = bean.getFile();
        Double moneyValue = Double.valueOf(money);
        if ((files != null) && (files.length > 0)) {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);     //表单类型
            // Each file becomes a part named "file" with content type multipart/form-data, and its
            // header filename is escaped by encodeHeadInfo.
            for (File file : files) {
                //表单类型
                builder.addFormDataPart("file",
                        encodeHeadInfo(file.getName()),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                        .build();
            }
            // Only the parts list is taken from the built body and passed on; the body itself is
            // not sent.
            parts = builder.build().parts();
        }
        // Money goes as the parsed Double, the subscription runs through RxScheduler.obsIoMain(),
        // and it is scoped by the view's AutoDispose binding.
        mModel.updateTask(phone, title, content, parts, bean.getModel(),
                moneyValue, currencyType, deadline, hasHide,
                hasAnonymous, itemNumber, bean.getSkillId(), bean.getIsLocal(), location, id, requestBody)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(
                        (BaseBean obj) -> {
                            // Status 200 is success, and the data field is cast to Double, so the
                            // server must return a number there. Any other status shows the server
                            // message through onFailure, and transport errors go to onServerError.
                            if (obj.getStatus() == 200) {
                                mView.onSuccess(obj.getMsg(), (Double) obj.getData(), bean.getCurrencyType());
                            } else {
                                mView.onFailure(obj.getMsg());
                            }
                        },
                        throwable -> mView.onServerError(throwable)
                );
    }

    /**
     * Repeats submit()'s validation but skips the id and the IsYanZheng payment branch. It then
     * copies the checked values onto the bean and opens ProverTaskActivity with it.
     */
    @Override
    public void preview() {
        String money = mView.getTaskMoney();
        int currencyType = mView.getCurrencyType();
        if (TextUtils.isEmpty(money)) {
            mView.onMoneyRewardEmpty();
            return;
        }
        double moneyNum;
        try {
            moneyNum = Double.valueOf(money);
        } catch (NumberFormatException e) {
            moneyNum = 0;
        }
        if (currencyType == 1) {
            if (moneyNum < 10) {
                mView.onRewardError();
                return;
            }
        } else {
            if (moneyNum <= 0) {
                mView.onMoneyRewardError();
                return;
            }
        }
        int deadline = mView.getDeadline();
        if (deadline <= 0) {
            mView.onDeadlineEmpty();
            return;
        }
        int hasAnonymous = mView.gethasAnonymous();
        int hasHide = mView.gethasHide();
        PublisTaskBean bean = mView.getTaskBean();
        // Defaults to 0 here, unlike submit(), so a bean whose model is not 1 carries 0 pieces.
        int itemNumber = 0;
        if (bean.getModel() == 1) {
            String number = mView.getItemNumber();
            if (TextUtils.isEmpty(number)) {
                ToastUtils.getInstance(mContext).showToast("请输入稿件数");
                return;
            }
            itemNumber = Integer.valueOf(number);
            if (itemNumber <= 0) {
                mView.onPieceCountError();
                return;
            }
        }
        // The bean is changed in place before it is put into the intent; putExtra accepts it only
        // as a Parcelable or Serializable.
        bean.setCurrencyType(currencyType);
        bean.setHasAnonymous(hasAnonymous);
        bean.setHasHide(hasHide);
        bean.setItemNumber(itemNumber);
        bean.setMoney(Double.valueOf(money));
        Intent intent = new Intent(mContext, ProverTaskActivity.class);
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }

    //非可打印ASCII字符转为\\uXXXX，避免请求头中出现非法字符
    private static String encodeHeadInfo(String headInfo) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0, length = headInfo.length(); i < length; i++) {
            char c = headInfo.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                buffer.append(String.format("\\u%04x", (int) c));
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

}
