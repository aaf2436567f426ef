/*
 * Stand-in for the Alipay SDK (alipaysdk-android 15.8.12)'s PayTask (billing): there is no Alipay
 * app or Alipay gateway here, so no payment can be made; payV2 answers at once that the user did
 * not pay (resultStatus 6001, cancelled) in the map that the caller's PayResult reads. Nothing
 * lets a payment pass.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
