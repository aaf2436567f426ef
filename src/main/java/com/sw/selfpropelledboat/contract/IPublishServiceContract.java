/*
 * Declares the contracts for the second, third and final steps of publishing a service. The view
 * of each step exposes a PublishingServiceBean through getPublishServiceBen, so the same bean type
 * is available at every step. The second and third steps check project entries and prices with a
 * callback per field, and their model interfaces are empty, so they declare no requests. The final
 * step loads skill labels, checks status and submits the service with location and pictures.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceProject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IPublishServiceContract {
    interface IPublishServiceFinalStepView extends BaseView {

        void onSkillEmpty();

        List<Integer> getLabe();

        PublishingServiceBean getPublishServiceBen();

        void onLabelList(List<LabelBean.SkillSortListBean> datas);

        void onFail(String msg);

        double getLongitude();

        double getLatitude();

        void onPublishSuccess(String msg);

    }

    interface IPublishServiceFinalStepPresenter {

        void preview();

        void submit();

        void mySkill();

        void examineStatus();
    }

    interface IPublishServiceFinalStepModel {
        /**
         * Text fields such as the title, price and buy times travel as RequestBody, the images as
         * multipart parts and the skill ids as a raw int array, all in one request.
         */
        Observable<BaseBean> insertService(RequestBody orderId, RequestBody title, RequestBody longitude, List<MultipartBody.Part> image, int[] skiil, RequestBody single_price, RequestBody bug_times);

        Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill();

        Observable<BaseBean> examineStatus();
    }

    interface IPublishServiceThirdStepView extends BaseView {

        List<ServiceProject> getProjectList();

        PublishingServiceBean getPublishServiceBen();

        void onIncrementTitleEmpty();

        void onPriceEmpty();

        void onIncrementMaxBuyTimesError();
    }

    interface IPublishServiceThirdStepPresenter {
        void next();
    }

    interface IPublishServiceThirdStepModel {
    }


    interface IPublishServiceSecondStepView extends BaseView {

        String getProjectName();

        String getProjectContent();

        /**
         * The single price comes back as a String, so the empty and zero checks work on text that
         * still has to be parsed.
         */
        String getSinglePrice();

        List<ServiceProject> getProjectList();

        PublishingServiceBean getPublishServiceBen();

        void onProjectNameEmpty();

        void onProjectContentEmpty();

        void onProjectPriceEmpty();

        /**
         * A price of zero is reported separately from an empty price, so the two cases reach
         * different callbacks.
         */
        void onProjectPriceZero();

    }

    interface IPublishServiceSecondStepPresenter {
        void next();
    }

    interface IPublishServiceSecondStepModel {
    }
}
