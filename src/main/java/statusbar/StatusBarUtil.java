/*
 * Reads the status bar height and changes an activity's status bar through window flags and decor
 * view system UI flags. setStatusBar can make the bar transparent and extend the layout under it,
 * then always passes the text colour on to setLightMode. setTransparent reuses setStatusBar and
 * reads the current text colour first, so that colour is kept. Text colour changes only on API 23
 * (M) and later.
 */
package statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：高度、透明、文字颜色
 */
public class StatusBarUtil {

    /**
     * 状态栏高度（像素），取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0
        // when it is not found, which gives a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 状态栏设置
     *
     * @param transparent      状态栏背景透明
     * @param fullScreenLayout 内容延伸到状态栏下（由标题栏的占位view让出高度）
     * @param darkText         状态栏文字与图标用深色
     */
    public static void setStatusBar(Activity activity, boolean transparent, boolean fullScreenLayout, boolean darkText) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (transparent) {
            // The translucent flag is cleared and system bar backgrounds are enabled, because
            // setStatusBarColor takes effect only under those two flags.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View decorView = window.getDecorView();
        // Existing flags are read and only ORed into, so fullScreenLayout false leaves earlier
        // layout flags in place instead of clearing them.
        int flags = decorView.getSystemUiVisibility();
        if (fullScreenLayout) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);
        setLightMode(activity, darkText);
    }

    /**
     * 状态栏文字与图标：true为深色（用于浅色背景），false为浅色
     */
    public static void setLightMode(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light bit and keeps the other flags: 0x2000|0x400 becomes 0x400.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下，文字颜色不变
     */
    public static void setTransparent(Activity activity) {
        // isLightMode reads the flags before setStatusBar rewrites them, so the current text
        // colour is kept; below M it returns false.
        setStatusBar(activity, true, true, isLightMode(activity));
    }

    private static boolean isLightMode(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
