/*
 * Checks the launch guard on the app's screens. With SessionManager state -1, opening
 * AboutWeActivity finishes it and starts MyUmengSplashMessageActivity instead. Once the splash
 * activity has been set up, a second AboutWeActivity stays open and starts nothing, so setting up
 * the splash changes the state the guard reads.
 */
package com.galbeno.cdtec.base.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galbeno.cdtec.view.activity.AboutWeActivity;
import com.galbeno.cdtec.view.activity.MyUmengSplashMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    /** A screen opened before the splash ran (a restarted process) goes to the splash; after it, it stays. */
    @Test
    public void screensWaitForTheSplash() {
        // -1 is the state this test uses for a process in which the splash has not yet run.
        SessionManager.getInstance().setState(-1);
        Activity early = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        assertTrue(early.isFinishing());
        assertEquals(MyUmengSplashMessageActivity.class.getName(),
                shadowOf(early).getNextStartedActivity().getComponent().getClassName());

        // Only setup is needed here; the test checks nothing about the splash screen itself.
        Robolectric.buildActivity(MyUmengSplashMessageActivity.class).setup();
        Activity later = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        assertFalse(later.isFinishing());
        assertNull(shadowOf(later).getNextStartedActivity());
    }
}
