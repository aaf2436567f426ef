/*
 * Backs the chat screen: it loads the other user's profile, follows that user, and shows a
 * confirmation dialog for clearing the conversation. Network calls go through the model, bind to
 * the view lifecycle with bindAutoDispose, and branch on status 200. Clearing is not done here;
 * confirming posts a ClearMessageEvent on the default EventBus for its subscribers.
 */
package com.sw.selfpropelledboat.presenter.message;

import android.view.WindowManager;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IMessageContract;
import com.sw.selfpropelledboat.event.ClearMessageEvent;
import com.sw.selfpropelledboat.model.MessageModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.ChatMessageActivity;
import com.sw.selfpropelledboat.ui.widget.ClearMessageDialog;
import com.sw.selfpropelledboat.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter extends BasePresenter<IMessageContract.IMessageView>
        implements IMessageContract.IMessagePresenter {
    private MessageModel mModel = new MessageModel();
    private ClearMessageDialog mClearMessageDialog;
    private ChatMessageActivity mContext;

    public MessagePresenter(ChatMessageActivity context) {
        this.mContext = context;
    }

    /**
     * Leaves mContext null, so clearAllMessage needs an instance built with the activity
     * constructor, because the dialog and the width calculation both use mContext.
     */
    public MessagePresenter() {

    }

    @Override
    public void mineMessage(String chatUserId) {
        mModel.mineMessage(chatUserId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(mineHomeBeanBaseBean -> {
                    if (mineHomeBeanBaseBean.getStatus() == 200){
                        mView.onHomeSuccess(mineHomeBeanBaseBean.getData());
                    }else {
                        mView.onFailure(mineHomeBeanBaseBean.getMsg());
                    }
                },e->{
                    mView.onServerError(e);
                });
    }

    @Override
    public void concernOthers(String chatUserId) {
        mModel.concernOthers(chatUserId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200){
                        // Both statuses send the server message to onFailure, so the view shows
                        // the follow result the same way either way.
                        mView.onFailure(baseBean.getMsg());
                    }else {
                        mView.onFailure(baseBean.getMsg());
                    }
                },e->mView.onServerError(e));
    }

    @Override
    public void clearAllMessage() {
        // The dialog is built and configured only once and then reused, so the listener and width
        // are set on the first call alone.
        if (mClearMessageDialog == null){
            mClearMessageDialog = new ClearMessageDialog(mContext);
            WindowManager.LayoutParams params = mClearMessageDialog.getWindow().getAttributes();
            // The width is 90% of the screen, truncated to int: a 1080-pixel-wide screen gives
            // 972.
            params.width = (int) (ScreenUtils.getScreenWidth(mContext)*0.9);
            mClearMessageDialog.getWindow().setAttributes(params);

            mClearMessageDialog.setClearMessageListener(new ClearMessageDialog.IClearMessageListener() {
                @Override
                public void positiveClick() {
                    // The event is posted before the dialog is dismissed; subscribers on the
                    // default bus do the actual clearing.
                    EventBus.getDefault().post(new ClearMessageEvent());
                    mClearMessageDialog.dismiss();
                }

                @Override
                public void negativeClick() {
                    mClearMessageDialog.dismiss();
                }
            });
        }
        mClearMessageDialog.show();
    }
}
