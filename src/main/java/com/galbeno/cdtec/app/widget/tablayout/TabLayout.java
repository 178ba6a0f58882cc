/*
 * Builds one equal-width text tab per page of a ViewPager and keeps the highlight on the current
 * page. setupWithViewPager must come first, because it listens for page and adapter changes. Each
 * change of adapter moves the data observer from the old adapter to the new one and rebuilds the
 * tabs. A notification from that observer also rebuilds the tabs. A tap on a tab moves the pager,
 * and the page-change listener then moves the highlight, so both ways of changing page end in
 * selectTab.
 */
package com.galbeno.cdtec.app.widget.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbeno.cdtec.R;

/**
 * 标签栏：一行标签，文字取自ViewPager适配器的页标题，点击标签切换到对应页，选中的标签高亮。
 */
public class TabLayout extends LinearLayout {
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * 适配器数据变化时重建标签
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onInvalidated() {
            populateTabs();
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 与ViewPager联动；适配器可以在此之后再设置。
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Swiping the pager moves the highlight through this listener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Picks up an adapter set on the pager later, so setup may run before the pager has an
        // adapter.
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                         @Nullable PagerAdapter newAdapter) {
                setPagerAdapter(newAdapter);
            }
        });
        // Covers an adapter already set on the pager, which the change listener would never
        // report.
        setPagerAdapter(pager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer rebuild these tabs.
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateTabs();
    }

    private void populateTabs() {
        removeAllViews();
        // With no adapter the bar is left empty.
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Tapping only moves the pager; the highlight follows through the page-change
            // listener.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // viewPager is always set here, because populateTabs is only reached after
        // setupWithViewPager.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because populateTabs only ever adds TextViews.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.tab_text_selected : R.color.tab_text_normal));
        }
    }
}
