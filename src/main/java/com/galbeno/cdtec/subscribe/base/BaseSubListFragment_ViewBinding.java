/*
 * Butter Knife binding that runs the parent binding, then finds the four list views by id in the
 * root view and assigns them to the fragment's public fields.
 */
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
  private BaseSubListFragment target;

  public BaseSubListFragment_ViewBinding(BaseSubListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain these views.
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The only optional lookup; a layout without progress_bar leaves the field null instead of
    // failing.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }
}
