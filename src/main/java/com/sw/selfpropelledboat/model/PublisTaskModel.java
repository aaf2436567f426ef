/*
 * Loads the skill category list as a BaseBean-wrapped List of LabelBean through skillList().
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IPublishTaskContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class PublisTaskModel implements IPublishTaskContract.IPublishTaskModel {
    @Override
    public Observable<BaseBean<List<LabelBean>>> requestSkill() {
        return RetrofitClient.getInstance().getApi().skillList();
    }
}
