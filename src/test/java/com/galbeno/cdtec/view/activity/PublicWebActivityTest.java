/*
 * Opens the web screen through each WebHelper entry point and checks the loaded URL and the title
 * rule. A string title wins, then a resource title, then the default. A failed load is simulated
 * by calling the screen's WebViewClient directly, since no page really loads. A host lookup
 * failure shows the error layout with the network notice, while a timeout leaves it hidden.
 */
package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.TitleBar;

import java.util.Collections;
import java.util.Map;

import helper.WebHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PublicWebActivityTest {

    private static final String URL = "https://portal.example/app_web/userLicense.html";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the web screen with the intent WebHelper starts. */
    private Activity open(Runnable webHelperCall) {
        SessionManager.getInstance().setState(0);
        // WebHelper starts the activity from the application context, so the intent is taken from
        // the application's shadow, not from an activity.
        webHelperCall.run();
        return Robolectric.buildActivity(PublicWebActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static String title(Activity web) {
        return ((TitleBar) web.findViewById(R.id.title_bar)).getTitle();
    }

    /** The page is loaded under its title; a failed load shows the error layout. */
    @Test
    public void showsThePageAndItsErrorLayout() {
        Activity web = open(() -> WebHelper.getInstance().openUrlWithTitleRes(app, URL, R.string.user_agreement));
        WebView webView = web.findViewById(R.id.web_view);
        // The shadow records the URL handed to the WebView; nothing is fetched.
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(app.getString(R.string.user_agreement), title(web));
        View errorLayout = web.findViewById(R.id.error_layout);
        assertEquals(View.GONE, errorLayout.getVisibility());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // ERROR_HOST_LOOKUP is the case that makes the error layout visible.
        client.onReceivedError(webView, request(URL), error(WebViewClient.ERROR_HOST_LOOKUP));
        assertEquals(View.VISIBLE, errorLayout.getVisibility());
        TextView message = errorLayout.findViewById(R.id.textview);
        assertEquals(app.getString(R.string.network_error_notice), message.getText().toString());
    }

    /** A string title wins over a resource title; with neither the default one shows; other errors show nothing. */
    @Test
    public void titleRulesAndOtherErrors() {
        Activity web = open(() -> WebHelper.getInstance().openUrl(app, URL, "用户协议"));
        assertEquals("用户协议", title(web));
        // Called with no URL and no title, the screen shows the default web_title string.
        web = open(() -> WebHelper.getInstance().open(app));
        assertEquals(app.getString(R.string.web_title), title(web));
        WebView webView = web.findViewById(R.id.web_view);
        shadowOf(webView).getWebViewClient()
                .onReceivedError(webView, request(URL), error(WebViewClient.ERROR_TIMEOUT));
        // A timeout leaves the error layout gone; only the host lookup error is shown to the user.
        assertEquals(View.GONE, web.findViewById(R.id.error_layout).getVisibility());
    }

    /**
     * WebResourceError is abstract and cannot be built directly, so this fills in the two methods
     * the client may read. The host lookup code gives the description "error -2".
     */
    private static WebResourceError error(int code) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return "error " + code;
            }
        };
    }

    /**
     * isForMainFrame returns true so the error counts as a failure of the page itself, not of one
     * of its resources.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
