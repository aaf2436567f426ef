/*
 * Gets one location fix and reports it through a success or failure callback. It needs fine or
 * coarse permission, then tries the GPS, network and passive providers in that order. The first
 * enabled provider with a last known location answers at once. Otherwise the first enabled
 * provider is asked for a single update, delivered on the main looper. Checks that fail up front
 * report their failure at once, on the calling thread.
 */
package com.sw.selfpropelledboat.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * 获取当前位置（经纬度）
 */
public class LocationUtil {

    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String error);
    }

    /**
     * 先取系统最近一次的位置，没有时请求一次定位，结果在主线程回调
     */
    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(Context context, LocationCallBack callBack) {
        // Either fine or coarse permission is enough. The call fails only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callBack.onFail("没有定位权限");
            return;
        }
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            callBack.onFail("无法定位");
            return;
        }
        String provider = null;
        for (String name : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            // Each provider is checked against getAllProviders first, so isProviderEnabled is
            // asked only about providers this device has.
            if (manager.getAllProviders().contains(name) && manager.isProviderEnabled(name)) {
                Location last = manager.getLastKnownLocation(name);
                if (last != null) {
                    // 与定位回调一样稍后在主线程回调：调用方在 getCurrentLocation 之后才建好 presenter
                    new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(last));
                    return;
                }
                // Keeps the first enabled provider even when it has no cached fix, so the later
                // single request uses the highest-ranked enabled provider.
                if (provider == null) {
                    provider = name;
                }
            }
        }
        if (provider == null) {
            callBack.onFail("定位服务未开启");
            return;
        }
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callBack.onSuccess(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                // If the chosen provider is switched off before a fix arrives, the caller gets a
                // failure instead of waiting.
                callBack.onFail("定位服务未开启");
            }
        }, Looper.getMainLooper());
    }
}
