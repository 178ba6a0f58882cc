/*
 * Shows short toasts from anywhere with an application context stored by init; before init, or for
 * a null or empty message, nothing is shown.
 */
package toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast工具，App启动时init一次，之后任何地方都可直接提示。
 */
public class ToastUtils {

    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept rather than the caller's, so the static field does not
        // hold an activity.
        appContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        // 空消息不提示
        if (appContext == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showText(String msg) {
        show(msg);
    }

    public static void showTextRes(int resId) {
        if (appContext == null) return;
        show(appContext.getString(resId));
    }
}
