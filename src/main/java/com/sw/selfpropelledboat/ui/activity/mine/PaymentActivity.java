/*
 * Runs a checkout screen for three kinds of order, chosen by the type extra (0 to 2), paid by
 * balance, Alipay or WeChat. Tapping pay takes one of two paths. With balance, the presenter calls
 * back onGoPayment to open the password window, and a verified password reaches onPaymentSuccess,
 * which places the order for the current type. With the other methods, the presenter is asked for
 * payment, and an Alipay key comes back to onZhiFuBaoSuccess; it is paid on a worker thread and
 * the result returns through mHandler. A completed payment opens the matching success screen and
 * finishes. The add-delay type depends on the sticky AddDelayEvent received when initView
 * registers with EventBus.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.contract.IPaymentContract;
import com.sw.selfpropelledboat.event.AddDelayEvent;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.PaymentPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.AddDelaySuccessActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.PuchasePaySuccessActivity;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.PayResult;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own password-window listener and popup dismiss listener, and as the view the
 * presenter reports back to.
 */
public class PaymentActivity extends BaseActivity<PaymentPresenter> implements
		PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener,
		IPaymentContract.IPaymentView {
	@BindView(R.id.tool_bar)
	Toolbar mToolBar;
	@BindView(R.id.tv_money_reward)
	TextView mTvMoneyReward;
	@BindView(R.id.btn_pay)
	Button mBtnPay;
	@BindView(R.id.iv_balance_payment)
	ImageView mIvBalancePayment;
	@BindView(R.id.iv_ali_pay)
	ImageView mIvAliPay;
	@BindView(R.id.iv_wechat_payment)
	ImageView mIvWechatPayment;
	@BindView(R.id.view_xia)
	View Xia;
	@BindView(R.id.rl_balance_payment)
	RelativeLayout mRlBalancePayment;
	@BindView(R.id.rl_ali_pay_payment)
	RelativeLayout mRlAliPayPayment;
	@BindView(R.id.rl_wechat_payment)
	RelativeLayout mRlWechatPayment;

	/**
	 * After initView exactly one of these flags is true; they mirror payType and drive the
	 * selected state of the three icons.
	 */
	private boolean mIsBalancePayment;//余额支付
	private boolean mIsAlipay;//支付宝
	private boolean mIsWechatPayment;//微信

	private PayPasswordWindow mPayPasswordWindow;
	private WindowManager.LayoutParams mParams;

	private static final int SDK_PAY_FLAG = 1;
	private static final int TYPE_TIKE=0,TYPE_SERVICE=1,TYPE_ADDDELAY=2;//提现，购买套餐，加价延期
	/**
	 * Kept as the intent string: it is shown and passed on as is, and parsed with Double.valueOf
	 * only for non-balance payments, e.g. "99.50" becomes 99.5.
	 */
	private String price;
	private int type;
	/**
	 * Set only for type 1; the string is parsed as a double and truncated, so "12.0" and "12.9"
	 * both give 12.
	 */
	private int id;
	private int payType=0;//支付方式 0. 余额 1.支付宝 2.微信
	private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
		@Override
		public void onSafeClick(View v) {
			switch (v.getId()) {
				case R.id.rl_balance_payment://余额支付
					payType=0;
					mIsBalancePayment = true;
					mIsAlipay = false;
					mIsWechatPayment = false;
					paymentChange();
					break;
				case R.id.rl_ali_pay_payment://支付宝支付
					payType=1;
					mIsBalancePayment = false;
					mIsAlipay = true;
					mIsWechatPayment = false;
					paymentChange();
					break;
				case R.id.rl_wechat_payment://微信支付
					payType=2;
					mIsBalancePayment = false;
					mIsAlipay = false;
					mIsWechatPayment = true;
					paymentChange();
					break;
				case R.id.btn_pay://购买
					// Balance needs the pay password first: setPassWord leads to onGoPayment,
					// which opens the password window; other methods go straight to the presenter.
					if (mIsBalancePayment) {
						mPresenter.setPassWord(PaymentActivity.this);
					}else {
						onWethAndPaliy();
					}

					break;
				default:
					break;
			}
		}
	};
	/**
	 * Filled by the sticky subscriber below and read for its id, day and status in the add-delay
	 * flow; it stays null if no such event was posted.
	 */
	AddDelayEvent addDelayEvent;
	/**
	 * 启动支付页
	 * @param type 0 提现，1 购买套餐，2 加价延期
	 * @param id 仅在 type 为 1 时传递
	 */
	public static void start(Context context,int type,String price,String id) {
		Intent intent = new Intent(context, PaymentActivity.class);
		intent.putExtra("type",type);
		intent.putExtra("price",price);
		if(type==1){
			intent.putExtra("id",id);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A true "WeChat" preference, never set to true on this screen, counts as a finished
		// WeChat payment; it is reset before onPaySuccess so a later resume does not repeat the
		// success flow.
		if((boolean)SPUtils.get(mContext,"WeChat",false)){
			SPUtils.put(mContext,"WeChat",false);
			onPaySuccess();
		}

	}

	@Override
	protected int getResLayout() {
		return R.layout.activity_payment;
	}

	@Override
	protected void initView() {
		super.initView();
		mPresenter = new PaymentPresenter(this);
		mPresenter.attachView(this);
		Intent intent = getIntent();
		// Registering delivers any sticky AddDelayEvent right away on the main thread, so
		// addDelayEvent is ready before the user can tap pay.
		EventBus.getDefault().register(this);
		price = intent.getStringExtra("price");
		// A missing type extra defaults to 0, the withdraw flow.
		type = intent.getIntExtra("type", 0);
		if(type==1){
			id= Double.valueOf(intent.getStringExtra("id")).intValue();
		}
		mTvMoneyReward.setText(price);
		mParams = getWindow().getAttributes();
		mToolBar.setNavigationOnClickListener(view -> finish());
		mRlBalancePayment.setOnClickListener(mOnSafeClickListener);
		mRlAliPayPayment.setOnClickListener(mOnSafeClickListener);
		mRlWechatPayment.setOnClickListener(mOnSafeClickListener);
		mBtnPay.setOnClickListener(mOnSafeClickListener);
		// Balance is the default method, matching payType's initial 0.
		mIsBalancePayment=true;
		paymentChange();

		// Only onGoPayment acts; it is how the presenter opens the password window after
		// setPassWord.
		mPresenter.setLintener(new PaymentPresenter.PaymentLintener() {
			@Override
			public void onGetUserSuccess(MineBean.DataBean dataBean) {

			}

			@Override
			public void onPayMentSuccess(boolean flag) {

			}

			@Override
			public void onGoPayment() {
				showPayPasswordWindow();
			}
		});

	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void addDelayEvent(AddDelayEvent addDelayEvent) {
		if (addDelayEvent != null) {
			this.addDelayEvent=addDelayEvent;
		}
	}

	/**
	 * 支付方式改变
	 */
	private void paymentChange() {
		mIvBalancePayment.setSelected(mIsBalancePayment);
		mIvAliPay.setSelected(mIsAlipay);
		mIvWechatPayment.setSelected(mIsWechatPayment);
	}

	/**
	 * 显示支付密码输入框
	 */
	private void showPayPasswordWindow() {
		// Built once and reused; its dismiss listener is this activity, whose onDismiss undoes the
		// dimming applied below.
		if (mPayPasswordWindow == null) {
			mPayPasswordWindow = new PayPasswordWindow(mContext);
			mPayPasswordWindow.setOnDismissListener(this);
		}
		mPayPasswordWindow.setLintener(this);
		mPayPasswordWindow.showAtLocation(mBtnPay, Gravity.BOTTOM, 0, 0);
		// Dims the screen behind the popup to alpha 0.6; onDismiss sets alpha back to 1 and clears
		// the flag.
		mParams.alpha = 0.6f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(mParams);
		mPayPasswordWindow.setTouchable(true);
		mPayPasswordWindow.update();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The popup is dismissed so it does not outlive the activity, and unregistering stops
		// EventBus deliveries to a destroyed activity.
		if (mPayPasswordWindow != null) {
			mPayPasswordWindow.dismiss();
			mPayPasswordWindow = null;
		}
		if (mOnSafeClickListener != null) {
			mOnSafeClickListener = null;
		}
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onDismiss() {
		mParams.alpha = 1f;
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(mParams);
	}

	@Override
	public void verify(String payPassword) {
		mPresenter.verificationPassword(payPassword);
	}

	@Override
	public void onPaymentSuccess(String success) {
		// Only this exact message from password verification starts the order: exchange with the
		// price string, service purchase by id, or add-delay with the stored event.
		if("旧支付密码正确".equals(success)){
			switch (type){
				case TYPE_TIKE:
					mPresenter.exchange(price);
					break;
				case TYPE_SERVICE:
					mPresenter.onServiceBuy(id);
					break;
				case TYPE_ADDDELAY:
					mPresenter.onAddDelay(addDelayEvent);
					break;
			}
		}
	}

	/**
	 * Sends the non-balance order with a per-type code (1, 3 or 6), the parsed price and payType;
	 * add-delay also sends the event's id and day.
	 */
	private void onWethAndPaliy(){
		switch (type){
			case TYPE_TIKE:
				mPresenter.onPayMent(0,1, Double.valueOf(price),payType);
				break;
			case TYPE_SERVICE:
				mPresenter.onPayMent(id,3, Double.valueOf(price),payType);
				break;
			case TYPE_ADDDELAY:
				mPresenter.onPayMent(addDelayEvent.getId(),6, Double.valueOf(price),payType,addDelayEvent.getDay());
				break;
		}
	}
	@Override
	public void onFail(String msg) {
		// A wrong-password message resets the password window for another try; any other message
		// is shown unchanged.
		if ("旧支付密码错误".equals(msg)) {
			ToastUtils.getInstance(mContext).showToast("支付密码错误，请重新输入");
			mPayPasswordWindow.setVerifyFailure();
		} else {
			ToastUtils.getInstance(mContext).showToast(msg);
		}
	}

	@Override
	public void onForgetPassWord() {
		startActivity(new Intent(PaymentActivity.this, ForgetPassWordActivity.class));
	}

	@Override
	public void onSuccessPuchase(String msg) {
		ToastUtils.getInstance(mContext).showToast(msg);
		startServiceSuccess();
	}
	private void startServiceSuccess(){
		Intent intent  =new Intent(this, PuchasePaySuccessActivity.class);
		intent.putExtra("price",price);
		startActivity(intent);
		finish();
	}

	@Override
	public void onAddDelaySuccess(String msg) {
		startAddSuccess();
	}

	private void startAddSuccess(){
		Intent intent =new Intent(this, AddDelaySuccessActivity.class);
		// Status 0 labels the success screen "加价"; any other status gives "加价延期".
		if(addDelayEvent.getStatus()==0){
			intent.putExtra("type","加价");
		}else {
			intent.putExtra("type","加价延期");
		}

		intent.putExtra("id",addDelayEvent.getId());
		startActivity(intent);
		finish();
	}

	@Override
	public void exchangeSuccess(String msg) {
		startExChangeSuccess();
	}
	private void startExChangeSuccess(){
		Intent intent =new Intent(this, PaySuccessActivity.class);
		// The pay extra follows the method flags: 1 Alipay, 2 WeChat, otherwise 3, which after
		// initView means balance; type is always 2 here.
		if(mIsAlipay){
			intent.putExtra("pay",1);
		}else if(mIsWechatPayment){
			intent.putExtra("pay",2);
		}else {
			intent.putExtra("pay",3);
		}

		intent.putExtra("type",2);
		startActivity(intent);
		finish();
	}

	@Override
	public void onZhiFuBaoSuccess(String key) {
		setAliPay(key);
	}

	@Override
	public void onPaySuccess() {
		switch (type){
			case TYPE_TIKE:
				startExChangeSuccess();
				break;
			case TYPE_SERVICE:
				startServiceSuccess();
				break;
			case TYPE_ADDDELAY:
				startAddSuccess();
				break;
		}
	}

	@Override
	public void onShowLoading() {

	}

	@Override
	public void onHideLoading() {

	}

	/**
	 * Built during activity construction on the main thread, so handleMessage runs there and may
	 * touch views although the result comes from a worker thread.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==SDK_PAY_FLAG){
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String resultInfo = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultInfo, "9000")) {
					ToastUtils.getInstance(mContext).showToast("支付成功");
					onPaySuccess();
					// onPaySuccess already finishes for types 1 and 2. Type 0 also finishes
					// there, so this call closes nothing more.
					finish();
				} else {
					// Any status other than "9000" leaves the screen open; "6001" shows the cancel
					// text, everything else the failure text.
					if(resultInfo.equals("6001")){
						ToastUtils.getInstance(mContext).showToast("取消支付");
					}else {
						ToastUtils.getInstance(mContext).showToast("支付失败");
					}

				}
			}
		}
	};
	/**
	 * payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its result map
	 * is handed to mHandler as an SDK_PAY_FLAG message.
	 */
	private void setAliPay(String key){
		//支付宝
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(PaymentActivity.this);
				Map<String, String> result = alipay.payV2(key, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 在子线程中调起支付，结果通过 mHandler 回到主线程
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
}
