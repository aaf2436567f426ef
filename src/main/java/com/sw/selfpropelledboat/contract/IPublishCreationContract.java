/*
 * Declares the MVP contract for publishing a creation: loading the user's skill labels, then
 * collecting pictures, topic, content and selected skill ids from the view and posting them. The
 * view has separate empty-field callbacks for pictures, content and skills. The model sends the
 * pictures as multipart parts, the topic and content as RequestBody, and the skills as an int
 * array.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LabelBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IPublishCreationContract {
    interface IPublishCreationView extends BaseView {

        List<String> getPic();

        //获取创作内容
        String getCreationContent();
        String getTopic();
        int[] getSkiil();


        void onLabelList(List<LabelBean.SkillSortListBean> datas);

        void onFailure(String msg);
        void onSuccessCreation(String msg);
        void onCreationSkillEmpty();
        void onCreationContentEmpty();
        void onCreationPicEmpty();

    }
    interface IPublishCreationPresenter {
        void mySkill();
        void next();
        void publish();
        void selectPhoto(int type);
    }
    interface IPublishCreationModel {
        Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill();
        Observable<BaseBean> publishCreation(List<MultipartBody.Part> pictures, RequestBody topic,RequestBody content, int[] skills);
    }
}
