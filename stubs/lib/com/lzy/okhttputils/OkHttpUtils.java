/*
 * Stand-in for okhttputils (com.lzy.okhttputils), not the library itself: it is not served by any Maven
 * registry, so the app's file download runs on this small replacement, with only the members the app
 * uses, handing the HTTP work to OkHttp.
 */
package com.lzy.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.GetRequest;

import okhttp3.OkHttpClient;

/**
 * Starts requests; they share one OkHttp client and call back on the main thread.
 */
public class OkHttpUtils {

    private static OkHttpUtils sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    /**
     * A GET request for the url.
     */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }
}
