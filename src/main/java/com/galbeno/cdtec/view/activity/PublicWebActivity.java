/*
 * Shows a web page in a WebView, with the URL and title taken from the launching intent's extras.
 * setupWebView loads whatever url holds, so initWidget has to have set it first. Load progress
 * drives a progress bar. The page title fills the title bar only when it is still empty.
 * Host-lookup failures show the error layout, tel: links go to the system, and SSL errors cancel
 * the load.
 */
package com.galbeno.cdtec.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.ErrorLayout;
import com.galbeno.cdtec.app.widget.TitleBar;
import com.galbeno.cdtec.base.activity.BaseActivity;

import web.PublicWebView;
import web.WebPresenter;

/**
 * desc: 公用的android系统webview，支持进度显示
 */
public class PublicWebActivity extends BaseActivity<WebPresenter> implements PublicWebView {

    /**
     * Prefix for this screen's debug logs.
     */
    private String logTag = "PublicWebActivity===";
    /**
     * Read from the "web_url" extra in initWidget; null if that extra is absent.
     */
    private String url;

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.error_layout)
    ErrorLayout errorLayout;

    /**
     * Shows the bar on every update and hides it once progress passes 99, the top of
     * WebChromeClient's 0–100 range. For example, 45 leaves the bar at 45 percent, while 100 hides
     * it.
     */
    private void updateProgress(int progress) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);

        if (progress > 99) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        WebSettings settings = mWebView.getSettings();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(logTag, "onProgressChanged: url" + newProgress);
                updateProgress(newProgress);
            }

            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title already set from the intent wins. The page's own title is used only
                // while the bar is empty.
                if (TextUtils.isEmpty(mTitleBar.getTitle())) {
                    mTitleBar.setTitle(title);
                }
            }

        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors can arrive after the activity is destroyed, and returning here keeps the
                // views untouched then.
                if (isDestroyed()) {
                    return;
                }
                //6.0及以下执行
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setErrorType(1);
                } else {
                    /*
                     * 6.0以上执行
                     */
                    if (error.getErrorCode() == ERROR_HOST_LOOKUP) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorLayout.setErrorType(1);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 电话链接交给系统处理
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() drops the resource that failed its certificate check instead of
                // proceeding.
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                // Funnels the request overload into the URL overload so both follow one rule. That
                // rule returns null, letting WebView fetch every request normally.
                String url = request.getUrl().toString();
                return shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }



        });

        // JavaScript is enabled, and the built-in searchBoxJavaBridge_ interface is removed right
        // after.
        settings.setJavaScriptEnabled(true);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // Passwords and form data are not saved.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // The wide viewport plus overview mode lays pages out at their declared width and zooms
        // out to fit. Text zoom is fixed at 100 percent.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        // LOAD_NO_CACHE fetches from the network every time, even though app cache is enabled
        // above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 缓存设置
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        // Loading only after both clients are installed means progress, errors and tel: links on
        // the first page are all handled.
        mWebView.loadUrl(url);

    }

    @Override
    public void initData() {
        super.initData();
        setupWebView();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        url = getIntent().getStringExtra("web_url");
        String title = getIntent().getStringExtra("web_title");
        // A non-empty string title wins. Otherwise the int extra is used, falling back to
        // R.string.web_title when that is absent too.
        if (title != null && !title.equals("")) {
            mTitleBar.setTitle(title);
        } else {
            mTitleBar.setTitle(getIntent().getIntExtra("web_title_int", R.string.web_title));
        }
        Log.d(logTag, "initView: url" + url);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_web;
    }

    @Override
    protected void initPresenter() {
        presenter = new WebPresenter(activity, this);
    }

}
