/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog without title that shows the given layout, then lets the subclass find its views
 * (initViews) and set its listeners (initListeners).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        initViews();
        initListeners();
    }

    protected abstract void initViews();

    protected abstract void initListeners();
}
