/*
 * Declares the MVP contract for the user's paged collection list, with liking an item and adding
 * one to a deal. Each presenter method mirrors a model method with the same name and arguments
 * that returns an Observable. The list comes back as a data bean and the two actions as message
 * strings, with onFailure for errors.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.MineCollectBean;

import io.reactivex.Observable;

public interface IMineCollectContract {
    interface IMineCollectView extends BaseView{

        void onFailure(String msg);

        void onMineListSuccess(MineCollectBean.DataBean data);

        void onLikeSuccess(String msg);

        void onAddDealSuccess(String msg);
    }
    interface IMineCollectPresenter{
        void myCollection(int page, int pageSize, int userId);

        void requestLike(int id, int status, int isDel);

        void addToDeal(int id);
    }
    interface IMineCollectModel{
        Observable<MineCollectBean> myCollection(int page, int pageSize, int userId);

        Observable<BaseBean> requestLike(int id, int status, int isDel);

        Observable<BaseBean> addToDeal(int id);
    }
}
