/*
 * Serves the home page through HomePageModel: it requests page content for an area code, type and
 * id, sends likes, and calls addToDeal for a post id. All three calls share one shape. The model's
 * stream goes through RxScheduler.obsIoMain and is tied to the view through bindAutoDispose. A
 * status of 200 goes to that call's own success callback, while any other status sends the server
 * message to the shared onFild. Stream errors from any call reach onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IHomePageContract;
import com.sw.selfpropelledboat.model.HomePageModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * 描述:首页
 */
public class HomePagePresenter extends BasePresenter<IHomePageContract.IHomePageView>
        implements IHomePageContract.IHomePagePresenter {

    //数据管理类
    private HomePageModel mModel;

    public HomePagePresenter() {
        mModel = new HomePageModel();
    }


    @Override
    public void requestHomePage(String areaCode, String type, int id) {

        mModel.requestHomePage(areaCode, type, id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onHomePageSuccess(baseBean.getData());
                    } else {
                        mView.onFild(baseBean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void requestLike(int targetId, int type, int status) {
        // The targetId, type and status are passed to the model unchanged; on success only the
        // server message reaches the view, not any updated count.
        mModel.requestLike(targetId, type, status)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onLikeSuccess(baseBean.getMsg());
                    } else {
                        mView.onFild(baseBean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void addToDeal(int postId) {
        mModel.addToDeal(postId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(jsonBean -> {
                    if (jsonBean.getStatus() == 200) {
                        mView.onAddDeal(jsonBean.getMsg());
                    } else {
                        mView.onFild(jsonBean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
