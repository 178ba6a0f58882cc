/*
 * Measures a view with no size limits, so its measured width and height are known before layout.
 */
package util;

import android.view.View;

/**
 * View尺寸处理
 */
public class ViewUtils {

    /**
     * 按内容测量View，使其在显示前就有测量宽高（弹窗据此定位）
     */
    public static void adaptView(View view) {
        if (view == null) {
            return;
        }
        // UNSPECIFIED with size 0 lets the view take whatever size its content asks for, in both
        // directions.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
