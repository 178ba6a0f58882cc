/*
 * Tests the launcher activity, resolved from the manifest's launch intent rather than by class
 * name. On a first run it shows a consent dialog whose buttons store consent, exit, or open the
 * agreement pages. The tests also check that the dialog keeps its size and behaviour when its
 * fragment's view is rebuilt. On later runs no dialog shows, and after 2 seconds the stored
 * preferences pick the next screen.
 */
package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MyUmengSplashMessageActivityTest {

    /**
     * JUnit makes a new instance for each test, so this is read again per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity the way the launcher does. */
    private Activity launch() throws Exception {
        // Whatever activity the manifest marks as launcher is the one tested. If that class is not
        // an Activity, asSubclass throws ClassCastException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Idling lets the consent dialog, or the delayed routing, get posted before the test looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Agree stores the consent and the start time, then the welcome guide opens. */
    @Test
    public void agreeingOpensTheWelcomeGuide() throws Exception {
        Activity splash = launch();
        tap(ShadowDialog.getLatestDialog(), R.id.btn_confirm_exit);

        assertTrue(SpUtils.getBoolean(app, "sp_user_protocol"));
        // Agreeing stores three values at once, and the later-launch test depends on them.
        assertTrue(SpUtils.getBoolean(app, "first_install"));
        assertFalse(SpUtils.getString(app, "startAppTime").isEmpty());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The agreement dialog is 0.7 of the screen wide and keeps its layout and settings when its view is made again. */
    @Test
    public void theAgreementDialogKeepsItsSizeAndItsLayoutWhenItsViewIsMadeAgain() throws Exception {
        Activity splash = launch();
        int screenWidth = splash.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams size = ShadowDialog.getLatestDialog().getWindow().getAttributes();
        // Both sizes derive from the screen width, and the cast truncates. A 480 px wide screen
        // gives width (int)(480*0.7f) = 336 and height (int)(480*0.8f) = 384.
        assertEquals((int) (screenWidth * 0.7f), size.width);
        assertEquals((int) (screenWidth * 0.8f), size.height);

        FragmentManager fragments = splash.getFragmentManager();
        // Detaching the fragment that holds the dialog destroys its view, and attaching builds it
        // again. The checks after the attach therefore cover whatever setup runs when the view is
        // remade.
        Fragment agreement = fragments.findFragmentByTag("dialogTag");
        fragments.beginTransaction().detach(agreement).commit();
        // executePendingTransactions applies the commit now instead of on a later pass, and the
        // idle runs what that posted.
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        fragments.beginTransaction().attach(agreement).commit();
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // After the attach, the latest dialog is the rebuilt one, which must still be showing and
        // must ignore touches outside it.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertFalse(shadowOf(again).isCancelableOnTouchOutside());
        tap(again, R.id.btn_confirm_exit);
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Exit closes the app and stores nothing, so the dialog comes back next time. */
    @Test
    public void exitClosesWithoutConsent() throws Exception {
        Activity splash = launch();
        tap(ShadowDialog.getLatestDialog(), R.id.btn_cancel_exit);

        assertTrue(splash.isFinishing());
        // Exiting starts nothing and leaves the consent flag unset, so the next launch shows the
        // dialog again.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SpUtils.getBoolean(app, "sp_user_protocol"));
    }

    /** The two links of the dialog open the web screen with their address and title. */
    @Test
    public void theLinksOpenTheWebScreen() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each row pairs a link's view id with the title resource expected in the web intent; urls
        // holds the expected page names in the same order.
        int[][] links = {{R.id.tv_user_agreement, R.string.user_agreement},
                {R.id.tv_privacy_agreement, R.string.privacy_policy}};
        String[] urls = {"userLicense.html", "privacyPolicy.html"};
        for (int i = 0; i < links.length; i++) {
            tap(dialog, links[i][0]);
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
            // Only the end of the URL is checked. The title travels as a resource id in
            // "web_title_int", and reads as 0 if it is missing.
            assertTrue(web.getStringExtra("web_url").endsWith(urls[i]));
            assertEquals(links[i][1], web.getIntExtra("web_title_int", 0));
        }
        // Opening a link keeps the splash alive, so the user can still agree or exit.
        assertFalse(splash.isFinishing());
    }

    /** Later launches: after 2 s the stored state picks welcome, login or the main screen. */
    @Test
    public void laterLaunchesRouteByTheStoredState() throws Exception {
        // Consent is stored beforehand so no dialog appears. The three routes below then share
        // preferences and must run in this order, because the second launch finds the start time
        // stored by the first.
        SpUtils.putBoolean(app, "sp_user_protocol", true);
        SpUtils.putBoolean(app, "first_install", true);
        App.getInstance().clearUserInfo();
        // no start time stored (consent given by an older version): the guide again
        assertEquals(WelcomeActivity.class.getName(), routeAfterTwoSeconds());
        // start time stored, no token: login
        assertEquals(LoginActivity.class.getName(), routeAfterTwoSeconds());
        SpUtils.putString(app, "sp_user_token", "a-token");
        assertEquals(ModelSupportActivity.class.getName(), routeAfterTwoSeconds());
        // Removes the token put in above, leaving the user signed out again.
        App.getInstance().clearUserInfo();
    }

    /**
     * Splits the 2 s wait as 1900 ms plus 100 ms. Nothing started at 1900 ms shows the route isn't
     * taken early; finishing by 2000 ms shows it isn't late. Each call launches a fresh splash
     * activity.
     */
    private String routeAfterTwoSeconds() throws Exception {
        Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
