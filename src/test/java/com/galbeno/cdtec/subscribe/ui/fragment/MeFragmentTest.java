/*
 * Opens the 我 tab for a logged-in user and checks the user line and where each row leads. The
 * settings, platform list and about rows start activities, and the call row starts a dial intent
 * to the service number. Two rows show fragments in the same activity instead. Started intents are
 * read one at a time from the activity's queue.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import static com.galbeno.cdtec.subscribe.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.view.activity.AboutSettingActivity;
import com.galbeno.cdtec.view.activity.PlatformListActivity;
import com.galbeno.cdtec.view.activity.SettingActivity;

import notice.fragment.CollectedNoticeFragment;
import notice.fragment.ReadHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void meTabShowsTheUserAndEachRowOpensItsScreen() {
        MainScreen.logIn("13900000111");
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.tapTab(activity, 2);
        View me = shown(activity, MeFragment.class).getView();
        ImageView avatar = me.findViewById(R.id.img_pic);
        // The avatar arrives after the view is shown, so the test waits for a drawable.
        StandIn.waitFor(() -> avatar.getDrawable() != null);
        // The user name shows the phone number used to log in.
        assertEquals("13900000111", ((TextView) me.findViewById(R.id.tv_user_name)).getText().toString());

        assertEquals(SettingActivity.class.getName(), opened(activity, me, R.id.tv_nav_setting).getComponent().getClassName());
        Intent dial = opened(activity, me, R.id.tv_nav_call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.service_phone), dial.getDataString());
        assertEquals(PlatformListActivity.class.getName(), opened(activity, me, R.id.tv_nav_pingtai).getComponent().getClassName());
        assertEquals(AboutSettingActivity.class.getName(), opened(activity, me, R.id.tv_nav_about).getComponent().getClassName());

        // This row shows the collected notices fragment rather than an activity, and back is
        // pressed before the next row is tapped.
        MainScreen.tap(me.findViewById(R.id.tv_nav_feedback));
        assertNotNull(shown(activity, CollectedNoticeFragment.class));
        activity.onBackPressed();
        MainScreen.tap(me.findViewById(R.id.tv_nav_liulan));
        assertNotNull(shown(activity, ReadHistoryFragment.class));
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees the one its own tap
     * started.
     */
    private static Intent opened(ModelSupportActivity activity, View me, int row) {
        MainScreen.tap(me.findViewById(row));
        return shadowOf(activity).getNextStartedActivity();
    }
}
