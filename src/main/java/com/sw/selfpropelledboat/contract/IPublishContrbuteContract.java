/*
 * Declares the MVP contract for publishing a contribution to a task. The view provides picture
 * paths, the text, the task id, and anonymity and hide flags as ints. It has separate callbacks
 * for empty pictures and empty content. The model posts the pictures as multipart parts and the
 * content as a RequestBody.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IPublishContrbuteContract {
    interface IPublishContrbuteView extends BaseView{
        List<String> getPic();

        String getContrbuteContent();

        int getId();

        void onContrbutePicEmpty();

        void onContrbuteContentEmpty();

        void onFailure(String msg);

        int getContrbuteAnonymous();

        int getContrbuteHide();

        void onSuccessContrbute(String msg);

    }
    interface IPublishContrbutePresenter{
        void publish();
        void selectPhoto(int type);
    }
    interface IPublishContrbuteModel{
        Observable<BaseBean> insertContribution(List<MultipartBody.Part> pictures, int taskId, RequestBody content, int anonymous, int isHide);
    }
}
