/*
 * Fetches the personal MineBean through personal(), the same call PaymentModel.personal makes.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.contract.IMineContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class MineModel implements IMineContract.IMineModel {
    @Override
    public Observable<MineBean> indexPersonal() {
        return RetrofitClient.getInstance().getApi().personal();
    }
}
