/*
 * Presenter that makes no requests of its own; it only passes the activity and view to
 * BasePresenter.
 */
package web;

import android.app.Activity;

import base.BasePresenter;

/**
 * PublicWebView页面的Presenter：页面不请求接口，只随页面生命周期
 */
public class WebPresenter extends BasePresenter<PublicWebView> {

    public WebPresenter(Activity activity, PublicWebView view) {
        super(activity, view);
    }
}
