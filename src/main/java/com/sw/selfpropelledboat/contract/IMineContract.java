/*
 * Declares the MVP contract for loading the personal profile. The presenter's RequestPersonal
 * corresponds to the model's indexPersonal Observable, and the view receives the MineBean or a
 * failure message.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.MineBean;

import io.reactivex.Observable;

public interface IMineContract {
    interface IMineView extends BaseView{
        void onPersonalSuccess(MineBean info);

        void onPersonalFail(String msg);
    }
    interface IMinePresenter{
        void RequestPersonal();
    }
    interface IMineModel{
        Observable<MineBean> indexPersonal();
    }
}
