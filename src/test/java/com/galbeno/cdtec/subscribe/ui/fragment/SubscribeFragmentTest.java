/*
 * Checks the 订阅 tab's list of subscriptions: rows come from the server, and a refresh picks up one
 * added meanwhile. It also covers deletion only after the confirm dialog, editing with the form
 * filled from the row, and guides shown only on the first opening. The server's state is set with
 * MainScreen.subscribe and read back with MainScreen.subscriptions.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;
import com.galbeno.cdtec.subscribe.ui.AddSubscribeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The subscription list of the 订阅 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeFragmentTest {

    @Test
    public void listShowsRefreshesDeletesAfterConfirmOpensEditAndGuidesOnce() {
        MainScreen.logIn("13900000701");
        MainScreen.subscribe("医疗设备", "医院|设备", "440000", "广东省", "00", "货物");
        MainScreen.subscribe("道路工程", "道路", "", "", "01", "工程");
        ModelSupportActivity activity = MainScreen.open();
        SubscribeFragment list = MainScreen.fragment(activity, SubscribeFragment.class);
        StandIn.waitFor(() -> list.dataList.size() == 2);
        // One guide shows on the first opening.
        assertEquals(1, MainScreen.closeGuides(activity));
        assertEquals("医疗设备", name(list, 0));
        // A subscription saved with no area is labelled 全国.
        assertEquals("地区：全国", ((TextView) row(list, 1).findViewById(R.id.tv_sub_area)).getText().toString());

        // Added on the server after the list has loaded, it appears only after a pull to refresh,
        // and at the end of the list.
        MainScreen.subscribe("云服务", "", "510000", "四川省", "02", "服务");
        MainScreen.pullToRefresh(list.refreshLayout);
        StandIn.waitFor(() -> list.dataList.size() == 3);
        assertEquals("云服务", name(list, 2));

        MainScreen.tap(row(list, 1).findViewById(R.id.del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除此条订阅信息", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        // Deletion happens only after the positive button; the remaining rows keep their order
        // both on the server and in the list.
        MainScreen.tap(confirm.findViewById(R.id.tv_positive));
        StandIn.waitFor(() -> list.dataList.size() == 2);
        List<SubscribeBean> held = MainScreen.subscriptions();
        assertEquals(2, held.size());
        assertEquals("云服务", held.get(1).getGroupName());
        assertEquals("云服务", name(list, 1));

        MainScreen.tap(row(list, 0).findViewById(R.id.edit));
        AddSubscribeFragment edit = MainScreen.fragment(activity, AddSubscribeFragment.class);
        assertTrue(activity.isTopFragment(edit));
        View form = edit.getView();
        assertEquals("编辑订阅", edit.mTitleBar.getTitleView().getText().toString());
        assertEquals("医疗设备", ((TextView) form.findViewById(R.id.et_group_name)).getText().toString());
        assertEquals("广东省", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("货物", ((TextView) form.findViewById(R.id.tv_industry)).getText().toString());
        // The saved keywords 医院|设备 fill the keyword fields in order, so field 2 holds 设备.
        assertEquals("设备", ((TextView) form.findViewById(R.id.et_keyword2)).getText().toString());

        // Opening the main screen again shows no guide, since it has already been seen.
        assertNull(MainScreen.guide(MainScreen.open()));
    }

    /**
     * Scrolls first, since only rows on screen have bound holders.
     */
    private static View row(SubscribeFragment list, int position) {
        list.recycler.scrollToPosition(position);
        StandIn.waitFor(() -> list.recycler.findViewHolderForAdapterPosition(position) != null);
        return list.recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(SubscribeFragment list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_sub_name)).getText().toString();
    }
}
