/*
 * Stand-in for okhttputils (com.lzy.okhttputils), not the library itself: it is not served by any Maven
 * registry, so the app's file download runs on this small replacement, with only the members the app
 * uses, handing the HTTP work to OkHttp.
 */
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What a request reports to: turns the response into T (in the background), then hears the result on
 * the main thread.
 */
public abstract class AbsCallback<T> {

    /**
     * Called as the request starts, on the caller's thread.
     */
    public void onBefore(BaseRequest request) {
    }

    /**
     * Reads the response body into the result; runs in the background.
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /**
     * Progress of a download, on the main thread.
     *
     * @param progress     share done, 0 to 1
     * @param networkSpeed bytes per second
     */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /**
     * Called on the main thread when the request fails; call or response may be null.
     */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }
}
