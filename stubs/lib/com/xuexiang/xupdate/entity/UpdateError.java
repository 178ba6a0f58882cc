/*
 * Stand-in for XUpdate's UpdateError (com.xuexiang.xupdate), not the library itself: XUpdate is not
 * served by any Maven registry. The download codes 4000/4001 are the ones the app tests for; the other
 * codes are this stand-in's own.
 */
package com.xuexiang.xupdate.entity;

/**
 * A failed update step, told apart by its code.
 */
public class UpdateError extends Throwable {

    /** The update server could not be asked, or answered with an error. */
    public static final int CHECK_NET_REQUEST = 2000;
    /** The server's answer could not be turned into a version. */
    public static final int CHECK_PARSE = 2001;
    /** The server offers no newer version. */
    public static final int CHECK_NO_NEW_VERSION = 2002;
    /** No HTTP service was set with XUpdate.setIUpdateHttpService. */
    public static final int CHECK_NO_HTTP_SERVICE = 2003;
    /** The install file could not be downloaded. */
    public static final int DOWNLOAD_FAILED = 4000;
    /** The install file could not be written for want of a permission. */
    public static final int DOWNLOAD_PERMISSION_DENIED = 4001;
    /** The installer could not be started. */
    public static final int INSTALL_FAILED = 5000;

    private final int mCode;

    public UpdateError(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + mCode + ", message=" + getMessage() + "}";
    }
}
