/*
 * Application subclass that, on start, initialises multidex, HTTP, toasts, a global RxJava error
 * handler, a per-process WebView data directory and the update manager, and installs default
 * SmartRefreshLayout header and footer creators. It keeps a static singleton and, through
 * lifecycle callbacks, tracks the most recently started activity. User data is stored through
 * SpUtils: saveUserInfo writes the fields, clearUserInfo blanks them together with the cached
 * token, and getToken rereads storage while the cache is empty. It also pins the font scale to 1
 * by resetting the configuration in getResources.
 */
package com.galbeno.cdtec.app.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.galbeno.cdtec.http.update.DTUpdateManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import http.HttpRequestBuilder;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import toast.ToastUtils;

import utils.DeviceUtils;
import util.SpUtils;

import top.wzmyyj.wzm_sdk.application.WZM_Application;

public class App extends WZM_Application {


    /**
     * Set in onCreate; null before that runs.
     */
    private static App instance;
    /**
     * In-memory copy of the access token; null until getToken or clearUserInfo first assigns it,
     * and set to empty by clearUserInfo.
     */
    private static String token;
    /**
     * Set in onActivityStarted; cleared when that activity is destroyed.
     */
    private static Activity currentActivity;

    /**
     * Can return null before any activity has started and after the last started one is destroyed.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static App getInstance() {
        return instance;
    }


    /**
     * Registered in onCreate; only the started and destroyed events act, keeping currentActivity
     * on the last started activity.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Identity check, so destroying an older activity does not clear a newer one that
            // started after it.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    };


    /**
     * Writes only non-empty fields, so a partial bean leaves earlier stored values in place; email
     * is always written, a null becoming an empty string, and deviceName falls back to
     * DeviceUtils.getDeviceName(). The static token cache is not touched, so getToken picks up the
     * stored token only while that cache is empty.
     */
    public void saveUserInfo(UserInfoBean bean) {
        // bean must be non-null, since its fields are read without a check.
        if (!TextUtils.isEmpty(bean.accessToken)) {
            SpUtils.putString(this, "sp_user_token", bean.accessToken);
        }

        if (!TextUtils.isEmpty(bean.realName)) {
            SpUtils.putString(this, "sp_user_real_name", bean.realName);
        }
        if (!TextUtils.isEmpty(bean.userId)) {
            SpUtils.putString(this, "sp_user_id", bean.userId);
        }

        if (!TextUtils.isEmpty(bean.idNumber)) {
            SpUtils.putString(this, "sp_user_idnumber", bean.idNumber);
        }

        if (!TextUtils.isEmpty(bean.telephoneNum)) {
            SpUtils.putString(this, "sp_user_phone", bean.telephoneNum);
        }

        if (bean.email != null) {
            SpUtils.putString(this, "sp_user_email", bean.email);
        } else {
            SpUtils.putString(this, "sp_user_email", "");
        }

        if (!TextUtils.isEmpty(bean.isHavePinCode)) {
            SpUtils.putString(this, "sp_user_pincode", bean.isHavePinCode);
        }
        if (!TextUtils.isEmpty(bean.headPortraitUrl)) {
            SpUtils.putString(this, "sp_user_headportraiturl", bean.headPortraitUrl);
        }

        if (!TextUtils.isEmpty(bean.networkIdCard)) {
            SpUtils.putString(this, "sp_user_networkIdCard", bean.networkIdCard);
        }

        if (!TextUtils.isEmpty(bean.effectDate)) {
            SpUtils.putString(this, "sp_user_effectDate", bean.effectDate);
        }

        if (!TextUtils.isEmpty(bean.termOfValidity)) {
            SpUtils.putString(this, "sp_user_termOfValidity", bean.termOfValidity);
        }
        // The phone number is also copied to a remember key that clearUserInfo does not blank, so
        // it outlives a logout.
        if (!TextUtils.isEmpty(bean.telephoneNum)) {
            SpUtils.putString(this, "sp_user_remember_phone", bean.telephoneNum);
        }

        if (!TextUtils.isEmpty(bean.certificationStatus)) {
            SpUtils.putString(this, "sp_user_uploadIdCard", bean.certificationStatus);
        }

        if (!TextUtils.isEmpty(bean.faceIdentification)) {
            SpUtils.putString(this, "sp_user_faceIdentification", bean.faceIdentification);
        }

        if (!TextUtils.isEmpty(bean.deviceName)) {
            SpUtils.putString(this, "sp_user_deviceName", bean.deviceName);
        } else {
            SpUtils.putString(this, "sp_user_deviceName", DeviceUtils.getDeviceName());
        }

        if (!TextUtils.isEmpty(bean.identityType)) {
            SpUtils.putString(this, "sp_user_identityType", bean.identityType);
        }

        if (!TextUtils.isEmpty(bean.areaCode)) {
            SpUtils.putString(this, "sp_user_areaCode", bean.areaCode);
            // The area code likewise goes to a remember key that clearUserInfo leaves untouched.
            SpUtils.putString(this, "sp_user_remember_area", bean.areaCode);
        }
        if (!TextUtils.isEmpty(bean.regionCode)) {
            SpUtils.putString(this, "sp_user_region_code", bean.regionCode);
        }
        if (!TextUtils.isEmpty(bean.regionName)) {
            SpUtils.putString(this, "sp_user_region_name", bean.regionName);
        }
        if (!TextUtils.isEmpty(bean.subscribeStatus)) {
            SpUtils.putString(this, "sp_user_subscribeStatus", bean.subscribeStatus);
        }

    }

