package com.galbeno.cdtec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.server.ServerStandIn;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.Retrofit;

/**
 * Starts the server stand-in once per test JVM on a free loopback port and points the app at it
 * (config.ApiConfig reads the base address from the system property cdtec.api.base).
 */
public final class StandIn {

    private static ServerStandIn server;

    private StandIn() {
    }

    public static synchronized ServerStandIn server() {
        if (server == null) {
            try {
                server = new ServerStandIn().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("cdtec.api.base", server.baseUrl());
        }
        return server;
    }

    /**
     * FileProvider keeps the folders of the first app it served in a static cache, while
     * Robolectric gives every test new ones: a test that shares or installs a file forgets them.
     */
    public static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Runs the main looper until the app has no request waiting for its answer and the condition
     * holds: requests answer on other threads, and two answers may arrive in either order.
     */
    public static void waitFor(BooleanSupplier condition) {
        server();
        Dispatcher requests = ((OkHttpClient) ((Retrofit) ReflectionHelpers.getField(
                MyOkHttpClient.getManagerInstance(), "mRetrotit")).callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (requests.runningCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
