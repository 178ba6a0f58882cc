/*
 * Converts dp values to pixels with the display density.
 */
package util;

import android.content.Context;

/**
 * dp与像素换算
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
