/*
 * Loads one help entry by its int id through the shared Retrofit API helpDetail call.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IHelpDetailsContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class HelpDetailsModel implements IHelpDetailsContract.IHelpDetailsModel {
    @Override
    public Observable<BaseBean> helpDetail(int id) {
        return RetrofitClient.getInstance().getApi().helpDetail(id);
    }
}
