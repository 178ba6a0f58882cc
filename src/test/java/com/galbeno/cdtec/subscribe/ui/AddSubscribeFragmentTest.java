/*
 * Walks one user through creating a subscription on the form and then editing it. It checks the
 * form's messages, both pickers' labels and what MainScreen.subscriptions() returns after each
 * save. Control passes from the subscription list to the form, from the form to each picker
 * fragment and back on confirm, then back to the list after saving. The helpers find the topmost
 * fragment of a type, a view by id, and a recycler row once it is bound.
 */
package com.galbeno.cdtec.subscribe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;
import com.galbeno.cdtec.subscribe.ui.fragment.SubscribeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import util.SpUtils;

/**
 * Adding and editing a subscription through the form and its region and category pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubscribeFragmentTest {

    @Test
    public void addThroughPickersThenEditUpdatesServerAndList() {
        MainScreen.logIn("13900000801");
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.closeGuides(activity);
        SubscribeFragment list = MainScreen.fragment(activity, SubscribeFragment.class);
        MainScreen.tap(list.getView().findViewById(R.id.tv_add));
        AddSubscribeFragment form = MainScreen.fragment(activity, AddSubscribeFragment.class);
        assertEquals("新增订阅", form.mTitleBar.getTitleView().getText().toString());
        // Opening the form brings three guides, and closeGuides reports that count.
        assertEquals(3, MainScreen.closeGuides(activity));

        MainScreen.tap(view(form, R.id.tv_add));
        // With every field empty, the message asks for the group name.
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        text(form, R.id.et_group_name).setText("医疗");
        text(form, R.id.et_keyword1).setText("医院");
        text(form, R.id.et_keyword3).setText("设备");
        MainScreen.tap(view(form, R.id.tv_add));
        // With a name and two keywords but no region or category, the message asks for a category.
        assertEquals("请选择采购类别", ShadowToast.getTextOfLatestToast());

        MainScreen.tap(view(form, R.id.tv_area));
        SelectConditionFragment regions = top(activity, SelectConditionFragment.class);
        RecyclerView grid = (RecyclerView) view(regions, R.id.recycler_condition);
        // Once loaded, the region grid holds five entries, and entry 0 is the nationwide one.
        StandIn.waitFor(() -> grid.getAdapter().getItemCount() == 5);
        assertEquals("全国", ((TextView) item(grid, 0)).getText().toString());
        MainScreen.tap(item(grid, 3));
        MainScreen.tap(item(grid, 4));
        // The confirm button counts the picked regions, here two.
        assertEquals("确定(已选2个)", text(regions, R.id.tv_add).getText().toString());
        MainScreen.tap(view(regions, R.id.tv_add));
        assertTrue(activity.isTopFragment(form));
        // The form joins the picked region names with " / ".
        assertEquals("广东省 / 四川省", text(form, R.id.tv_area).getText().toString());

        MainScreen.tap(view(form, R.id.tv_industry));
        SelectIndustryFragment categories = top(activity, SelectIndustryFragment.class);
        RecyclerView candidates = (RecyclerView) view(categories, R.id.recycler_condition);
        MainScreen.tap(item(candidates, 1));
        MainScreen.tap(item(candidates, 2));
        MainScreen.tap(item(candidates, 3));
        MainScreen.tap(view(categories, R.id.tv_add));
        // Picking categories 1 to 3 also puts 全部 at the front of the label.
        assertEquals("全部 / 货物 / 工程 / 服务", text(form, R.id.tv_industry).getText().toString());

        MainScreen.tap(view(form, R.id.tv_add));
        StandIn.waitFor(() -> list.dataList.size() == 1);
        assertTrue(activity.isTopFragment(MainScreen.fragment(activity, SubscribeMainFragment.class)));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Saving sets the stored subscribe status to "01".
        assertEquals("01", SpUtils.getString(activity, "sp_user_subscribeStatus"));
        List<SubscribeBean> held = MainScreen.subscriptions();
        assertEquals(1, held.size());
        assertEquals("医疗", held.get(0).getGroupName());
        // Keyword slot 2 was left empty and is skipped, so the two filled keywords are joined with
        // "|".
        assertEquals("医院|设备", held.get(0).getKeywords());
        assertEquals("440000|510000", held.get(0).getAreaNo());
        // The codes line up with the label: 全部 has an empty code, which gives the leading "|"
        // before 00, 01 and 02.
        assertEquals("|00|01|02", held.get(0).getIndustryNo());
        assertEquals("全部 / 货物 / 工程 / 服务", held.get(0).getIndustryNameStr());

        MainScreen.tap(list.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit));
        AddSubscribeFragment edit = top(activity, AddSubscribeFragment.class);
        // The guides do not show again when the form opens a second time for editing.
        assertNull(MainScreen.guide(activity));
        MainScreen.tap(view(edit, R.id.tv_area));
        SelectConditionFragment again = top(activity, SelectConditionFragment.class);
        // When editing, the picker restores the two saved regions.
        StandIn.waitFor(() -> "确定(已选2个)".equals(text(again, R.id.tv_add).getText().toString()));
        // Back leaves the picker without confirming.
        activity.onBackPressed();
        // offline, the regions never load: confirming leaves the form's regions as they were
        MainScreen.whileServerDown(() -> {
            MainScreen.tap(view(edit, R.id.tv_area));
            MainScreen.tap(view(top(activity, SelectConditionFragment.class), R.id.tv_add));
        });
        assertTrue(activity.isTopFragment(edit));
        text(edit, R.id.et_group_name).setText("医疗设备");
        MainScreen.tap(view(edit, R.id.tv_add));
        StandIn.waitFor(() -> "医疗设备".equals(list.dataList.get(0).getGroupName()));
        held = MainScreen.subscriptions();
        assertEquals(1, held.size());
        assertEquals("医疗设备", held.get(0).getGroupName());
        // Only the name changed; the region codes survive the offline confirm.
        assertEquals("440000|510000", held.get(0).getAreaNo());
    }

    /**
     * When several fragments of the type exist, the last one in the manager's list is taken, and
     * the assertion requires it to be the top one.
     */
    private static <T extends Fragment> T top(ModelSupportActivity activity, Class<T> type) {
        T fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) fragment = type.cast(f);
        }
        assertTrue(activity.isTopFragment(fragment));
        return fragment;
    }

    private static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static TextView text(Fragment fragment, int id) {
        return (TextView) view(fragment, id);
    }

    /**
     * Unlike the other tests' helpers this one does not scroll, so the row must already be in view
     * to get bound.
     */
    private static View item(RecyclerView recycler, int position) {
        StandIn.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
