/*
 * Shows a base service item plus a list of optional add-on services, keeps a running total as
 * add-ons are checked or their quantities change, and starts payment for that total. The add-on
 * list comes from the "data" extra, while the base item arrives as a sticky EventBus event. That
 * event sets the base price, fills one price slot and one unchecked flag per add-on, and refreshes
 * the adapter. The adapter's callbacks recompute the total from those slots, and the buy button
 * hands off to the presenter.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.icu.math.BigDecimal;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ServicePurchaseAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.PurchaseBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.contract.IServicePuchaseContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.ServicePuchasePresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PaymentActivity;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 增值服务类
 * */
public class ServicePurchaseActivity extends BaseActivity<ServicePuchasePresenter> implements IServicePuchaseContract.ServicePuchaseView, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.btn_buy)
    Button mBtnBuy;

    @BindView(R.id.ry_appreciation)
    RecyclerView mRyAppreciation;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_num_money)
    TextView mTvNumMoney;

    /**
     * Base price included in every total; onDataBean replaces it with the event's price, so 300
     * applies only until that event arrives.
     */
    private double money = 300;//传递的基础报酬
    /**
     * Running total shown in tv_num_money and passed to payment; each recomputation starts from
     * zero, adds checked add-on prices, then the base price, and rounds to two decimals.
     */
    private double zong;//总金额

    private int position;//当点击到那一个

    private ServicePurchaseAdapter adapter;
    private List<ServiceDetailsBean.DataBean.IncrementListBean> list = new ArrayList<>();

    private ServiceDetailsBean.DataBean.ProjectListBean bean;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back://返回
                    finish();
                    break;
                case R.id.btn_buy://购买
                    mPresenter.submit();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int getResLayout() {
        return R.layout.activity_service_purchase;
    }

    @Override
    protected void initView() {
        super.initView();

        mPresenter = new ServicePuchasePresenter(this);
        mPresenter.attachView(this);


        // Replaces the empty default list with the add-ons of the passed
        // ServiceDetailsBean.DataBean; it must be set before the adapter and the event
        // registration below use it.
        list = ((ServiceDetailsBean.DataBean) getIntent().getSerializableExtra("data")).getIncrementList();

        mBtnBuy.setOnClickListener(mOnSafeClickListener);
        mIvBack.setOnClickListener(mOnSafeClickListener);

        // mIsList is still empty here; it gains one false entry per add-on only when onDataBean
        // runs and calls notifyDataSetChanged.
        adapter = new ServicePurchaseAdapter(R.layout.item_service_purchase, list, mIsList);
        mRyAppreciation.setLayoutManager(new LinearLayoutManager(mContext));
        mRyAppreciation.setAdapter(adapter);

        // Registered last because a sticky event is delivered as soon as registration happens, and
        // onDataBean then reads list and refreshes adapter, so both must already exist.
        EventBus.getDefault().register(this);
    }


    /**
     * Per add-on checked flags, index-aligned with list; getServiceList includes only indices
     * whose flag is true.
     */
    List<Boolean> mIsList = new ArrayList<>();

    /**
     * Per add-on current price, index-aligned with list and filled in onDataBean; onPrice
     * overwrites one slot when a quantity changes.
     */
    List<Double> mPriceList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();

        adapter.setLintener(new ServicePurchaseAdapter.PreicLintener() {
            @Override
            public void onPrice(double price, int position, int num) {
                // Example: base 300, add-on 0 checked at 50 and add-on 1 checked at 20.5 gives 50
                // + 20.5 + 300 = 370.5.
                zong = 0;
                mPriceList.set(position, price);

                List<Boolean> isList = adapter.getIsList();

                for (int i = 0; i < mPriceList.size(); i++) {
                    if (isList.get(i)) {
                        zong += mPriceList.get(i);
                    }
                }

                // The chosen quantity is written back onto the add-on so getServiceList sends it
                // with the order.
                ServiceDetailsBean.DataBean.IncrementListBean incrementListBean = list.get(position);
                incrementListBean.setNumber(num);
                list.set(position, incrementListBean);

                zong += money;
                // Summing doubles can leave tails such as 370.4999…, so the total is rounded
                // half-up to two places before it is displayed and paid.
                zong = new BigDecimal(zong).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mTvNumMoney.setText("¥ " + zong);
            }

            @Override
            public void onCheck() {
                // Same sum as onPrice without touching any price slot, for when only the checked
                // state changes.
                zong = 0;
                List<Boolean> isList = adapter.getIsList();

                for (int i = 0; i < mPriceList.size(); i++) {
                    if (isList.get(i)) {
                        zong += mPriceList.get(i);
                    }
                }

                zong += money;
                zong = new BigDecimal(zong).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mTvNumMoney.setText("¥ " + zong);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataBean(ServiceDetailsBean.DataBean.ProjectListBean bean) {
        this.bean = bean;
        // 基础金额
        money = bean.getPrice();

        mTvName.setText(this.bean.getName() + "");
        mTvPrice.setText("¥ " + this.bean.getPrice());
        mTvNumMoney.setText("¥ " + money);
        // On the first delivery zong is still 0, so the total starts equal to the base price with
        // nothing checked.
        zong += money;


        for (int i = 0; i < list.size(); i++) {
            mIsList.add(false);
            //把所有价格放置到最低代理服务时间
            if (list.get(i).getNumber() == 1) {
                // An add-on with quantity 1 starts at its listed price; any other quantity starts
                // at 0.0 until onPrice reports its price.
                mPriceList.add(list.get(i).getPrice());
            } else {
                mPriceList.add(0.0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        // Unregistering stops EventBus from holding this activity or delivering events to it after
        // destruction.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onPuchaseEmpty() {
        ToastUtils.getInstance(mContext).showToast("增值服务必须选择一个哦！");
    }

    @Override
    public void onSuccessPuchase(String id) {
        // Pays the current rounded total for the order id handed back here.
        PaymentActivity.start(this, 1, zong + "", id);
    }

    @Override
    public String getPrice() {
        return zong + "";
    }

    @Override
    public List<PurchaseBean> getServiceList() {
        // The base project always comes first with number 1, followed by each checked add-on with
        // its id and chosen quantity; bean must already have been set by onDataBean.
        List<PurchaseBean> listx = new ArrayList<>();
        listx.add(new PurchaseBean(1, bean.getProjectId()));
        for (int i = 0; i < list.size(); i++) {
            if (mIsList.get(i)) {
                ServiceDetailsBean.DataBean.IncrementListBean incrementListBean =
                        list.get(i);
                PurchaseBean purchaseBean = new PurchaseBean();
                purchaseBean.setId(incrementListBean.getIncrementId());
                purchaseBean.setNumber(incrementListBean.getNumber());
                listx.add(purchaseBean);
            }
        }
        return listx;
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void verify(String password) {


    }

    @Override
    public void onForgetPassWord() {
        Intent in = new Intent(this, ForgetPassWordActivity.class);
        startActivity(in);
    }


}
