/*
 * Declares the MVP contract for the first step of publishing a service. The view supplies a title,
 * content and a list of file paths and gets a callback for each empty field. The model's
 * examineStatus returns an Observable, and onHomeSuccess hands the view a deposit value as a
 * Double.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public interface IPublishServiceFirstStepContract {
    interface IPublishServiceFirstStepView extends BaseView {
        void onHomeSuccess(Double depositDecimal);

        void onServiceTitleEmpty();

        String getServiceTitle();
        //获取服务内容
        String getServiceContent();
        //获取压入的文件列表
        List<String> getServiceList();
        void onServiceContentEmpty();
        void onServiceContentFile();

    }

    interface IPublishServiceFirstStepPresenter {
        void next();
        void selectPhoto(int type);
        void examineStatus();
    }
    interface IPublishServiceFirstStepModel {
        Observable<BaseBean> examineStatus();
    }
}
