/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/**
 * Turns the update server's answer into an UpdateEntity (null when the answer holds none).
 */
public interface IUpdateParser {

    /**
     * Used when isAsyncParser() is false.
     */
    UpdateEntity parseJson(String json) throws Exception;

    /**
     * Used when isAsyncParser() is true: the result goes to the callback.
     */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
