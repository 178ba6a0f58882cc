/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/**
 * The HTTP work of the update: set by the app with XUpdate.setIUpdateHttpService. Every callback is
 * delivered on the main thread.
 */
public interface IUpdateHttpService {

    /**
     * Posts the params as a form to the url and hands back the answer's body.
     */
    void asyncPost(String url, Map<String, Object> params, Callback callback);

    /**
     * Downloads the url into path/fileName.
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    /**
     * Stops the download of the url, if one is running; a stopped download reports nothing more.
     */
    void cancelDownload(String url);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {

        void onStart();

        /**
         * @param progress share done, 0 to 1
         * @param total    size in bytes (-1 when the server does not tell)
         */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
