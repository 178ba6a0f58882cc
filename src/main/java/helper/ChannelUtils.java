/*
 * Reads the channel from the application's manifest meta-data through PackageManager, with
 * App.getInstance() as the context. Every failure path (no application instance, missing key,
 * unknown package) returns an empty string rather than null.
 */
package helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.galbeno.cdtec.app.application.App;

/**
 * 渠道号：取自清单application下的meta-data UMENG_CHANNEL，没有配置时为""
 */
public class ChannelUtils {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    public static String getChannel() {
        Context context = App.getInstance();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf also covers meta-data that the platform parsed as a number: a value
            // of 1001 arrives as an Integer and is returned as "1001".
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
