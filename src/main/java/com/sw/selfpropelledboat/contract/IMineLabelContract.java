/*
 * Declares the MVP contract for listing the user's skill labels. mySkill fetches a BaseBean that
 * wraps a list of skill-sort entries, and the view receives that list or a failure message.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LabelBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMineLabelContract {
    interface IMineLabelView extends BaseView{

        void onLabelList(List<LabelBean.SkillSortListBean> datas);

        void onFail(String message);
    }
    interface IMineLabelPresenter{
        void mySkill();
    }
    interface IMineLabelModel{
        Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill();
    }
}
