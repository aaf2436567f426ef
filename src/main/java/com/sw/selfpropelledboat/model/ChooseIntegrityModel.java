/*
 * Sends deposit payments, quota requests and order payments to the shared Retrofit API, passing
 * every payment code and id through untouched.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.contract.IChooseIntegrityContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class ChooseIntegrityModel implements IChooseIntegrityContract.IChooseIntegrityModel {

    @Override
    public Observable<BaseBean> payFaithMoney(int payType, int type, int amount, int userId, int id) {
        return RetrofitClient.getInstance().getApi().payFaithMoney(payType, type, amount, userId, id);
    }

    @Override
    public Observable<BaseBean> quota(int payType, int type, int amount, int userId, int id) {
        // A literal 0 is put ahead of the caller's five values, so quota calls differ from
        // payFaithMoney only in that first argument.
        return RetrofitClient.getInstance().getApi().quota(0, payType, type, amount, userId, id);
    }

    /**
     * The type argument is a boxed Integer and goes through as-is, so it may be null. All the
     * other ids and codes are primitives.
     */
    @Override
    public Observable<PayOrderBean> pay(Integer type, int orderId, double facerovalue, int orderType, int paytype, int userid, int agree, int typef) {
        return RetrofitClient.getInstance().getApi().pay(type, orderId, facerovalue, orderType, paytype, userid, agree, typef);
    }
}
