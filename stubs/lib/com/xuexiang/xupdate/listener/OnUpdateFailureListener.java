/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Told of every failed update step (see the codes in UpdateError).
 */
public interface OnUpdateFailureListener {

    void onFailure(UpdateError error);
}
