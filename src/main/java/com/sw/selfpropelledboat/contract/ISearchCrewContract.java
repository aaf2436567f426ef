/*
 * Defines the model, view and presenter roles for searching crew members. It covers fetching
 * partners by keyword and search type, following others, and the view's list, success and failure
 * callbacks.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.SeamanBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索船员
 */

public interface ISearchCrewContract {

    interface ISearchCrewModel {

        Observable<SeamanBean> getBoatPartner(String keyword, int searchType);

        /**
         * The target is a single String named others; its format is not fixed by this signature.
         */
        Observable<BaseBean> concernOthers(String others);
    }

    interface ISearchCrewView extends BaseView {

        void onFailure(String failure);

        void onCrewSuccess(List<SeamanBean.DataBean> crewList);

        void onConcrenSuccess(String msg);
    }

    interface ISearchCrewPresenter {

        void getBoatPartner(String keyword, int searchType);

        void concernOthers(String others);
    }

}
