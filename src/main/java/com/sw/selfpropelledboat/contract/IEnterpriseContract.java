/*
 * Declares the contract for submitting company verification. The presenter picks a photo, handles
 * a copy action and submits. The view provides the business details and picture paths. The model
 * uploads a map of text fields plus three picture parts.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IEnterpriseContract {
    interface IEnterprisePresenter {
        void selectPhoto();

        void copyWangZhi();

        void submit();
    }

    interface IEnterpriseView extends BaseView {

        String getBusinessName();

        String getUserName();

        String getBusinessPhone();

        String getBusinessEmail();

        String getAttestationInformation();

        /**
         * Returns picture paths as a String array; the model takes exactly three parts, pic0 to
         * pic2.
         */
        String[] getPic();

        void uploadingSuccess();

        void uploadingFailure(String result);

        /**
         * Used when a required field is blank, and is separate from uploadingFailure, which
         * reports a failed request.
         */
        void onContentEmpty(String result);
    }


    interface IEnterpriseModel {
        /**
         * Each picture is its own MultipartBody.Part parameter, so the number of pictures is fixed
         * at three by this signature.
         */
        Observable<BaseBean> companyAttestation(Map<String, RequestBody> params, MultipartBody.Part pic0, MultipartBody.Part pic1, MultipartBody.Part pic2);
    }
}
