/*
 * Declares the MVP contract for identity verification. The view supplies a name, an id number and
 * an array of image paths, and it reports which field is empty. The model uploads the data as
 * multipart: the text as RequestBody parts and the images as separate file parts.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IPersonalContract {
    interface IPersonalView extends BaseView {

        void onspecification(String msg);//需要上传的信息

        void onZiduanEmpty(String msg);//哪个字段为空

        String[] getfigure();//拿图片

        String getName();//拿姓名

        String getidNumber();//拿身份证号




        void uploadingSuccess();

        void uploadingFailure(String message);


    }
    interface IPersonalPresenter {

        void submit();

        void selectPhoto();
    }
    interface IPersonalModel {


        /**
         * The three image parts are fixed parameters rather than a list, so sending a different
         * number of images would need a change to this signature.
         */
        Observable<BaseBean> personalAttestation(RequestBody name, RequestBody idNumber, MultipartBody.Part float1, MultipartBody.Part float2, MultipartBody.Part float3);
    }
}
