/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate.service;

import java.io.File;

/**
 * Follows the download of an install file; called on the main thread.
 */
public interface OnFileDownloadListener {

    void onStart();

    /**
     * @param progress share done, 0 to 1
     * @param total    size in bytes
     */
    void onProgress(float progress, long total);

    /**
     * @return true to hand the file to the installer at once
     */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
