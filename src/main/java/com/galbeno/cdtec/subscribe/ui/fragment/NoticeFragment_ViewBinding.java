/*
 * Binds NoticeFragment's tab layout, pager and platform list, then attaches a debounced listener
 * to tv_seek that calls the fragment's onClick, which opens the search page. A missing id or a
 * wrong view type throws in this constructor, after the base binding has run.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;

import com.galbeno.cdtec.app.widget.tablayout.TabLayout;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;
import com.galbeno.cdtec.customView.NoScrollViewPager;

public class NoticeFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  private NoticeFragment target;

  /**
   * Holds the search view that got the listener, since the fragment itself keeps no field for
   * tv_seek.
   */
  private View seekView;

  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.recyclerTerrace = Utils.findRequiredViewAsType(source, R.id.recycler_terrace, "field 'recyclerTerrace'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_seek, "method 'onClick'");
    seekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
