package com.galbeno.cdtec.subscribe.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseSubListFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  private BaseSubListFragment target2;

  /**
   * The superclass binding runs first. The four view fields of BaseSubListFragment are then filled
   * from source by their view ids; each quoted string names the field being bound.
   */
  public BaseSubListFragment_ViewBinding(BaseSubListFragment target2, View source) {
    super(target2, source);

    this.target2 = target2;

    target2.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target2.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target2.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target2.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }
}
