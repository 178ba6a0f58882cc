package com.galbeno.cdtec.subscribe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.server.ServerStandIn;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;
import com.galbeno.cdtec.subscribe.widget.BottomBar;
import com.galbeno.cdtec.view.activity.Accounts;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import api.ApiSubService;
import session.SessionManager;

/**
 * Test support: logs a phone in (the server's SMS code, then App.saveUserInfo as the login screen
 * does), opens the main screen, and acts on it as a user (taps, tabs, pulls, guides).
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Logs the phone in with the code the server sent it; the user is stored as after the login screen. */
    public static void logIn(String phone) {
        Accounts.signIn(phone);
        SessionManager.getInstance().setState(0);
    }

    /** Starts the main screen as after a login and lets its first requests answer. */
    public static ModelSupportActivity open() {
        SessionManager.getInstance().setState(0);
        ModelSupportActivity activity = Robolectric.buildActivity(ModelSupportActivity.class).setup().get();
        StandIn.waitFor(() -> true);
        return activity;
    }

    public static ApiSubService api() {
        return MyOkHttpClient.getManagerInstance().getApiSubService();
    }

    /** The logged-in user's subscriptions as the server now holds them. */
    public static List<SubscribeBean> subscriptions() {
        return api().subscribeList().blockingFirst().data;
    }

    /** Saves a subscription for the logged-in user straight through the app's ApiSubService. */
    public static void subscribe(String name, String keywords, String areaNo, String areaName, String industryNo,
                                 String industryName) {
        api().saveSubscribe("", name, keywords, "", "", areaNo, areaName, industryNo, industryName).blockingFirst();
    }

    /** The fragment of this class that the activity holds, or null. */
    public static <T extends Fragment> T fragment(ModelSupportActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** A tap on the view, then the main looper runs (ButterKnife's debouncing needs it). */
    public static void tap(View view) {
        view.performClick();
        StandIn.waitFor(() -> true);
    }

    /** A finger down and up at (x, y) of the view. */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        StandIn.waitFor(() -> true);
    }

    /** The user pulls the list down (a while after the last load ended) and lets it go. */
    public static void pullToRefresh(RefreshLayout refreshLayout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The user pulls the list up past its end (a while after the last load ended) and lets it go. */
    public static void loadMore(RefreshLayout refreshLayout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The guide overlay lying over the window, or null. */
    public static View guide(ModelSupportActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child.getClass().getName().startsWith("com.binioter.guideview.")) return child;
        }
        return null;
    }

    /** Touches away each guide overlay shown (a guide may open the next one); returns how many there were. */
    public static int closeGuides(ModelSupportActivity activity) {
        int count = 0;
        for (View guide = guide(activity); guide != null; guide = guide(activity)) {
            touch(guide, 1, 1);
            count++;
        }
        return count;
    }

    /** Taps tab i (0 全部公告, 1 订阅, 2 我的) of the bottom bar. */
    public static void tapTab(ModelSupportActivity activity, int i) {
        BottomBar bar = activity.findViewById(R.id.bottom_bar);
        float x = bar.getWidth() * (2 * i + 1) / 6f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        StandIn.waitFor(() -> true);
    }

    /** The newest shown fragment of this class. */
    public static <T extends Fragment> T shown(ModelSupportActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) found = type.cast(f);
        }
        return found;
    }

    /** Waits until the pull has ended and the layout is back at rest, letting its animations run. */
    public static void waitForRest(RefreshLayout layout) {
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return layout.getState() == RefreshState.None;
        });
    }

    /** Runs the steps while the server cannot be reached (stopped, then started again on its port). */
    public static void whileServerDown(Runnable steps) {
        ServerStandIn server = StandIn.server();
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            steps.run();
        } finally {
            try {
                server.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
