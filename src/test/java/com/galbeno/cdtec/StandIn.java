package com.galbeno.cdtec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.galbeno.cdtec.server.ServerStandIn;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the server stand-in once per test JVM on a free loopback port and points the app at it
 * (config.ApiConfig reads the base address from the system property cdtec.api.base); the app's
 * background requests then run on the thread that makes them.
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
            // the app's requests run where they are made, so they answer in the order the user made them
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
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

    /** Runs the main looper until the condition holds: answers reach the screens through it. */
    public static void waitFor(BooleanSupplier condition) {
        server();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
