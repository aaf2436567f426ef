/*
 * Declares the MVP contract for loading skill labels when publishing a task. selectSkiil
 * corresponds to the model's requestSkill, whose BaseBean of a LabelBean list reaches the view
 * whole, wrapper included.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LabelBean;

import io.reactivex.Observable;

import java.util.List;

public interface IPublishTaskContract {
    interface IPublishTaskView extends BaseView{

        void onSuccessSkiil(BaseBean<List<LabelBean>> skills);

        void onFailure(String msg);

    }
    interface IPublishTaskPresenter{

        void selectSkiil();
    }
    interface IPublishTaskModel{

        Observable<BaseBean<List<LabelBean>>> requestSkill();
    }
}
