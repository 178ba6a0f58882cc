package com.galbeno.cdtec.subscribe.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;

/**
 * Wires MoreAreaDialog's views. It sets recycler and sends clicks on the reset and confirm views
 * to the dialog's onClick through debouncing listeners. Both clicked views are kept so that unbind
 * can remove their listeners. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
public class MoreAreaDialog_ViewBinding implements Unbinder {
  private MoreAreaDialog target;

  private View viewSure;

  private View viewClear;

  public MoreAreaDialog_ViewBinding(MoreAreaDialog target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // viewClear holds the reset view and viewSure the confirm view; both listeners go to the same
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_affirm, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreAreaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
