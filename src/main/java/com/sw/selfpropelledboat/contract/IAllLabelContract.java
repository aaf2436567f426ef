/*
 * Declares the contract for picking skill labels and publishing a creation. The presenter loads
 * the label list, records a selection, or publishes. The view hands back labels, topic, content,
 * skill ids and picture paths, and receives success, failure or empty-input callbacks. The model
 * returns RxJava Observables wrapped in BaseBean.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LabelBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IAllLabelContract {
    interface IAllLabelPresenter {
        void skillList();

        /**
         * Receives the chosen items as a list of Integer, while the model's addSkill below expects
         * a primitive int[], so the values need converting before the request.
         */
        void completed(List<Integer> pic);

        void publish();
    }

    interface IAllLabelView extends BaseView {
        void onLabelList(List<LabelBean> list);

        void onSuccessCreation(String result);

        void onFail(String result);

        void onCreationSkillEmpty();

        void onSkillEmpty();

        String getTopic();

        String getCreationContent();

        /**
         * Returns int[] so it can be passed straight to the skillIds parameter of publishCreation
         * or addSkill.
         */
        int[] getSkiil();

        void onSelectSkillSuccess();

        void onSelectSkillFailure(String ressult);

        List<String> getPic();
    }

    interface IAllLabelModel {
        Observable<BaseBean<List<LabelBean>>> skillList();

        /**
         * Title and content go as separate RequestBody parts and pictures as a list of multipart
         * parts, so the view's String values from getTopic, getCreationContent and getPic must be
         * wrapped first.
         */
        Observable<BaseBean> publishCreation(List<MultipartBody.Part> paralist, RequestBody title, RequestBody content, int[] skillIds);

        Observable<BaseBean> addSkill(int[] skillIds);
    }
}
