/*
 * Sets up two subscriptions for a user, opens the notice list of the first one, and checks how
 * each filter changes the ids the server returns. The filters are a keyword chip, the time popup,
 * the drawer with its area dialog and reset, and the group popup in the title. Each filter is
 * lifted before the next, so each narrowed result starts from the same ten-row first page. Rows
 * are compared by id through ids(list), and the last step watches fragment creation to see that
 * tapping a row opens details for its id. The second test covers the drawer's six-area limit.
 */
package com.galbeno.cdtec.subscribe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.ui.fragment.SubscribeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A subscription's notices, narrowed by the time popup, the keyword chips, the drawer and the group popup.
 */
@RunWith(RobolectricTestRunner.class)
public class SubListFragmentTest {

    @Test
    public void filtersChangeWhatTheServerReturnsPagesAndRowsOpenDetails() {
        MainScreen.logIn("13900000901");
        MainScreen.subscribe("全国采购", "采购|招标|工程", "", "", "00|01|02", "货物 / 工程 / 服务");
        MainScreen.subscribe("广东货物", "", "440000", "广东省", "00", "货物");
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.closeGuides(activity);
        SubscribeFragment subscriptions = MainScreen.fragment(activity, SubscribeFragment.class);
        StandIn.waitFor(() -> subscriptions.dataList.size() == 2);
        MainScreen.tap(item(subscriptions.recycler, 0));
        SubListFragment list = MainScreen.fragment(activity, SubListFragment.class);
        assertTrue(activity.isTopFragment(list));
        assertEquals("全国采购", list.mTitleBar.getTitleView().getText().toString());
        // The first page holds ten notices, with id 1 first and id 9 last.
        StandIn.waitFor(() -> list.dataList.size() == 10);
        assertEquals("1", list.dataList.get(0).getId());
        assertEquals("9", list.dataList.get(9).getId());
        MainScreen.loadMore(list.refreshLayout);
        StandIn.waitFor(() -> list.dataList.size() == 11);
        // Loading more adds id 10; the order follows the server, with 11 and 12 among the earlier
        // ids and no 6.
        assertEquals(ids("1", "2", "3", "11", "4", "12", "5", "7", "8", "9", "10"), ids(list));

        MainScreen.tap(view(list, R.id.tv_keywords3));
        // Chip 3 narrows the rows to three, and tapping it again lifts the filter so the full page
        // comes back.
        StandIn.waitFor(() -> ids(list).equals(ids("2", "11", "8")));
        MainScreen.tap(view(list, R.id.tv_keywords3));
        StandIn.waitFor(() -> list.dataList.size() == 10);

        MainScreen.tap(view(list, R.id.tv_time));
        // The popup is the latest one the application has shown; its entry 2 is 近三天, and entry 0
        // lifts the time filter.
        PopupWindow time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MainScreen.tap(item(time.getContentView().findViewById(R.id.recycler), 2));
        assertEquals("近三天", ((TextView) view(list, R.id.tv_time)).getText().toString());
        StandIn.waitFor(() -> ids(list).equals(ids("1", "2", "3", "11")));
        MainScreen.tap(view(list, R.id.tv_time));
        MainScreen.tap(item(time.getContentView().findViewById(R.id.recycler), 0));
        StandIn.waitFor(() -> list.dataList.size() == 10);

        MainScreen.tap(view(list, R.id.tv_screen));
        MainScreen.tap(item(view(list, R.id.recycler3), 0));
        MainScreen.tap(view(list, R.id.tv_area_more));
        Dialog areas = ShadowDialog.getLatestDialog();
        RecyclerView provinces = areas.findViewById(R.id.recycler);
        // In the area dialog, province 3 and city 1 is 广州市, which shows in the drawer's area line
        // after the dialog is confirmed.
        MainScreen.tap(item(item(provinces, 3).findViewById(R.id.recycler_cities), 1));
        MainScreen.tap(areas.findViewById(R.id.tv_drawer_affirm));
        assertEquals("广州市", ((TextView) view(list, R.id.tv_drawer2)).getText().toString());
        MainScreen.tap(view(list, R.id.tv_drawer_affirm));
        // Only ids 1 and 12 match once the drawer is confirmed with that area.
        StandIn.waitFor(() -> ids(list).equals(ids("1", "12")));
        MainScreen.tap(view(list, R.id.tv_screen));
        MainScreen.tap(view(list, R.id.tv_reset));
        // Reset puts the first keyword chip back to 采购, the subscription's first keyword.
        assertEquals("采购", ((TextView) view(list, R.id.tv_keywords1)).getText().toString());
        MainScreen.tap(view(list, R.id.tv_drawer_affirm));
        StandIn.waitFor(() -> list.dataList.size() == 10);

        MainScreen.tap(list.mTitleBar.getTitleView());
        PopupWindow groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Entry 1 of the group popup switches the list to the second subscription, whose rows are
        // 1, 12 and 9.
        MainScreen.tap(item(groups.getContentView().findViewById(R.id.recycler), 1));
        assertEquals("广东货物", list.mTitleBar.getTitleView().getText().toString());
        StandIn.waitFor(() -> ids(list).equals(ids("1", "12", "9")));

        List<Fragment> opened = new ArrayList<>();
        // Registered without recursion, the callback counts only fragments created directly by the
        // activity's manager from this point on.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                        opened.add(f);
                    }
                }, false);
        MainScreen.tap(item(list.recycler, 0));
        // The read state is already set at the tap, with no wait for the server.
        assertEquals("01", list.dataList.get(0).getIsRead());
        assertEquals(1, opened.size());
        assertTrue(opened.get(0) instanceof SubDetailsFragment);
        // The details fragment gets the row's id under bundle_id.
        assertEquals("1", opened.get(0).getArguments().getString("bundle_id"));
    }

    /** With more than six areas the drawer shows six until its arrow opens them all, and closes them again. */
    @Test
    public void theAreaArrowOpensAndClosesTheWholeList() {
        MainScreen.logIn("13900000902");
        MainScreen.subscribe("七地", "", "110100|310100|440100|440300|510100|330100|320100",
                "北京市 / 上海市 / 广州市 / 深圳市 / 成都市 / 杭州市 / 南京市", "", "");
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.closeGuides(activity);
        SubscribeFragment subscriptions = MainScreen.fragment(activity, SubscribeFragment.class);
        StandIn.waitFor(() -> subscriptions.dataList.size() == 1);
        MainScreen.tap(item(subscriptions.recycler, 0));
        SubListFragment list = MainScreen.fragment(activity, SubListFragment.class);
        MainScreen.tap(view(list, R.id.tv_screen));
        RecyclerView areas = (RecyclerView) view(list, R.id.recycler2);
        // Seven saved areas show as six until the arrow is tapped.
        assertEquals(6, areas.getAdapter().getItemCount());
        MainScreen.tap(view(list, R.id.img_arrow2));
        assertEquals(7, areas.getAdapter().getItemCount());
        MainScreen.tap(view(list, R.id.img_arrow2));
        assertEquals(6, areas.getAdapter().getItemCount());
    }

    /**
     * Wraps literal ids in a list so they can be compared with ids(list) through equals.
     */
    private static List<String> ids(String... ids) {
        return java.util.Arrays.asList(ids);
    }

    private static List<String> ids(SubListFragment list) {
        List<String> ids = new ArrayList<>();
        for (NoticeDetailsBean notice : list.dataList) ids.add(notice.getId());
        return ids;
    }

    private static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * Scrolls first, because rows off screen have no bound holder.
     */
    private static View item(View recycler, int position) {
        RecyclerView grid = (RecyclerView) recycler;
        grid.scrollToPosition(position);
        StandIn.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
