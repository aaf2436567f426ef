/*
 * Declares the contract for the paged home feed. The presenter loads a page for a city and
 * installer type, likes an item or adds it to a deal list. The model returns a HomePageBean or a
 * BaseBean. Failures go to the view's onFild.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.HomePageBean;

import io.reactivex.Observable;

import java.util.List;

public interface IHomePageContract {
    interface IHomePagePresenter {
        /**
         * city and installerType are Strings and page is an int; all three pass in the same order
         * to the model's requestHomePage.
         */
        void requestHomePage(String city, String installerType, int page);

        /**
         * Takes status, otherId and relationType in the same order as the model's requestLike.
         */
        void requestLike(int status, int otherId, int relationType);

        void addToDeal(int id);
    }

    interface IHomePageView extends BaseView {
        /**
         * Receives the DataBean list taken from the HomePageBean reply.
         */
        void onHomePageSuccess(List<HomePageBean.DataBean> list);

        void onLikeSuccess(String result);

        void onAddDeal(String message);

        void onFild(String result);

    }


    interface IHomePageModel {
        Observable<HomePageBean> requestHomePage(String city, String installerType, int page);

         Observable<BaseBean> requestLike(int status,int otherId,int  relationType);

        Observable<BaseBean> addToDeal(int id);

    }
}
