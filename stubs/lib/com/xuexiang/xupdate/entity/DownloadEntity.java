/*
 * Stand-in for XUpdate's DownloadEntity (com.xuexiang.xupdate), not the library itself: XUpdate is not
 * served by any Maven registry, so this small class holds only what the app and the other stand-ins use.
 */
package com.xuexiang.xupdate.entity;

/**
 * Where a version's install file comes from and the folder it is saved in.
 */
public class DownloadEntity {

    private String mDownloadUrl;
    private String mCacheDir;

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        mCacheDir = cacheDir;
        return this;
    }

    public String getCacheDir() {
        return mCacheDir;
    }
}
