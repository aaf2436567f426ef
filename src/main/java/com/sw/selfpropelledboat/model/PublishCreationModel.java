/*
 * Backs publishing a creation: an upload of images with channel, visibility and skill sort ids,
 * plus loading the user's skills. The skill list comes from the same mySkill call as
 * MineLabelModel.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IPublishCreationContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishCreationModel implements IPublishCreationContract.IPublishCreationModel {
    /**
     * skillSortInts is forwarded as the same array, with no copy or empty check here.
     */
    @Override
    public Observable<BaseBean> publishCreation(List<MultipartBody.Part> img_urls, RequestBody channel, RequestBody visible, int[] skillSortInts) {
        return RetrofitClient.getInstance().getApi().publishCreation(img_urls, channel, visible, skillSortInts);
    }

    @Override
    public Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill() {
        return RetrofitClient.getInstance().getApi().mySkill();
    }
}
