/*
 * Loads a user's followed list and fan list by id, and sends follow requests for another user.
 * Each method makes one model call. Status 200 sends the data or message to a success callback on
 * the view, any other status sends the message to onFailure, and stream errors go to
 * onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IAttentionContract;
import com.sw.selfpropelledboat.model.AttentionModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class AttentionPresenter extends BasePresenter<IAttentionContract.IAttentionView> implements IAttentionContract.IAttentionPresenter {

    /**
     * Created when the field is initialised, so it is available before any request.
     */
    AttentionModel mModel = new AttentionModel();

    @Override
    public void indexConcernList(String id) {//关注
        mModel.indexConcernList(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onConcernList(bean.getData());
                    }else {
                        mView.onFailure(bean.getMsg());
                    }
                },e -> mView.onServerError(e));
    }

    @Override
    public void indexFansList(String id) {//粉丝
        mModel.indexFansList(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200){
                        mView.onFansList(bean.getData());
                    }else {
                        mView.onFailure(bean.getMsg());
                    }
                },e -> mView.onServerError(e));
    }

    @Override
    public void concernOthers(String id) {//关注
        // On success only the server message reaches the view, not an updated list, so the view
        // has to refresh itself.
        mModel.concernOthers(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                    if (bean.getStatus() == 200){
                        mView.onAttSuccess(bean.getMsg());
                    }else {
                        mView.onFailure(bean.getMsg());
                    }
                },e -> mView.onServerError(e));
    }
}
