/*
 * Validates the add-price form, then routes by currency. For tickets it calls back into the view;
 * onAddDelay later sends the request and reports through onAddDelaySuccess or onFailure. For RMB
 * it hands a sticky event and the computed amount to PaymentActivity. mView is read on every step,
 * so both submit and onAddDelay need an attached view.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IAddDelayContract;
import com.sw.selfpropelledboat.event.AddDelayEvent;
import com.sw.selfpropelledboat.model.AddDelayModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.PaymentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务加价 / 加价延期。
 * submit 检查输入：船票（货币类型 1）先把合计交给 view 支付（onTickPayment，密码验证通过后 view 调用 onAddDelay），
 * 人民币以粘性 AddDelayEvent 交给支付页（PaymentActivity 加价延期类型），在那里选余额或第三方支付。
 */
public class AddDelayPresenter extends BasePresenter<IAddDelayContract.IAddDelayView>
        implements IAddDelayContract.IAddDelayPresenter {

    /**
     * 货币类型：船票
     */
    private static final int CURRENCY_TICKET = 1;
    /**
     * 模式 1：按稿件条数计价
     */
    private static final int MODEL_PER_ITEM = 1;
    /**
     * getStaet 为 1 时是加价延期，需要选择天数
     */
    private static final int STATE_DELAY = 1;

    /**
     * PaymentActivity 的订单类型：加价延期
     */
    private static final int PAYMENT_ADD_DELAY = 2;

    private AddDelayModel mModel;
    private Context mContext;

    public AddDelayPresenter(Context context) {
        mModel = new AddDelayModel();
        mContext = context;
    }

    @Override
    public void submit() {
        // Checks run in a fixed order and stop at the first failure: empty price, non-positive
        // price, then missing days in delay mode.
        String price = mView.getPrice();
        if (TextUtils.isEmpty(price)) {
            mView.onEmpty("请输入加价金额");
            return;
        }
        double money;
        try {
            money = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            // Text that is not a number becomes 0, so it gets the same "must be greater than 0"
            // message as a zero price.
            money = 0;
        }
        if (money <= 0) {
            mView.onEmpty("加价金额必须大于0");
            return;
        }
        if (mView.getStaet() == STATE_DELAY && mView.getDay() <= 0) {
            mView.onEmpty("请选择延期天数");
            return;
        }
        // In per-item mode the price is per contribution: price 5 with 3 items gives a total of
        // 15.
        double total = mView.getModel() == MODEL_PER_ITEM ? money * mView.getItemNumber() : money;
        if (mView.getCurrencyType() == CURRENCY_TICKET) {
            mView.onTickPayment(total);
            return;
        }
        // Plain add-price mode always sends 0 days, whatever the day picker holds.
        int days = mView.getStaet() == STATE_DELAY ? mView.getDay() : 0;
        // Posted sticky before starting the activity, so the payment screen can pick it up once it
        // registers. The price sent is the per-unit text, not the total.
        EventBus.getDefault().postSticky(new AddDelayEvent(mView.getTaskId(), days, price, mView.getStaet()));
        // BigDecimal avoids binary rounding: 0.1 times 3 as doubles prints 0.30000000000000004,
        // but via BigDecimal it prints 0.3.
        String amount = BigDecimal.valueOf(money)
                .multiply(BigDecimal.valueOf(mView.getModel() == MODEL_PER_ITEM ? mView.getItemNumber() : 1))
                .toPlainString();
        PaymentActivity.start(mContext, PAYMENT_ADD_DELAY, amount, null);
    }

    /**
     * 船票支付密码验证通过后提交加价（加价延期时带上天数）
     */
    public void onAddDelay() {
        // Reads price and days from the view again at call time, so edits made after submit are
        // what gets sent.
        int days = mView.getStaet() == STATE_DELAY ? mView.getDay() : 0;
        mModel.increasePrice(mView.getTaskId(), days, mView.getPrice())
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Only a body status of 200 counts as success; any other status shows the
                    // server's message.
                    if (bean.getStatus() == 200) {
                        mView.onAddDelaySuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }
}
