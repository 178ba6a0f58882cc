/*
 * Stand-in for the app's analytics SDK wrapper (analytics.AnalyticsHelper), not the SDK itself: the SDK
 * is not served by any Maven registry, and analytics is not rebuilt here. This keeps the call working
 * and sends nothing anywhere.
 */
package analytics;

import android.util.Log;

/**
 * Analytics start-up, called by the splash screen; it only notes the start in the log.
 */
public class AnalyticsHelper {

    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    private AnalyticsHelper() {
    }

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param mode the SDK's start mode, as the caller gives it (logged only)
     */
    public void init(int mode) {
        Log.i("AnalyticsHelper", "analytics stand-in started, mode " + mode + "; nothing is collected or sent");
    }
}
