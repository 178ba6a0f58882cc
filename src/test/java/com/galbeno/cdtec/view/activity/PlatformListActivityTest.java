/*
 * Checks the platform list reached from the main screen's third tab. It loads three rows from the
 * server, keeps three after a pull-to-refresh, and a row opens its address in a view intent. A
 * refresh while the server is unreachable ends without losing the rows and shows a toast.
 */
package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.app.widget.GXSmartRefreshLayout;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PlatformListActivityTest {

    @Test
    public void platformsListedRefreshedAndARowOpensItsAddress() {
        MainScreen.logIn("13900000141");
        ModelSupportActivity main = MainScreen.open();
        // Tab index 2 is the third tab, the one that holds the platform entry.
        MainScreen.tapTab(main, 2);
        MainScreen.tap(main.findViewById(R.id.tv_nav_pingtai));
        // Built from the intent the main screen started, so extras it set reach the list.
        PlatformListActivity platforms = Robolectric.buildActivity(PlatformListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = platforms.findViewById(R.id.recycler_view);
        // Rows arrive after the server replies, so the test polls for the count.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        GXSmartRefreshLayout refresh = platforms.findViewById(R.id.refresh_layout);
        MainScreen.pullToRefresh(refresh);
        MainScreen.waitForRest(refresh);
        // Still three after refreshing, so a refresh replaces the rows rather than adding to them.
        assertEquals(3, list.getAdapter().getItemCount());

        // The second row's view may not be laid out yet when the adapter is full, so the test
        // waits for its holder.
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.config_value);
        assertEquals("广东省公共资源交易平台", name.getText().toString());
        MainScreen.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(platforms).getNextStartedActivity();
        // A row opens its address with ACTION_VIEW, leaving the page to whatever app handles it.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://ggzy.gd.example/", open.getDataString());
    }

    @Test
    public void refreshEndsWhenTheServerCannotBeReached() {
        // Called only for its effect; the returned server is not used.
        StandIn.server();
        SessionManager.getInstance().setState(0);
        PlatformListActivity platforms = Robolectric.buildActivity(PlatformListActivity.class).setup().get();
        RecyclerView list = platforms.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        GXSmartRefreshLayout refresh = platforms.findViewById(R.id.refresh_layout);
        // The refresh runs while the server is down; it must still come to rest, keep the old rows
        // and show some toast.
        MainScreen.whileServerDown(() -> {
            MainScreen.pullToRefresh(refresh);
            MainScreen.waitForRest(refresh);
        });
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
