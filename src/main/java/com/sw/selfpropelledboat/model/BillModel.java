/*
 * Requests one page of bill records, filtered by year, bill type and classify, from the shared
 * Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.BillBean;
import com.sw.selfpropelledboat.contract.IBillContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class BillModel implements IBillContract.IBillModle {

    @Override
    public Observable<BillBean> requestBill(int year, int billType, int classify, int index, int pageSize) {
        return RetrofitClient.getInstance().getApi().mineBill(year, billType,classify, index,pageSize);
    }
}
