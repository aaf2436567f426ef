/*
 * Shows the price and introduction of one service project from the fragment arguments and turns
 * the submit button into a state-dependent action. initView reads the serializable "project" and
 * "data" arguments, fills the two text views, then lets setBtnSubmit choose the label and
 * background from the data bean's examine and isShopkeeper values. Only examine 1 makes the button
 * start ServicePurchaseActivity. The project bean travels there as a sticky EventBus event and the
 * data bean as an intent extra.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseFragment;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.ui.activity.home.ServicePurchaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ServiceDetailsFragment extends BaseFragment {

    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_service_details;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle arguments = getArguments();
        // Both "project" and "data" must be present in the arguments; a missing bundle or key
        // fails on the first getter call below.
        ServiceDetailsBean.DataBean.ProjectListBean projectBean = (ServiceDetailsBean.DataBean.ProjectListBean) arguments.getSerializable("project");
        ServiceDetailsBean.DataBean dataBean = (ServiceDetailsBean.DataBean) arguments.getSerializable("data");
        mTvRemark.setText(projectBean.getIntroduce());
        // The price is shown with a yuan sign and a space before it, e.g. a price of 88 becomes "¥
        // 88".
        mTvMoney.setText("¥ " + projectBean.getPrice());
        // The label and background are set before the listener so the button already reflects the
        // review state when the view appears.
        setBtnSubmit(dataBean);
        // 666 marks preview mode: the button has no action
        if (dataBean.getExamine() != 666) {
            // The listener is attached for every non-preview state, but a tap does nothing unless
            // examine is 1. Under review, frozen or delisted items therefore ignore clicks while
            // still showing their state label.
            mBtnSubmit.setOnClickListener(view -> {
                if (dataBean.getExamine() == 1) {
                    Intent intent = new Intent(getActivity(), ServicePurchaseActivity.class);
                    intent.putExtra("data", dataBean);
                    // A sticky post keeps the project bean available for a subscriber that
                    // registers only after the purchase activity has started.
                    EventBus.getDefault().postSticky(projectBean);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The background defaults to btn_mine3 and switches to btn_mine2 only for preview and
     * purchasable (examine 1) states. Example: isShopkeeper 2 with examine 3 takes the default
     * branch and gets the "已冻结" label on btn_mine3. An examine value outside 0–4 leaves the
     * layout's own text in place.
     */
    private void setBtnSubmit(ServiceDetailsBean.DataBean dataBean) {
        if (dataBean.getExamine() == 666) {
            mBtnSubmit.setText("预览");
            mBtnSubmit.setBackgroundResource(R.drawable.btn_mine2);
        } else {
            mBtnSubmit.setBackgroundResource(R.drawable.btn_mine3);
            // isShopkeeper 0 uses one wording set. Any other value, matched by default, uses a
            // second set with different texts for examine 2 to 4.
            switch (dataBean.getIsShopkeeper()) {
                case 0:
                    switch (dataBean.getExamine()) {
                        case 0:
                            mBtnSubmit.setText("审核中");
                            break;
                        case 1:
                            mBtnSubmit.setText("购买");
                            mBtnSubmit.setBackgroundResource(R.drawable.btn_mine2);
                            break;
                        case 2:
                            mBtnSubmit.setText("后台出bug了");
                            break;
                        case 3:
                            mBtnSubmit.setText("冻结中");
                            break;
                        case 4:
                            mBtnSubmit.setText("已下架，请联系卖家上架");
                            break;
                    }
                    break;
                default:
                    switch (dataBean.getExamine()) {
                        case 0:
                            mBtnSubmit.setText("审核中");
                            break;
                        case 1:
                            mBtnSubmit.setText("购买");
                            mBtnSubmit.setBackgroundResource(R.drawable.btn_mine2);
                            break;
                        case 2:
                            mBtnSubmit.setText("审核未通过");
                            break;
                        case 3:
                            mBtnSubmit.setText("已冻结");
                            break;
                        case 4:
                            mBtnSubmit.setText("已下架");
                            break;
                    }
                    break;

            }
        }
    }

    /**
     * The loading callbacks are intentionally empty; this fragment shows no progress indicator.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
