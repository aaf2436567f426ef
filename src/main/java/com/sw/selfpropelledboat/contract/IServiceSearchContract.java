/*
 * Defines the model, view and presenter roles for the service search page. The presenter passes
 * the same nine filter values to the model's searchService. It also parses a city list for the
 * view.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.SearchBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 服务搜索页面 MVP
 */

public interface IServiceSearchContract {

    interface IServiceSearchModle {

        /**
         * Most filters are Strings, including the time range, while page and immediateSettle are
         * ints. The view receives a single SearchBean.DataBean, not a list.
         */
        Observable<SearchBean> searchService(int page, String keyword, String area, String sort, String skillName, String startTime, String endTime, int immediateSettle, String location);
    }

    interface IServiceSearchView extends BaseView {

        void onServiceSuccess(SearchBean.DataBean dataBean);

        void onFail(String failure);

        void onParseCitySuccess(List<LocationBean> cityList);
    }

    interface IServiceSearchPresenter {

        void searchService(int page, String keyword, String area, String sort, String skillName, String startTime, String endTime, int immediateSettle, String location);

        /**
         * Takes no input, and its result arrives as the LocationBean list in onParseCitySuccess.
         */
        void parseCityJson();
    }

}
