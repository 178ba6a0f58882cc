/*
 * Lazily created singleton that opens a page through WebHelper, using the application instance as
 * context.
 */
package utils;

import android.text.TextUtils;

import com.galbeno.cdtec.app.application.App;

import helper.WebHelper;

/**
 * Fragment标题栏第二个按钮的处理：打开页面地址；页面没有地址时与Activity一样打开应用网页首页。
 */
public class AppBarActionHelper {

    private static AppBarActionHelper instance;

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AppBarActionHelper getInstance() {
        if (instance == null) {
            instance = new AppBarActionHelper();
        }
        return instance;
    }

    public void handle(String pageUrl) {
        // A null or empty pageUrl falls back to WebHelper's open; any other value is opened
        // through openUrl with a null third argument.
        if (TextUtils.isEmpty(pageUrl)) {
            WebHelper.getInstance().open(App.getInstance());
        } else {
            WebHelper.getInstance().openUrl(App.getInstance(), pageUrl, null);
        }
    }
}
