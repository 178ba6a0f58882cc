/*
 * Checks the read-history list of the main screen. Fetching notice details through ApiSubService
 * records the reads, and the list opened from tab 2 shows them. An item opens its details, and
 * tapping the title bar's title and confirming clears the history both on screen and on the
 * server.
 */
package notice.fragment;

import static com.galbeno.cdtec.subscribe.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadHistoryFragmentTest {

    @Test
    public void historyListsReadNoticesAndClearsAfterConfirm() {
        MainScreen.logIn("13900000131");
        ApiSubService api = MyOkHttpClient.getManagerInstance().getApiSubService();
        // Reading ids 1, 2, 3 and then 1 again must give three entries, not four. Id 1 comes first
        // as the latest read and id 2 last, so a repeat read moves an entry to the front instead
        // of adding one.
        for (String id : new String[]{"1", "2", "3", "1"}) {
            api.noticeDetail(id).blockingFirst();
        }
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.tapTab(activity, 2);
        MainScreen.tap(activity.findViewById(R.id.tv_nav_liulan));
        ReadHistoryFragment history = shown(activity, ReadHistoryFragment.class);
        StandIn.waitFor(() -> history.dataList.size() == 3);
        assertEquals("1", history.dataList.get(0).getReportId());
        assertEquals("2", history.dataList.get(2).getReportId());

        // Position 1 holds id 3, between the repeated id 1 and id 2, and the expected title is
        // that notice's text.
        MainScreen.tap(history.recycler.findViewHolderForAdapterPosition(1).itemView);
        TextView title = shown(activity, SubDetailsFragment.class).getView().findViewById(R.id.tv_title);
        StandIn.waitFor(() -> title.getText().length() > 0);
        assertEquals("成都市政务云服务采购项目中标公告", title.getText().toString());
        activity.onBackPressed();
        StandIn.waitFor(() -> true);
        // Returning from the details must leave three entries, even though viewing id 3 again is a
        // read of a notice already listed.
        assertEquals(3, history.recycler.getAdapter().getItemCount());

        MainScreen.tap(history.mTitleBar.getTitleView());
        Dialog confirm = ShadowDialog.getLatestDialog();
        MainScreen.tap(confirm.findViewById(R.id.tv_positive));
        // Once confirmed, the list empties and the tvNull empty view shows. The server's first
        // page of history then has no records, and the confirm dialog is closed.
        StandIn.waitFor(() -> history.dataList.isEmpty() && history.tvNull.isShown());
        assertEquals(0, api.readHistory(1, 10).blockingFirst().getData().records.size());
        assertTrue(!confirm.isShowing());
    }
}
