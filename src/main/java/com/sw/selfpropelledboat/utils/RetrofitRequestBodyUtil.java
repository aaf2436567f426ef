/*
 * Turns a parameter map into UTF-8 plain-text request bodies under the same keys, for use as a
 * multipart part map.
 */
package com.sw.selfpropelledboat.utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 把表单参数转成 Multipart 的文字部分（@PartMap）
 */
public class RetrofitRequestBodyUtil {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    /**
     * 每个值按 String.valueOf 转为文字；值为 null 的参数不发送
     */
    public static Map<String, RequestBody> getRequestBodyMap(Map<String, Object> params) {
        Map<String, RequestBody> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                // Example: an Integer 5 becomes the body "5". The result is a HashMap, so the
                // order of the parts is not kept.
                map.put(entry.getKey(), RequestBody.create(TEXT, String.valueOf(entry.getValue())));
            }
        }
        return map;
    }
}
