/*
 * Declares the MVP contract for the user's paged service list, filtered by type, and its per-item
 * actions. The model deletes a service or calls upperFrames, each by int id. The presenter's
 * onNoBtn and onSubmit instead take a String value and a type, so any conversion from that value
 * to an id happens in the presenter.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.MineServiceBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMineServiceContract {
    interface IMineTaskView extends BaseView{

        void onMyServiceSuccess(List<MineServiceBean.DataBean.ListBean> servicie);

        void onDelSuccess();

        void onFailure(String msg);

        void onShangXiaSuccess(String msg);

    }
    interface IMineTaskPresenter{
        void requestService(int page, int pageSize, int type);

        void onNoBtn(String value, int type);

        void onSubmit(String value, int type);
    }
    interface IMineTaskModel{
        Observable<MineServiceBean> requestService(int page, int pageSize, int type);

        Observable<BaseBean> delService(int id);

        Observable<BaseBean> upperFrames(int id);
    }
}
