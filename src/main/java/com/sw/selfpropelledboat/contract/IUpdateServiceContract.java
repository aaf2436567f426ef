/*
 * Declares contracts for the second, third and final steps of editing a service. Each step's view
 * exposes the entered fields and a shared PublishingServiceBean through getPublishServiceBen, and
 * has a separate callback for each failed check. The second and third step presenters expose only
 * next, and their models declare no methods. Only the final step's model declares calls, which
 * send the service as multipart parts and fetch skills.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.ServiceProject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改服务contract
 */
public interface IUpdateServiceContract {
    //第二步
    interface IUpdateServiceSecondStepView extends BaseView {
        ServiceDetailsBean.DataBean getData();

        String getProjectName();

        String getProjectContent();

        String getSinglePrice();

        PublishingServiceBean getPublishServiceBen();

        void onProjectNameEmpty();

        void onProjectContentEmpty();

        void onProjectPriceEmpty();

        /**
         * Kept apart from onProjectPriceEmpty, so a price that is present but zero gets its own
         * callback.
         */
        void onProjectPriceZero();

        List<ServiceProject> getProjectList();
    }

    interface IUpdateServiceSecondStepPresenter {
        void next();
    }

    interface IUpdateServiceSecondStepModel {

    }

    //第三步
    interface IUpdateServiceThirdStepView extends BaseView {
        PublishingServiceBean getPublishServiceBen();

        ServiceDetailsBean.DataBean getData();

        void onIncrementTitleEmpty();

        void onIncrementMaxBuyTimesError();

        void onPriceEmpty();

        List<ServiceProject> getProjectList();
    }

    interface IUpdateServiceThirdStepPresenter {
        void next();
    }

    interface IUpdateServiceThirdStepModel {

    }

    //第四步
    interface IUpdateServiceFinalStepView extends BaseView {
        double getLatitude();

        double getLongitude();

        PublishingServiceBean getPublishServiceBen();

        List<Integer> getLabe();

        void onPublishSuccess(String s);

        void onFail(String s);

        int getId();

        void onLabelList(List<LabelBean.SkillSortListBean> s);

        void onSkillEmpty();
    }

    interface IUpdateServiceFinalStepPresenter {
        void submit();

        void mySkill();

        void preview();

        void examineStatus();
    }

    interface IUpdateServiceFinalStepModel {
        /**
         * Text fields and serviceId are wrapped as okhttp RequestBody and the pictures as a list
         * of MultipartBody.Part, while categoryId, as an int array, and dealPrice, as an int, are
         * passed unwrapped.
         */
        Observable<BaseBean> alertService(RequestBody service_thumb, RequestBody serviceName, RequestBody serviceContent, List<MultipartBody.Part> service_pics, int[] categoryId, RequestBody province, RequestBody city, int dealPrice, RequestBody serviceId);
        /**
         * Returns skill sort entries of the same type the final view receives through onLabelList.
         */
        Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill();
    }
}