    /**
     * Blanks each stored user key and the token cache; afterwards getToken rereads storage, finds
     * the empty token, and isLoggedIn returns false.
     */
    public void clearUserInfo() {
        SpUtils.putString(this, "sp_push_alias", ""); // 别名
        token = "";
        SpUtils.putString(this, "sp_user_id", "");
        SpUtils.putString(this, "sp_user_email", "");
        SpUtils.putString(this, "sp_user_token", "");
        SpUtils.putString(this, "sp_user_pincode", "");
        SpUtils.putString(this, "sp_user_idnumber", "");
        SpUtils.putString(this, "sp_user_real_name", "");
        SpUtils.putString(this, "sp_user_deviceName", "");
        SpUtils.putString(this, "sp_user_effectDate", "");
        SpUtils.putString(this, "sp_user_uploadIdCard", "");
        SpUtils.putString(this, "sp_user_networkIdCard", "");
        SpUtils.putString(this, "sp_user_termOfValidity", "");
        SpUtils.putString(this, "sp_user_headportraiturl", "");
        SpUtils.putString(this, "sp_user_identityType", "");
        SpUtils.putString(this, "sp_user_areaCode", "");
        SpUtils.putString(this, "sp_user_region_code", "");
        SpUtils.putString(this, "sp_user_region_name", "");
        SpUtils.putString(this, "sp_user_subscribeStatus", "");
    }

    public String getToken() {
        // Lazy load: a null or empty cache triggers a read from storage, so a cache of "" with
        // "abc" stored returns and caches "abc".
        if (TextUtils.isEmpty(token)) {
            token = SpUtils.getString(this, "sp_user_token");
        }
        return token;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Logs only the message; String.valueOf turns a null message into "null", so Log.e always gets
     * a string.
     */
    private static void logRxError(Throwable throwable) throws Exception {
        Log.e("RxJavaErrorHandler", String.valueOf(throwable.getMessage()));
    }

    private void initRxErrorHandler() {
        // Catches errors RxJava cannot deliver to any subscriber, which its default handling would
        // pass to the thread's uncaught exception handler; here they are only logged.
        RxJavaPlugins.setErrorHandler(App::logRxError);
    }


    /**
     * 判断字体是否缩放
     * 是：将字体缩放设置为100%
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // fontScale is a float, and any value other than exactly 1, such as 1.3, triggers the
        // reset. The whole configuration is replaced by defaults, not just fontScale, and applied
        // with the current display metrics.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources reapplies the default configuration before the superclass handles
        // the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * @return 返回获取到的进程名字
     * @brief 获取进程号对应的进程名
     */
    private String getProcessName(Context context) {
        // Returns null for a null context or when no running process has this process id.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningApps) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * @brief 非主进程时设置WebView数据目录后缀
     */
    private void initWebViewDirectorySuffix() {
        try {
            // WebView.setDataDirectorySuffix exists only from API 28, so older versions skip it;
            // the suffix must be set before this process first uses WebView, and onCreate calls
            // this early.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName(this);
                // In the main process the name equals the package name and the default directory
                // stays; each other process gets a directory suffixed with its own name.
                if (!this.getPackageName().equals(processName)) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate, so getInstance already works for everything
        // initialised below.
        instance = this;
        // Registered before any activity can start, so currentActivity sees the first one.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        //多dex分包初始化
        MultiDex.install(this);
        HttpRequestBuilder.init(this);
        ToastUtils.init(this);
        initRxErrorHandler();
        initWebViewDirectorySuffix();

        //更新app的工具类初始化
        DTUpdateManager.init(this);
    }

    static {
        // The static initializer runs when the App class loads, so SmartRefreshLayouts created
        // afterwards use these creators unless they are given their own header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a default header is made, setting white and darker gray as that
                // layout's primary colours.
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.darker_gray);
                // The Translate style moves the header along with the content during the pull.
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }
}
