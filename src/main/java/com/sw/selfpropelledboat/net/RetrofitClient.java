/*
 * Builds one OkHttp client and one Retrofit ApiService for the current base URL, and rebuilds both
 * when that URL changes. Every request passes through HeaderInterceptor. It adds the stored phone
 * and token, then turns a token-expired reply into TokenFailException. An expired token is
 * detected from either the HTTP status code or a JSON "status" field. Because that exception is an
 * IOException, it travels through OkHttp and reaches subscribers' error callbacks such as
 * onServerError.
 */
package com.sw.selfpropelledboat.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.app.MyApplication;
import com.sw.selfpropelledboat.constant.Constant;
import com.sw.selfpropelledboat.constant.NetConstant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：getInstance().getApi()
 * 地址取系统属性 selfpropelledboat.baseUrl，未设置时用 NetConstant.BASE_URL。
 */
public class RetrofitClient {

    public static final String KEY_BASE_URL = "selfpropelledboat.baseUrl";

    /**
     * Shared instance; guarded by the synchronized getInstance, which is the only place it is
     * written.
     */
    private static RetrofitClient sInstance;

    private final String mBaseUrl;
    private final ApiService mApi;

    private RetrofitClient(String baseUrl) {
        mBaseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The ApiService proxy is created once per instance, so callers holding an old ApiService
        // keep the old URL after a rebuild.
        mApi = retrofit.create(ApiService.class);
    }

    /**
     * 地址设置变了就重新创建
     */
    public static synchronized RetrofitClient getInstance() {
        String baseUrl = getBaseUrl();
        // Compared after normalization, so changing the property from an address without a
        // trailing slash to the same address with one does not cause a rebuild.
        if (sInstance == null || !sInstance.mBaseUrl.equals(baseUrl)) {
            sInstance = new RetrofitClient(baseUrl);
        }
        return sInstance;
    }

    public ApiService getApi() {
        return mApi;
    }

    private static String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL);
        // An empty property counts as unset, as does a missing one.
        if (TextUtils.isEmpty(url)) {
            url = NetConstant.BASE_URL;
        }
        // Retrofit 要求 baseUrl 以 / 结尾
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 每个请求带上登录保存的手机号和 token；服务器回 token 过期（405）时抛出 TokenFailException
     */
    private static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            Context context = MyApplication.getContext();
            // With no application context, the request goes out without the phone and token
            // headers.
            if (context != null) {
                // Both default to empty strings, so when logged out the headers are still sent,
                // with empty values.
                String phone = (String) SPUtils.get(context, Constant.KEY_USER_PHONE, "");
                String token = (String) SPUtils.get(context, Constant.KEY_USER_TOKEN, "");
                builder.header(Constant.KEY_HEADER_ACCESS_PHONE, phone);
                builder.header(Constant.KEY_HEADER_ACCESS_TOKEN, token);
            }
            Response response = chain.proceed(builder.build());
            // Token expiry is checked twice: once by HTTP status, once by a JSON "status" field in
            // a normal 200 reply.
            if (response.code() == NetConstant.TOKEN_FAIL || isTokenFail(response)) {
                // The response is closed before throwing so its connection is released.
                response.close();
                throw new TokenFailException();
            }
            return response;
        }

        private boolean isTokenFail(Response response) throws IOException {
            // peekBody copies up to 1 MiB without consuming the stream, so the converter can still
            // read the full body afterwards. A longer body is truncated here, usually fails to
            // parse, and counts as not expired.
            String body = response.peekBody(1024 * 1024).string();
            try {
                JsonElement json = new Gson().fromJson(body, JsonElement.class);
                if (json != null && json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    // Comparing string forms matches both a numeric 405 and the string "405".
                    return object.has("status") && object.get("status").isJsonPrimitive()
                            && object.get("status").getAsString().equals(String.valueOf(NetConstant.TOKEN_FAIL));
                }
            } catch (RuntimeException e) {
                // 不是 json，交给转换器处理
            }
            return false;
        }
    }

    /**
     * token 失效，需要重新登录
     */
    public static class TokenFailException extends IOException {
        public TokenFailException() {
            super("token failure");
        }
    }
}
