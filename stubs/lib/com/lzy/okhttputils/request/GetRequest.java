/*
 * Stand-in for okhttputils (com.lzy.okhttputils), not the library itself: it is not served by any Maven
 * registry, so the app's file download runs on this small replacement, with only the members the app
 * uses, handing the HTTP work to OkHttp.
 */
package com.lzy.okhttputils.request;

import okhttp3.Request;

/**
 * A GET of the url.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        return new Request.Builder().url(url).get();
    }
}
