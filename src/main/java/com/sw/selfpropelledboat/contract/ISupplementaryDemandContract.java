/*
 * Defines the model, view and presenter roles for adding supplementary needs to a task. The view
 * provides text, picture paths and the task id, with callbacks for empty content, empty pictures,
 * success and failure.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 任务补充需求
 */

public interface ISupplementaryDemandContract {

    interface ISupplementaryModel {

        /**
         * Pictures go as MultipartBody.Part entries and the text as a RequestBody, so the view's
         * String content and paths must be converted before this call. The task id is passed here
         * as invitationId.
         */
        Observable<BaseBean> replenishNeeds(List<MultipartBody.Part> parts, RequestBody content, int invitationId);
    }

    interface ISupplementaryView extends BaseView {

        String getContent();

        void onContentEmpty();

        List<String> getPic();

        void onPicEmpty();

        void onSupplementSuccess(String msg);

        int getTaskId();

        void onFailure(String msg);
    }

    interface ISupplementaryPresenter {

        void publish();

        void selectPhoto(int maxNum);
    }

}
