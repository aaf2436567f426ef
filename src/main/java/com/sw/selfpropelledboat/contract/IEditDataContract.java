/*
 * Declares the contract for editing a user profile. The presenter loads current data, parses a
 * city list, picks a photo and saves changes. The view supplies every field as a String and
 * receives loaded data, parsed locations, a save result or a failure. The model sends the update
 * as multipart form parts.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.MyHome;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IEditDataContract {
    interface IEditDataPresenter {
        void requestMyHome(String type);

        /**
         * Takes no arguments and has no model counterpart; its result reaches the view through
         * onParseCitySuccess as a list of LocationBean.
         */
        void parseCityJson();

        void selectPhoto();

        /**
         * Takes no arguments, so the values to save come from the view's String getters, which
         * start at getIdentity.
         */
        void updateMineData();
    }

    interface IEditDataView extends BaseView {
        void onMyHomeSuccess(MyHome result);

        void onParseCitySuccess(List<LocationBean> locationBeanList);

        void updateSuccess(String result);

        void failure(String result);

        String getIdentity();

        String getFile();

        String getSex();

        String getAddress();

        String getAge();

        String getName();

        String getIntroduce();
    }


    interface IEditDataModel {
        Observable<BaseBean<MyHome>> requestMyHome(String type);

        /**
         * Text fields go as a map of RequestBody values keyed by name, and the image as a single
         * multipart part.
         */
        Observable<BaseBean> updateMineData(Map<String, RequestBody> map, MultipartBody.Part file);

    }
}
