/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Receives the result of an asynchronous parser.
 */
public interface IUpdateParseCallback {

    void onParseResult(UpdateEntity updateEntity);
}
