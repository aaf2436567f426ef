/*
 * Pages the interaction list and sends likes through the shared Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.InteractiveBean;
import com.sw.selfpropelledboat.contract.IInteractiveContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class InteractiveModel implements IInteractiveContract.IInteractiveModel {


    @Override
    public Observable<InteractiveBean> interactiveList(int index) {
        // A literal 10 is fixed as the second argument to interactive, so callers give only the
        // page index.
        return RetrofitClient.getInstance().getApi().interactive(index, 10);
    }

    @Override
    public Observable<BaseBean> requestLike(int type, int targetId, int userId) {
        return RetrofitClient.getInstance().getApi().like(type, targetId, userId);
    }
}
