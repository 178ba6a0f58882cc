/*
 * Covers the 公告 tab: the platform strip, the notice list beneath it, paging and refresh, choosing
 * a platform and opening a row. The second test checks how the list behaves when the server fails
 * or runs out of pages. Counts are read from the adapter or from the list's dataList, as each step
 * needs.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import static com.galbeno.cdtec.subscribe.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.subscribe.ui.SubDetailsFragment;

import noticelist.NoticeListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {

    @Test
    public void allNoticesTabShowsPlatformsAndPagedNotices() {
        MainScreen.logIn("13900000051");
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.tapTab(activity, 0);

        NoticeFragment notices = shown(activity, NoticeFragment.class);
        RecyclerView strip = notices.getView().findViewById(R.id.recycler_terrace);
        // Four platforms load into the strip.
        StandIn.waitFor(() -> strip.getAdapter().getItemCount() == 4);
        NoticeListFragment list = shown(activity, NoticeListFragment.class);
        StandIn.waitFor(() -> list.recycler.getAdapter().getItemCount() == 10);

        MainScreen.loadMore(list.refreshLayout);
        // The first page has ten rows and the next has only two, giving twelve.
        StandIn.waitFor(() -> list.recycler.getAdapter().getItemCount() == 12);
        MainScreen.pullToRefresh(list.refreshLayout);
        // A refresh reloads the first page in place of what was shown, so the count drops back to
        // ten.
        StandIn.waitFor(() -> list.recycler.getAdapter().getItemCount() == 10);

        MainScreen.tap(strip.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("四川公共资源", ((TextView) strip.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.tv_terrace_name)).getText().toString());
        // Choosing platform 3 narrows the list to its three notices.
        StandIn.waitFor(() -> list.dataList.size() == 3);
        assertEquals("成都市政务云服务采购项目中标公告", list.dataList.get(0).getTitle());

        MainScreen.tap(list.recycler.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(shown(activity, SubDetailsFragment.class));
    }

    @Test
    public void listPullsEndAtTheLastPageAndWhenTheServerFails() {
        MainScreen.logIn("13900000052");
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.tapTab(activity, 0);
        NoticeListFragment list = shown(activity, NoticeListFragment.class);
        StandIn.waitFor(() -> list.dataList.size() == 10);
        // A load that fails while the server is down adds no rows.
        MainScreen.whileServerDown(() -> {
            MainScreen.loadMore(list.refreshLayout);
            MainScreen.waitForRest(list.refreshLayout);
        });
        MainScreen.loadMore(list.refreshLayout);
        MainScreen.loadMore(list.refreshLayout);
        MainScreen.waitForRest(list.refreshLayout);
        // The next load brings the last two rows, and the one after finds nothing more, so the
        // count stays at twelve.
        assertEquals(12, list.recycler.getAdapter().getItemCount());

        MainScreen.whileServerDown(() -> {
            MainScreen.pullToRefresh(list.refreshLayout);
            MainScreen.waitForRest(list.refreshLayout);
        });
        // A failed refresh keeps the rows and the list on screen and shows a toast.
        assertEquals(12, list.dataList.size());
        assertTrue(list.recycler.isShown());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
