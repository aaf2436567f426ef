/*
 * Declares the contract for loading skill categories. The presenter triggers one request, and the
 * model returns a BaseBean wrapping a list of LabelBean.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LabelBean;

import io.reactivex.Observable;

import java.util.List;

public interface IClassIfyContract {
    interface IClassIfyPresenter {
        void selectSkiil();
    }

    interface IClassIfyView extends BaseView {
        /**
         * Receives the whole BaseBean wrapper rather than the unwrapped list, so the view itself
         * reads the list out of it.
         */
        void onSuccessSkiil(BaseBean<List<LabelBean>> bean);

        void onFailure(String failure);
    }


    interface IClassIfyModel {
        Observable<BaseBean<List<LabelBean>>> requestSkill();
    }
}
