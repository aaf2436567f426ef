/*
 * Loads the hot topic list and searches topics by name, passing the data from each response to its
 * own view callback. Every request goes through the model on the IO thread, is observed on the
 * main thread and bound to the view's lifecycle. A status of 200 counts as success, and any other
 * status shows the server message.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ITopicContract;
import com.sw.selfpropelledboat.model.TopicModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class TopicPresenter extends BasePresenter<ITopicContract.ITopicView> implements ITopicContract.ITopicPresenter{
    private TopicModel mModel;

    public TopicPresenter(){
        mModel = new TopicModel();
    }

    @Override
    public void hotTopic() {
        // Takes no arguments. Status 200 sends the response data to `onTopicSuccess`, any other
        // status goes to `onFail`, and network errors go to `onServerError`.
        mModel.hotTopic()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                    if(bean.getStatus() == 200){
                        mView.onTopicSuccess(bean.getData());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }

    @Override
    public void searchTopic(String topicName) {
        // The name is passed to the model unchanged. Results go to `onSearchSuccess`, which is
        // separate from the hot-topic callback, so the view can tell the two lists apart.
        mModel.searchTopic(topicName)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                    if(bean.getStatus() == 200){
                        mView.onSearchSuccess(bean.getData());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }
}
