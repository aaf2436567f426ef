/*
 * Loads the current user's skill sort list as a BaseBean-wrapped List through mySkill(), the same
 * call PublishCreationModel makes.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IMineLabelContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class MineLabelModel implements IMineLabelContract.IMineLabelModel {
    @Override
    public Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill() {
        return RetrofitClient.getInstance().getApi().mySkill();
    }
}
