/*
 * Hosts three bill list fragments, for all, rmb and ticket, stacked in one container. Three tab
 * labels switch between them. Tab selection is held in three boolean flags, and statusChange
 * applies them to both the labels and the fragments. A filter label opens a side popup that dims
 * the window. The popup's reset and filter callbacks pass the chosen values to all three fragments
 * at once.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.ui.fragment.mine.BillAllFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.BillRmbFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.BillTicketFragment;
import com.sw.selfpropelledboat.ui.widget.BillFilterPopupWindow;

public class BillActivity extends BaseActivity implements PopupWindow.OnDismissListener, BillFilterPopupWindow.IBillFilterListener {

    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_ticket)
    TextView mTvTicket;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    /**
     * One listener instance serves all four clickable labels and dispatches on view id.
     */
    private OnSafeClickListener mOnSafeClickListener;
    /**
     * The all tab starts selected, which matches the fragment that initDefaultPage leaves visible.
     */
    private boolean mIsAllSelect = true;
    private boolean mIsRmbSelect;
    private boolean mIsTicketSelect;
    private BillAllFragment mBillAllFragment;
    private BillRmbFragment mBillRmbFragment;
    private BillTicketFragment mBillTicketFragment;
    private BillFilterPopupWindow mFilterPopupWindow;
    private WindowManager.LayoutParams mParams;

    @Override
    protected int getResLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        super.initView();

        // Marks the all label as selected to match its starting flag.
        mTvAll.setSelected(mIsAllSelect);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTvAll.setOnClickListener(mOnSafeClickListener = new OnSafeClickListener() {

            @Override
            public void onSafeClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_all:
                        mIsAllSelect = !mIsAllSelect;
                        // When a tab becomes selected, the other two flags are cleared before
                        // statusChange applies them.
                        if (mIsAllSelect) {
                            mIsRmbSelect = false;
                            mIsTicketSelect = false;
                            statusChange();
                        }
                        break;

                    case R.id.tv_rmb:
                        mIsRmbSelect = !mIsRmbSelect;
                        if (mIsRmbSelect) {
                            mIsAllSelect = false;
                            mIsTicketSelect = false;
                            statusChange();
                        }
                        break;

                    case R.id.tv_ticket:
                        mIsTicketSelect = !mIsTicketSelect;
                        if (mIsTicketSelect) {
                            mIsRmbSelect = false;
                            mIsAllSelect = false;
                            statusChange();
                        }
                        break;

                    case R.id.tv_filter:
                        showFilterPopupWindow();
                        break;

                }
            }
        });
        mTvRmb.setOnClickListener(mOnSafeClickListener);
        mTvTicket.setOnClickListener(mOnSafeClickListener);
        mTvFilter.setOnClickListener(mOnSafeClickListener);

        initDefaultPage();

    }

    /**
     * Adds all three fragments at once and switches them later with show/hide, so a hidden
     * fragment stays attached and keeps its filter.
     */
    private void initDefaultPage() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mBillAllFragment = new BillAllFragment();
        mBillRmbFragment = new BillRmbFragment();
        mBillTicketFragment = new BillTicketFragment();
        fragmentTransaction.add(R.id.fl_container, mBillAllFragment);
        fragmentTransaction.add(R.id.fl_container, mBillRmbFragment);
        fragmentTransaction.add(R.id.fl_container, mBillTicketFragment);
        fragmentTransaction.hide(mBillRmbFragment);
        fragmentTransaction.hide(mBillTicketFragment);
        fragmentTransaction.commit();
    }

    private void showFilterPopupWindow() {
        // Builds the popup once and reuses it. mParams is captured at the same moment, which
        // onDismiss depends on.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new BillFilterPopupWindow(mContext);
            mFilterPopupWindow.setOnDismissListener(this);
            mParams = getWindow().getAttributes();
            mFilterPopupWindow.setOnBillFilterListener(this);
        }
        mFilterPopupWindow.showAtLocation(mLlRootView, Gravity.END, 0, 0);
        // Dims the activity window to 0.7 alpha while the popup is open. onDismiss sets it back to
        // 1.0.
        mParams.alpha = 0.7f;
        getWindow().setAttributes(mParams);
    }

    private void statusChange() {
        mTvAll.setSelected(mIsAllSelect);
        mTvRmb.setSelected(mIsRmbSelect);
        mTvTicket.setSelected(mIsTicketSelect);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Flags are checked in the order all, rmb, ticket. The final else shows the ticket
        // fragment.
        if (mIsAllSelect) {
            fragmentTransaction.show(mBillAllFragment);
            fragmentTransaction.hide(mBillRmbFragment);
            fragmentTransaction.hide(mBillTicketFragment);
        } else if (mIsRmbSelect) {
            fragmentTransaction.show(mBillRmbFragment);
            fragmentTransaction.hide(mBillAllFragment);
            fragmentTransaction.hide(mBillTicketFragment);
        } else {
            fragmentTransaction.show(mBillTicketFragment);
            fragmentTransaction.hide(mBillRmbFragment);
            fragmentTransaction.hide(mBillAllFragment);
        }
        // Every tab change commits one transaction that shows exactly one fragment and hides the
        // other two.
        fragmentTransaction.commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onDismiss() {
        // mParams is set here because the dismiss listener is attached in showFilterPopupWindow,
        // in the same block that assigns mParams.
        mParams.alpha = 1.0f;
        getWindow().setAttributes(mParams);

    }

    @Override
    public void onReset() {
        // All three fragments are created together in initDefaultPage, so checking one covers the
        // other two.
        if(mBillAllFragment != null){
            // Reset sends the same fixed pair of values to every fragment.
            mBillAllFragment.setfilter(2, 10);
            mBillRmbFragment.setfilter(2, 10);
            mBillTicketFragment.setfilter(2, 10);
        }

    }

    @Override
    public void onFilter(int transactionCode, int transactionTime) {
        if(mBillAllFragment != null){
            // The same code and time go to every fragment, including hidden ones, so switching
            // tabs keeps the filter consistent.
            mBillAllFragment.setfilter(transactionCode, transactionTime);
            mBillRmbFragment.setfilter(transactionCode, transactionTime);
            mBillTicketFragment.setfilter(transactionCode, transactionTime);
        }

    }
}
