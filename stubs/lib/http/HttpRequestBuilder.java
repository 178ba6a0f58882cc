/*
 * Stand-in for an HTTP SDK's entry point (http.HttpRequestBuilder), not the SDK itself: the SDK is not
 * served by any Maven registry. The app's own requests go through Retrofit and OkHttp; this only keeps
 * the application that App.onCreate hands it.
 */
package http;

import android.app.Application;

/**
 * Start-up of the HTTP SDK.
 */
public class HttpRequestBuilder {

    private static Application sApplication;

    private HttpRequestBuilder() {
    }

    public static void init(Application application) {
        sApplication = application;
    }
}
