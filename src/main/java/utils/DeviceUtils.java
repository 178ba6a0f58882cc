/*
 * Reads the ANDROID_ID and builds a display name from the device's manufacturer and model.
 */
package utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备标识（ANDROID_ID），登录时作为deviceUUID上报
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id is returned as "".
        return id == null ? "" : id;
    }

    /**
     * 设备名称：厂商 + 型号
     */
    public static String getDeviceName() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        // Compared without case: a model that already starts with the manufacturer's name is
        // returned alone; otherwise the two are joined with a space.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
