/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * Process-wide update settings: the application, the HTTP service and the failure listener.
 */
public class XUpdate {

    private static XUpdate sInstance;

    private Application mApplication;
    private boolean mIsDebug;
    private IUpdateHttpService mIUpdateHttpService;
    private OnUpdateFailureListener mOnUpdateFailureListener;

    public static synchronized XUpdate get() {
        if (sInstance == null) {
            sInstance = new XUpdate();
        }
        return sInstance;
    }

    /**
     * Starts building one update check for the given screen.
     */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /**
     * When true, every update step and failure is written to the log.
     */
    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    /**
     * Keeps the application; install files are saved in its cache folder.
     */
    public void init(Application application) {
        mApplication = application;
    }

    /**
     * The listener told of every failed step from now on.
     */
    public void setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
    }

    Application getApplication() {
        return mApplication;
    }

    boolean isDebug() {
        return mIsDebug;
    }

    IUpdateHttpService getIUpdateHttpService() {
        return mIUpdateHttpService;
    }

    OnUpdateFailureListener getOnUpdateFailureListener() {
        return mOnUpdateFailureListener;
    }
}
