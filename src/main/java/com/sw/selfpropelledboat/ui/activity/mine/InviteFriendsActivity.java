/*
 * Shows the user's invite code and invite count, requested from the presenter when the screen
 * starts. The user can copy a message containing the code, open a share screen with it, submit the
 * text typed into mEtInvite, or open help articles. One click listener serves all six tappable
 * views and switches on the view id. The loaded bean is kept so the share action can send its
 * code; until it arrives, that tap does nothing.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.IntviteFriendsBean;
import com.sw.selfpropelledboat.contract.IInviteFriendsContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.InviteFriendsPresenter;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class InviteFriendsActivity extends BaseActivity<InviteFriendsPresenter> implements IInviteFriendsContract.IInviteFriendsView {


    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_about_tickets)
    TextView mTvAboutTickets;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_invite_number)
    TextView mTvInviteNumber;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_guize)
    TextView mTvGuiZe;
    @BindView(R.id.tv_rules)
    TextView mTvRules;
    @BindView(R.id.tv_ferry_tickets)
    TextView mTvFerryTickets;
    /**
     * Declared as a TextView; its text is what getCode returns.
     */
    @BindView(R.id.et_invite)
    TextView mEtInvite;
    /**
     * Null until onInviteCode runs.
     */
    private IntviteFriendsBean bean;

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new InviteFriendsPresenter();
        mPresenter.attachView(this);
        // The request starts as soon as the view is set up; its results come back through the view
        // callbacks below.
        mPresenter.getInviteCode();
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTvFerryTickets.setOnClickListener(mOnSafeClickListener);
        mTvCopy.setOnClickListener(mOnSafeClickListener);
        mTvInvite.setOnClickListener(mOnSafeClickListener);
        mTvAboutTickets.setOnClickListener(mOnSafeClickListener);
        mTvGuiZe.setOnClickListener(mOnSafeClickListener);
        mTvRules.setOnClickListener(mOnSafeClickListener);
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_invite_friends;
    }


    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_about_tickets:
                    HelpListPresenter.startHelpDetails(InviteFriendsActivity.this, 19);
                    break;
                case R.id.tv_copy:
                    setCopy();
                    break;
                case R.id.tv_invite:
                    // Stops a share before the code has loaded.
                    if (bean == null) {
                        break;
                    }
                    Intent intent = new Intent(InviteFriendsActivity.this, ShareActivity.class);
                    // The share screen gets type 5 and the invite code string from the bean.
                    intent.putExtra("type",5);
                    intent.putExtra("inviteCode",bean.getData());
                    startActivity(intent);
                    break;
                // Both the rules label and the rules text open help item 21.
                case R.id.tv_guize:
                case R.id.tv_rules:
                    HelpListPresenter.startHelpDetails(InviteFriendsActivity.this, 21);
                    break;
                case R.id.tv_ferry_tickets:
                     // No argument is passed; the view contract lets the presenter read the
                     // entered text through getCode.
                     mPresenter.inputInviteCode();
                    break;
            }
        }
    };

    private void setCopy() {
        String textg = mContext.getString(R.string.download);
        // Takes the code as displayed, so before loading it copies whatever the layout shows
        // there.
        String text = mTvInviteCode.getText().toString();
        String text2 = mContext.getString(R.string.ferry_tickets);
        // The copied text is the download string, then the code, then the ferry_tickets string,
        // with no separators; a code "AB12" sits directly between the two resources.
        copyText(mContext, textg + text + text2, "复制成功");
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onInviteSuccess(String message) {

        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public String getCode() {
        return mEtInvite.getText().toString();
    }

    @Override
    public void onEmpty(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onInviteCode(IntviteFriendsBean intviteFriendsBean) {
        bean = intviteFriendsBean;
        mTvInviteCode.setText(intviteFriendsBean.getData());
        // Concatenating with "" turns the count into text, so 3 shows as "3".
        mTvInviteNumber.setText(intviteFriendsBean.getCount() + "");
    }

    public void copyText(Context context, String text, String tip) {
        // Places the text on the system clipboard with a null label; the toast is skipped when tip
        // is null or empty.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
    }
}
