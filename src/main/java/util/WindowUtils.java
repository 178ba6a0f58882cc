/*
 * Wraps status bar setup and full-screen mode for activities.
 */
package util;

import android.app.Activity;
import android.view.WindowManager;

import statusbar.StatusBarUtil;

/**
 * 窗口与状态栏设置
 */
public class WindowUtils {

    /**
     * 状态栏设置
     *
     * @param transparent 状态栏透明，内容延伸到状态栏下
     * @param darkText    状态栏文字与图标用深色
     */
    public static void setStatusBar(Activity activity, boolean transparent, boolean darkText) {
        // transparent is passed as both transparent and fullScreenLayout, so a transparent bar
        // always comes with content laid out under it.
        StatusBarUtil.setStatusBar(activity, transparent, transparent, darkText);
    }

    /**
     * 全屏显示，隐藏状态栏（引导页）
     */
    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
