/*
 * Walks the main screen as a logged-in user with the MainScreen helpers. After the guide overlays
 * are closed, the bottom bar must open on SubscribeFragment, and touching each third of the bar
 * switches tabs, hiding the previous tab's fragment rather than removing it. The add button then
 * opens AddSubscribeFragment, and back is pressed twice: the first press pops back to
 * SubscribeMainFragment, the second finishes the activity.
 */
package com.galbeno.cdtec.subscribe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.subscribe.ui.AddSubscribeFragment;
import com.galbeno.cdtec.subscribe.ui.SubscribeMainFragment;
import com.galbeno.cdtec.subscribe.ui.fragment.MeFragment;
import com.galbeno.cdtec.subscribe.ui.fragment.NoticeFragment;
import com.galbeno.cdtec.subscribe.ui.fragment.SubscribeFragment;
import com.galbeno.cdtec.subscribe.widget.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen after login: three bottom tabs, opening on 订阅; the fragment stack under back.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelSupportActivityTest {

    @Test
    public void mainScreenOpensOnSubscribeTabSwitchesTabsAndBackPopsOneLevel() {
        MainScreen.logIn("13900000401");
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.closeGuides(activity);
        BottomBar bar = activity.findViewById(R.id.bottom_bar);
        assertTrue(bar.getCurrentFragment() instanceof SubscribeFragment);
        assertTrue(bar.getCurrentFragment().isVisible());

        // Each tab takes a third of the bar's width, so third / 2 hits the first tab's centre and
        // third * 1.5 the second's.
        float third = bar.getWidth() / 3f;
        MainScreen.touch(bar, third / 2, bar.getHeight() / 2f);
        assertTrue(bar.getCurrentFragment() instanceof NoticeFragment);
        assertTrue(bar.getCurrentFragment().isVisible());
        assertTrue(MainScreen.fragment(activity, SubscribeFragment.class).isHidden());
        // its last pixel: the width is not a multiple of three
        MainScreen.touch(bar, bar.getWidth() - 1, bar.getHeight() / 2f);
        assertTrue(bar.getCurrentFragment() instanceof MeFragment);
        assertTrue(bar.getCurrentFragment().isVisible());
        MainScreen.touch(bar, third * 1.5f, bar.getHeight() / 2f);
        assertTrue(bar.getCurrentFragment() instanceof SubscribeFragment);
        assertTrue(MainScreen.fragment(activity, NoticeFragment.class).isHidden());

        MainScreen.tap(activity.findViewById(R.id.tv_add));
        AddSubscribeFragment add = MainScreen.fragment(activity, AddSubscribeFragment.class);
        assertNotNull(add);
        assertTrue(activity.isTopFragment(add));
        // Opening the add screen can bring more guides, which are closed before back is pressed.
        MainScreen.closeGuides(activity);

        activity.onBackPressed();
        // Lets the fragment pop finish on the main looper before the stack is checked.
        StandIn.waitFor(() -> true);
        assertNull(MainScreen.fragment(activity, AddSubscribeFragment.class));
        assertTrue(activity.isTopFragment(MainScreen.fragment(activity, SubscribeMainFragment.class)));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // With only the main fragment left, back finishes the activity instead of popping a
        // fragment.
        assertTrue(activity.isFinishing());
    }
}
