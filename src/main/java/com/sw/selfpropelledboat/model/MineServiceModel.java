/*
 * Backs a service list with paged loading, upperFrames and deleting a service by id. Each call
 * returns the API's Observable unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.MineServiceBean;
import com.sw.selfpropelledboat.contract.IMineServiceContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class MineServiceModel implements IMineServiceContract.IMineTaskModel {
    /**
     * Maps to mineService with page, num and type in that order; nothing here validates or
     * defaults them.
     */
    @Override
    public Observable<MineServiceBean> requestService(int page, int num, int type) {
        return RetrofitClient.getInstance().getApi().mineService(page, num, type);
    }

    @Override
    public Observable<BaseBean> upperFrames(int id) {
        return RetrofitClient.getInstance().getApi().upperFrames(id);
    }

    @Override
    public Observable<BaseBean> delService(int id) {
        return RetrofitClient.getInstance().getApi().delService(id);
    }
}
