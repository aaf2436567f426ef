/*
 * Fetches the complete skill-label list for classification screens through the same skillList
 * endpoint that AllLabelModel uses.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IClassIfyContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class ClassIfyModel implements IClassIfyContract.IClassIfyModel {
    @Override
    public Observable<BaseBean<List<LabelBean>>> requestSkill() {
        return RetrofitClient.getInstance().getApi().skillList();
    }
}
