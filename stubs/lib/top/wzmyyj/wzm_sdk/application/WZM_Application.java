/*
 * Stand-in for wzm_sdk's WZM_Application (top.wzmyyj.wzm_sdk), not the library itself: wzm_sdk is not
 * served by any Maven registry. The app's App extends it and sets up everything it needs itself, so
 * this is a plain Application.
 */
package top.wzmyyj.wzm_sdk.application;

import android.app.Application;

/**
 * Base application class of the app.
 */
public class WZM_Application extends Application {
}
