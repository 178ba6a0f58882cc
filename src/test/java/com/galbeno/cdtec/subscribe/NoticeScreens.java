package com.galbeno.cdtec.subscribe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.galbeno.cdtec.http.ApiService;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.server.ServerStandIn;
import com.galbeno.cdtec.subscribe.widget.BottomBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;

import session.SessionManager;

/** Shared steps of the notice jobs' tests: log a user in, open the main screen, tap as a user. */
public final class NoticeScreens {

    private NoticeScreens() {
    }

    /** Logs the phone in as LoginActivity does: the SMS code, user/personalRegister, App.saveUserInfo. */
    public static UserInfoBean login(String phone) {
        StandIn.server();
        ApiService api = MyOkHttpClient.getManagerInstance().getApiService();
        api.sendPhoneCheckCode(phone).blockingFirst();
        UserInfoBean user = api.personalRegister(phone, StandIn.server().lastCode(phone), "uuid", "Robolectric",
                "1.0", "Android").blockingFirst().getData();
        App.getInstance().saveUserInfo(user);
        return user;
    }

    /** The main screen, as after login (it opens on 订阅). */
    public static ModelSupportActivity startMain() {
        SessionManager.getInstance().setState(0);
        ModelSupportActivity activity = Robolectric.buildActivity(ModelSupportActivity.class).setup().get();
        StandIn.waitFor(() -> true);
        return activity;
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

    /** Pulls the list down (refresh) or up (load more), letting the earlier animation end first. */
    public static void pull(RefreshLayout layout, boolean down) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (down) {
            layout.autoRefresh();
        } else {
            layout.autoLoadMore();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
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

    public static void tap(View view) {
        view.performClick();
        StandIn.waitFor(() -> true);
    }
}
