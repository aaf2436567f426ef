/*
 * Loads the help-centre list from the shared Retrofit API with a call that takes no arguments.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.HelpCenterBean;
import com.sw.selfpropelledboat.contract.IHelpCenterContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class HelpCenterModel implements IHelpCenterContract.IHelpCenterModel {

    @Override
    public Observable<HelpCenterBean> getHelpCenterList() {
        return RetrofitClient.getInstance().getApi().helpCenter();
    }

}
