/*
 * Defines the model, view and presenter roles for the report and feedback page. The view provides
 * the type, text, picture paths, phone and two optional ids. The model sends them as one report
 * call returning an Observable of BaseBean.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 举报、反馈页面
 */

public interface IReportContract {

    interface ReportModel {

        /**
         * creativeId and type are boxed Integer, so they can be null; the view's getReportItemId
         * and getReportSort also return Integer.
         */
        Observable<BaseBean> report(int reportType, RequestBody body, List<MultipartBody.Part> parts, RequestBody phone, Integer creativeId, Integer type);
    }

    interface ReportView extends BaseView {

        int getReportType();

        String getReportContent();

        List<String> getReportPic();

        String getReportPhone();

        void onFailure(String message);

        Integer getReportItemId();

        Integer getReportSort();

        void onSuccessReport(String msg);
    }

    interface ReportPresenter {

        void submit();

        void selectPhoto(int maxNum);
    }
}
