/*
 * Holds shared interpolator instances and an integer interpolation helper for the tab layout
 * package. The fields are static and final, so every user shares the same interpolator objects.
 */
package com.galbeno.cdtec.app.widget.tablayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * 动画工具类
 */
class AnimationUtils {
    static final Interpolator linearInterpolator = new LinearInterpolator();
    static final Interpolator easeInInterpolator = new FastOutLinearInInterpolator();
    static final Interpolator easeOutInterpolator = new LinearOutSlowInInterpolator();
    static final Interpolator easeInOutInterpolator = new FastOutSlowInInterpolator();
    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Rounds the scaled difference before adding it. Example: lerp(10, 20, 0.25f) gives 10 +
     * round(2.5) = 13. A fraction outside 0 to 1 extrapolates past the end values.
     */
    static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
