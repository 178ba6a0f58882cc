/*
 * Fills PublicWebActivity's error layout, progress bar, title bar and web view from the source
 * view, and unbind nulls those four fields. No listeners are held, so the target reference is the
 * only other state. It is cleared on the first unbind, and any later call throws
 * IllegalStateException.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.ErrorLayout;
import com.galbeno.cdtec.app.widget.TitleBar;

public class PublicWebActivity_ViewBinding implements Unbinder {
    private PublicWebActivity target;

    public PublicWebActivity_ViewBinding(PublicWebActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class. The
        // quoted text names the field in that error.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", ErrorLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar'", ProgressBar.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PublicWebActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a second unbind fail fast.
        this.target = null;

        target.errorLayout = null;
        target.mProgressBar = null;
        target.mTitleBar = null;
        target.mWebView = null;
    }
}
