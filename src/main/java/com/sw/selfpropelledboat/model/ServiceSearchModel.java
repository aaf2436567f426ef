/*
 * Runs filtered service searches by forwarding them to the shared API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.SearchBean;
import com.sw.selfpropelledboat.contract.IServiceSearchContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class ServiceSearchModel implements IServiceSearchContract.IServiceSearchModle {
    @Override
    public Observable<SearchBean> searchService(int minPrice, String key, String serviceName, String sort, String skillTag,
                                                String thinkBotSort, String uid, int maxPrice, String page) {
        // The arguments are reordered for the API. maxPrice moves next to minPrice, a constant 10
        // is inserted third, and uid and thinkBotSort swap places compared with this method's
        // parameter list.
        return RetrofitClient.getInstance().getApi().searchService(minPrice, maxPrice, 10, key, serviceName,
                sort, skillTag, uid, thinkBotSort, page);
    }
}
