/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/**
 * What a prompter may do with the update it shows: download it, or stop the download.
 */
public interface IUpdateProxy {

    /**
     * The context the update check was built with (the screen that shows the prompt).
     */
    Context getContext();

    /**
     * Downloads the entity's install file, reporting to the listener on the main thread.
     */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    /**
     * Stops the running download, if any.
     */
    void cancelDownload();
}
