/*
 * Hosts three creation list tabs in one container, plus a category popup that filters all of them.
 * initView creates or recovers the three child fragments and shows the comprehensive one; taps on
 * the tab labels change which child is visible and mark that label selected. Tapping the
 * classification label asks CreationListPresenter for the skill list and opens
 * ClassificationPopupWindow, which dims the activity window. The skill list reaches the popup
 * through onSuccessSkiil, and a choice made in the popup comes back through onClassify, which
 * passes the same filter to every tab.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseFragment;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IPublishTaskContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.CreationListPresenter;
import com.sw.selfpropelledboat.ui.widget.ClassificationPopupWindow;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

/**
 * 创意
 */

public class CreationFragment extends BaseFragment<CreationListPresenter> implements PopupWindow.OnDismissListener, IPublishTaskContract.IPublishTaskView, ClassificationPopupWindow.mClassLintener {

    @BindView(R.id.tv_classification)
    TextView mTvClassification;
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    @BindView(R.id.tv_synthesize)
    TextView mTvSynthesize;
    @BindView(R.id.tv_hot)
    TextView mTvHot;

    /**===============================分类替换复用===============================**/
    private CreationComprehensiveFragment synthesizeFragment;//综合
    /**
     * These point at the same child instances the child fragment manager holds under the tags
     * synthesize, hot and newest. They are set in initView and cleared in onDestroy.
     */
    private CreationPopularFragment hotFragment;//热门
    private CreationNewestFragment newestFragment;//最新
    /**===============================分类替换复用===============================**/

    /**===============================分类选择器===============================**/
    private ClassificationPopupWindow mClassificationPopupWindow;
    /**===============================分类选择器===============================**/
    private WindowManager.LayoutParams mParams;

    @Override
    protected Object getRootView() {
        // Layout resource that supplies fl_content for the tabs and the views bound by
        // CreationFragment_ViewBinding.
        return R.layout.fragment_creation;
    }


    @Override
    protected void initView() {
        super.initView();
        // The presenter is attached before initListener wires the clicks, since selectSkiil
        // replies arrive through onSuccessSkiil and onFailure on this view.
        mPresenter = new CreationListPresenter();
        mPresenter.attachView(this);
        // All three tabs are created and added once here (or taken back from the child fragment
        // manager when restored) and afterwards only shown or hidden, so each keeps its own list,
        // page and filter across switches.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        synthesizeFragment = (CreationComprehensiveFragment) getChildFragmentManager().findFragmentByTag("synthesize");
        hotFragment = (CreationPopularFragment) getChildFragmentManager().findFragmentByTag("hot");
        newestFragment = (CreationNewestFragment) getChildFragmentManager().findFragmentByTag("newest");
        if (synthesizeFragment == null) {
            synthesizeFragment = new CreationComprehensiveFragment();
            transaction.add(R.id.fl_content, synthesizeFragment, "synthesize");
        }
        if (hotFragment == null) {
            hotFragment = new CreationPopularFragment();
            transaction.add(R.id.fl_content, hotFragment, "hot");
        }
        if (newestFragment == null) {
            newestFragment = new CreationNewestFragment();
            transaction.add(R.id.fl_content, newestFragment, "newest");
        }
        // Only the comprehensive tab starts visible, matching its label being marked selected just
        // below.
        transaction.show(synthesizeFragment).hide(hotFragment).hide(newestFragment);
        transaction.commit();
        mTvSynthesize.setSelected(true);
        initListener();
    }

