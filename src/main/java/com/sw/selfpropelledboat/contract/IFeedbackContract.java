/*
 * Declares the contract for sending feedback with optional pictures. The presenter picks photos by
 * type and submits picture paths. The view supplies the text, id and sort. The model sends the
 * text as a RequestBody and the pictures as multipart parts.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IFeedbackContract {
    interface IFeedbackPresenter {
        void selectPhoto(int type);

        /**
         * Receives picture paths as Strings, while the model's feedback method expects
         * MultipartBody parts, so each path is converted before sending.
         */
        void submit(List<String> pic);

    }

    interface IFeedbackView extends BaseView {
        String getFeedbackContent();

        int getId();

        int getSort();

        void onFeedBackFailure(String result);

        void onFeedBackSuccess();

        /**
         * Separate from onFeedBackFailure, so blank text can be reported without making a request.
         */
        void onFeedbackContentEmpty();
    }


    interface IFeedbackModel {
        Observable<BaseBean> feedback(RequestBody feedbackContent, List<MultipartBody.Part> pic, int id, int sort);
    }
}
