/*
 * Loads the help items under one int id through the shared Retrofit API selectItem call.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.HelpListBean;
import com.sw.selfpropelledboat.contract.IHelpListContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class HelpListModel implements IHelpListContract.IHelpListModel {
    @Override
    public Observable<HelpListBean> selectItem(int id) {
        return RetrofitClient.getInstance().getApi().selectItem(id);
    }

}
