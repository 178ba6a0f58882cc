/*
 * Checks the welcome guide under Robolectric. One test runs the guide twice through a shared
 * helper, first with the user info cleared and then with a token stored, and compares the class of
 * the activity the start button opens each time. The user info is cleared again at the end, so
 * later tests start logged out.
 */
package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Two pages, the start button only on the last one; it opens login, or main when logged in. */
    @Test
    public void startButtonOnTheLastPageOpensLoginOrMain() {
        App.getInstance().clearUserInfo();
        assertEquals(LoginActivity.class.getName(), pageThroughAndStart());

        // Storing a token under sp_user_token is all this test does to count as logged in, and the
        // second run then expects ModelSupportActivity instead of LoginActivity.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "sp_user_token", "a-token");
        assertEquals(ModelSupportActivity.class.getName(), pageThroughAndStart());
        App.getInstance().clearUserInfo();
    }

    private static String pageThroughAndStart() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_welcome);
        View start = welcome.findViewById(R.id.bt_experience);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());

        // back does not leave the guide
        assertTrue(welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        pager.setCurrentItem(1, false);
        // Idling the main looper runs anything the page change queued before the button's
        // visibility is first checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        pager.setCurrentItem(0, false);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(1, false);

        // The click comes while the last page is shown, because the pager was put back on page 1
        // just above. It must finish the guide and record the next started activity, whose class
        // name the helper returns.
        start.performClick();
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }
}
