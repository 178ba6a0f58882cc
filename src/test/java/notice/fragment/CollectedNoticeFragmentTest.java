/*
 * Follows the collection list reached from tab 2 of the main screen. Eleven notices are collected
 * through ApiSubService before the screen opens, and the fragment first loads a page of ten. One
 * load more runs inside MainScreen.whileServerDown, and a later one fetches the eleventh. Opening
 * the newest item and tapping its follow button takes it out of the server's collection, and going
 * back must reload the list to ten items.
 */
package notice.fragment;

import static com.galbeno.cdtec.subscribe.MainScreen.shown;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.subscribe.ui.SubDetailsFragment;

import api.ApiSubService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectedNoticeFragmentTest {

    @Test
    public void collectionListsWhatTheUserFollowsAndReloadsOnReturn() {
        MainScreen.logIn("13900000121");
        ApiSubService api = MyOkHttpClient.getManagerInstance().getApiSubService();
        // Ids 1 through 11 are one more than the ten the first page shows, so the eleventh needs
        // load more. The list is expected to put the last one collected, id 11, first.
        for (int id = 1; id <= 11; id++) {
            api.collectNotice(String.valueOf(id)).blockingFirst();
        }
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.tapTab(activity, 2);
        MainScreen.tap(activity.findViewById(R.id.tv_nav_feedback));
        CollectedNoticeFragment collected = shown(activity, CollectedNoticeFragment.class);
        StandIn.waitFor(() -> collected.dataList.size() == 10);
        // The attempt made while the server is down must leave the list able to load more. The
        // retry after it is expected to bring the count to 11.
        MainScreen.whileServerDown(() -> {
            MainScreen.loadMore(collected.refreshLayout);
            MainScreen.waitForRest(collected.refreshLayout);
        });
        MainScreen.loadMore(collected.refreshLayout);
        StandIn.waitFor(() -> collected.dataList.size() == 11);
        assertEquals("11", collected.dataList.get(0).getReportId());

        collected.recycler.scrollToPosition(0);
        StandIn.waitFor(() -> collected.recycler.findViewHolderForAdapterPosition(0) != null);
        MainScreen.tap(collected.recycler.findViewHolderForAdapterPosition(0).itemView);
        SubDetailsFragment details = shown(activity, SubDetailsFragment.class);
        TextView title = details.getView().findViewById(R.id.tv_title);
        StandIn.waitFor(() -> title.getText().length() > 0);
        assertEquals("上海市浦东新区道路照明工程招标公告", title.getText().toString());
        // Tapping tv_attention on the details of id 11 takes it out of the collection. The test
        // waits until the server's first page of 20 holds 10 records before going back.
        MainScreen.tap(details.getView().findViewById(R.id.tv_attention));
        StandIn.waitFor(() -> api.collectList(1, 20).blockingFirst().getData().records.size() == 10);

        // Back returns to the collection, which must reload on return: its first item becomes id
        // 10, and both the list and the adapter hold 10.
        activity.onBackPressed();
        StandIn.waitFor(() -> "10".equals(collected.dataList.get(0).getReportId()));
        assertEquals(10, collected.dataList.size());
        assertEquals(10, collected.recycler.getAdapter().getItemCount());
    }
}