    /**
     * Position 0 shows the comprehensive tab, 1 the popular tab and 2 the newest tab. Each case
     * marks only that tab's label selected and hides the other two children. Any other position
     * does nothing.
     */
    private void onFragmentShowAndHide(int position) {
        switch (position) {
            case 0:
                mTvSynthesize.setSelected(true);
                mTvNewest.setSelected(false);
                mTvHot.setSelected(false);
                getChildFragmentManager().beginTransaction()
                        .show(synthesizeFragment)
                        .hide(hotFragment)
                        .hide(newestFragment)
                        .commit();
                break;
            case 1:
                mTvSynthesize.setSelected(false);
                mTvNewest.setSelected(false);
                mTvHot.setSelected(true);
                getChildFragmentManager().beginTransaction()
                        .show(hotFragment)
                        .hide(synthesizeFragment)
                        .hide(newestFragment)
                        .commit();
                break;
            case 2:
                mTvSynthesize.setSelected(false);
                mTvNewest.setSelected(true);
                mTvHot.setSelected(false);
                getChildFragmentManager().beginTransaction()
                        .show(newestFragment)
                        .hide(synthesizeFragment)
                        .hide(hotFragment)
                        .commit();
                break;
        }
    }


    private void initListener() {
        // All four labels share one listener, which tells them apart by view id.
        mTvClassification.setOnClickListener(mOnSafeClickListener);
        mTvHot.setOnClickListener(mOnSafeClickListener);
        mTvNewest.setOnClickListener(mOnSafeClickListener);
        mTvSynthesize.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_classification:
                    // The skill request is sent before the popup opens. Its reply fills the popup
                    // through onSuccessSkiil, which uses mClassificationPopupWindow, and
                    // showClassificationPopupWindow sets that field.
                    mPresenter.selectSkiil();
                    showClassificationPopupWindow();
                    break;
                case R.id.tv_hot:
                    onFragmentShowAndHide(1);
                    break;
                case R.id.tv_newest:
                    onFragmentShowAndHide(2);
                    break;
                case R.id.tv_synthesize:
                    onFragmentShowAndHide(0);
                    break;
            }
        }
    };

    /**
     * 选择器
     */
    private void showClassificationPopupWindow() {
        // The popup and the window attributes are created or fetched only on first use and then
        // reused. The same params object is therefore changed both here and in onDismiss.
        if (mClassificationPopupWindow == null) {
            mClassificationPopupWindow = new ClassificationPopupWindow(mContext);
            mClassificationPopupWindow.setOnDismissListener(this);
            mClassificationPopupWindow.setLintener(this);
            mParams = getActivity().getWindow().getAttributes();
        }
        mClassificationPopupWindow.setOnType(1);
        mClassificationPopupWindow.showAtLocation(mLlRootView, Gravity.NO_GRAVITY, 0, 0);
        // Lowering alpha to 0.6 together with FLAG_DIM_BEHIND dims the activity while the popup is
        // open. setAttributes is what applies the changed params to the window.
        mParams.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
        mClassificationPopupWindow.update();
    }


    @Override
    public void onDismiss() {
        // Restores full alpha on the same params object that showClassificationPopupWindow used to
        // dim the window.
        mParams.alpha = 1.0f;
        getActivity().getWindow().setAttributes(mParams);
    }

    /**
     * No loading indicator is shown for the skill request.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /****************************************IPublishTaskView****************************************/

    @Override
    public void onSuccessSkiil(BaseBean<List<LabelBean>> bean) {
        // Hands the whole response to the popup, which was created when the classification label
        // was tapped.
        mClassificationPopupWindow.setDatas(bean);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onClassify(int category, int sortId, int item, String name) {
        // Each tab stores the filter and reloads from page 1, so all three lists follow the same
        // category. This relies on every tab's presenter, created in its initView, already
        // existing. The chosen name then replaces the classification label's text.
        synthesizeFragment.setClassIfy(category, sortId, item);
        newestFragment.setClassIfy(category, sortId, item);
        hotFragment.setClassIfy(category, sortId, item);
        mTvClassification.setText(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the child and listener references, and dismisses the popup only if it was ever
        // created.
        synthesizeFragment = null;
        hotFragment = null;
        newestFragment = null;
        mOnSafeClickListener = null;
        if (mClassificationPopupWindow != null) {
            mClassificationPopupWindow.dismiss();
        }
        mClassificationPopupWindow = null;
    }
}
