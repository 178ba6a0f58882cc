/*
 * Drives the area picker dialog over the district tree read from district.json. It taps city cells
 * by province and city position, then reads back which entries are drawn as chosen. The dialog is
 * subclassed so that each apply records the drafted names at that moment in applied, which shows
 * what a confirm hands on. The single test runs in order: the exclusion rules while drafting, a
 * reopen that drops the draft, a confirm that keeps one city in both selection flags, and a reset.
 */
package com.galbeno.cdtec.subscribe.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.app.bean.ConditionSecondBean;
import com.galbeno.cdtec.app.bean.ConditionStairBean;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import util.JsonUtils;

/**
 * The area picker's rules: "all" and the whole-province entries exclude the single cities; a draft is
 * dropped when the picker is reopened, kept on confirm; reset leaves only "all".
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAreaDialogTest {

    /**
     * Walked by drafted(); the dialog marks its choices on these same beans, so reading them shows
     * the picker's state.
     */
    private List<ConditionStairBean> tree;
    private MoreAreaDialog dialog;
    /**
     * Gets one entry per apply call, holding the drafted names at that time; after the single
     * confirm on Deyang it reads [德阳市].
     */
    private final List<String> applied = new ArrayList<>();

    @Test
    public void allAndWholeProvinceEntriesExcludeSingleCities() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        tree = JsonUtils.parseAssetJson(activity, "district.json", new TypeToken<List<ConditionStairBean>>() {
        }.getType());
        // applyPendingSelection is overridden to record the draft instead, so the confirm tap's
        // effect can be seen through applied.
        dialog = new MoreAreaDialog(activity, tree) {
            @Override
            public void applyPendingSelection() {
                applied.add(drafted());
            }
        };
        dialog.show();
        assertEquals("全国", drafted());
        tap(3, 1);
        assertEquals("广州市", drafted());
        tap(3, 2);
        tap(3, 3);
        // Choosing cities 1 to 3 of province 3 one after another collapses into that province's
        // whole-province entry.
        assertEquals("广东省", drafted());
        tap(1, 1);
        tap(1, 2);
        // Names come out in tree order, so Beijing's districts come before Guangdong even though
        // they were picked later.
        assertEquals("东城区 西城区 广东省", drafted());
        tap(1, 0);
        assertEquals("北京市 广东省", drafted());
        tap(0, 0);
        assertEquals("全国", drafted());
        tap(0, 0);
        // Tapping the all entry a second time clears it and leaves nothing drafted.
        assertEquals("", drafted());

        dialog.dismiss();
        dialog.show();
        // The empty draft is dropped when the picker reopens, and it starts again from all.
        assertEquals("全国", drafted());
        tap(4, 2);
        MainScreen.tap(dialog.findViewById(R.id.tv_drawer_affirm));
        assertEquals("[德阳市]", applied.toString());
        ConditionSecondBean deyang = tree.get(4).getCities().get(2);
        // Confirm sets both the preview flag and the select flag on the chosen city and leaves the
        // all entry unset.
        assertEquals(true, deyang.isSelectedPreview() && deyang.isSelect());
        assertEquals(false, tree.get(0).getCities().get(0).isSelectedPreview());

        dialog.show();
        assertEquals("德阳市", drafted());
        MainScreen.tap(dialog.findViewById(R.id.tv_reset));
        // Reset brings back all and clears both flags of the confirmed city.
        assertEquals("全国", drafted());
        assertEquals(false, deyang.isSelectedPreview() || deyang.isSelect());
    }

    /**
     * Positions index the province list first, then the city list nested inside that province's
     * row.
     */
    private void tap(int province, int city) {
        MainScreen.tap(item(item(dialog.findViewById(R.id.recycler), province).findViewById(R.id.recycler_cities), city));
    }

    /** The names of the entries drawn as chosen in the picker. */
    private String drafted() {
        StringBuilder names = new StringBuilder();
        for (ConditionStairBean province : tree) {
            for (ConditionSecondBean city : province.getCities()) {
                if (city.isSelectedPreviewDialog()) names.append(names.length() > 0 ? " " : "").append(city.getDistrict_name());
            }
        }
        return names.toString();
    }

    private static View item(View recycler, int position) {
        RecyclerView list = (RecyclerView) recycler;
        // Rows are bound only once they are on screen, so the list scrolls first and waits for the
        // holder before taking its view.
        list.scrollToPosition(position);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
