/*
 * Fetches skill labels for the task-publishing contract, but through otherSkillList rather than
 * the skillList endpoint that ClassIfyModel calls.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IPublishTaskContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class CreationListModel implements IPublishTaskContract.IPublishTaskModel {
    @Override
    public Observable<BaseBean<List<LabelBean>>> requestSkill() {
        return RetrofitClient.getInstance().getApi().otherSkillList();
    }
}
