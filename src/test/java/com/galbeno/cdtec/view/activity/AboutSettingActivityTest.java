/*
 * Drives the about screen in Robolectric. It builds the activity, checks its version label, then
 * taps each entry and inspects the intent that the tap starts. The about-us activity is then built
 * from its own intent so its version label can be checked too. Each tap consumes one started
 * intent, so every tap is followed by exactly one read of what it opened.
 */
package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galbeno.cdtec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class AboutSettingActivityTest {

    /**
     * Clicks, then idles the main looper so work the click handler posted has run. It then pops
     * the next started intent from the shadow's queue. If the click started nothing the result is
     * null, and the caller's getComponent call fails.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The version, about us, the two web pages and the security settings. */
    @Test
    public void aboutScreensShowVersionAndOpenTheirPages() {
        SessionManager.getInstance().setState(0);
        Activity about = Robolectric.buildActivity(AboutSettingActivity.class).setup().get();
        assertEquals("V1.0.6", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        Intent we = tap(about, R.id.register_toolbar_mine);
        assertEquals(AboutWeActivity.class.getName(), we.getComponent().getClassName());
        // Built from the intent the tap produced, so any extras the about screen put on it reach
        // the new activity as they would on a device.
        Activity aboutWe = Robolectric.buildActivity(AboutWeActivity.class, we).setup().get();
        assertEquals("Version:1.0.6", ((TextView) aboutWe.findViewById(R.id.tv_version)).getText().toString());

        Intent licence = tap(about, R.id.tv_mine_contact_me);
        assertEquals(PublicWebActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals("https://portal.example/app_web/userLicense.html", licence.getStringExtra("web_url"));
        assertEquals("用户协议", licence.getStringExtra("web_title"));
        // For the privacy entry only the URL and title extras are checked; the target class is
        // asserted only for the licence entry above.
        Intent privacy = tap(about, R.id.tv_setting_user);
        assertEquals("https://portal.example/app_web/privacyPolicy.html", privacy.getStringExtra("web_url"));
        assertEquals("隐私政策", privacy.getStringExtra("web_title"));

        // The last tap reads the next intent after the three already consumed, so it sees only
        // what this click started.
        Intent safe = tap(about, R.id.register_usepatent);
        assertEquals(SafeSettingActivity.class.getName(), safe.getComponent().getClassName());
    }
}
