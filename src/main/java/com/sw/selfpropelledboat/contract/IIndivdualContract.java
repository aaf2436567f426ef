/*
 * Declares the contract for individual verification. Its view getters match the enterprise
 * contract's. The presenter picks a photo and submits, and the model uploads a map of text fields
 * with a list of picture parts.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IIndivdualContract {
    interface IIndivdualPresenter{
        void selectPhoto();
        void submit( );
    }
    interface IIndivdualView extends BaseView {
        String getBusinessName();
        String getUserName();
        String getBusinessPhone();
        String getBusinessEmail();
        String getAttestationInformation();
        /**
         * Returns picture paths as Strings; the model takes them as a list of multipart parts, so
         * they are converted before upload.
         */
        String[] getPic();
        void uploadingSuccess();
        void uploadingFailure(String result);
        void onContentEmpty(String result);
    }


    interface IIndivdualModel {
        /**
         * Takes a List of parts, so the number of pictures is not fixed by this signature.
         */
        Observable<BaseBean> selfEmployedAttestation(Map<String, RequestBody> params, List<MultipartBody.Part> pics);

    }
}
