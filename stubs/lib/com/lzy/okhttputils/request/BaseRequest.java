/*
 * Stand-in for okhttputils (com.lzy.okhttputils), not the library itself: it is not served by any Maven
 * registry, so the app's file download runs on this small replacement, with only the members the app
 * uses, handing the HTTP work to OkHttp.
 */
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The settings of one request (timeouts in milliseconds, tag) and its execution over OkHttp: the
 * callback hears onBefore, then, on the main thread, onResponse with the parsed body or onError.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    private Object tag;
    private long connectTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R connTimeOut(long connTimeOut) {
        this.connectTimeOut = connTimeOut;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    /**
     * The OkHttp request this one sends.
     */
    protected abstract Request.Builder newRequestBuilder();

    /**
     * Runs the request in the background.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        callback.onBefore(this);
        OkHttpClient.Builder clientBuilder = utils.getOkHttpClient().newBuilder();
        if (connectTimeOut > 0) {
            clientBuilder.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS);
        }
        if (readTimeOut > 0) {
            clientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            clientBuilder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        final Request request;
        try {
            request = newRequestBuilder().tag(tag).build();
        } catch (IllegalArgumentException e) {
            callback.onError(false, null, null, e);
            return;
        }
        clientBuilder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.getDelivery().post(() -> callback.onError(false, call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    utils.getDelivery().post(() -> callback.onResponse(false, result, request, response));
                } catch (final Exception e) {
                    utils.getDelivery().post(() -> callback.onError(false, call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
