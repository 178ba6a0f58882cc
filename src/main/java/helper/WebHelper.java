/*
 * Builds an Intent for PublicWebActivity that carries the URL under "web_url" and either a title
 * string ("web_title") or a title resource id ("web_title_int"), then starts it from the given
 * context. The helper holds no state, so the lazily created singleton is only a shared entry
 * point.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galbeno.cdtec.view.activity.PublicWebActivity;

import config.AppConfig;

/**
 * 打开公用网页界面PublicWebActivity
 */
public class WebHelper {

    private static WebHelper instance;

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized WebHelper getInstance() {
        if (instance == null) {
            instance = new WebHelper();
        }
        return instance;
    }

    /**
     * 打开应用网页首页（标题栏第二个按钮），用默认标题
     */
    public void open(Context context) {
        openUrl(context, AppConfig.DEFAULT_DOWNLOAD_URL, null);
    }

    /**
     * 打开网页，title为空时用默认标题
     */
    public void openUrl(Context context, String url, String title) {
        Intent intent = createIntent(context, url);
        intent.putExtra("web_title", title);
        context.startActivity(intent);
    }

    /**
     * 打开网页，标题为字符串资源
     */
    public void openUrlWithTitleRes(Context context, String url, int titleRes) {
        Intent intent = createIntent(context, url);
        intent.putExtra("web_title_int", titleRes);
        context.startActivity(intent);
    }

    private Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("web_url", url);
        // Starting an Activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; without the flag, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
