package com.galbeno.cdtec.subscribe.dialog;

import a0.b_2;
import a0.d_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

/**
 * Binds the recycler and routes both the clear button and the confirm button to onClick. unbind
 * reverses all of it.
 */
public class MoreAreaDialog_ViewBinding implements Unbinder {
  private MoreAreaDialog target;

  private View viewSure;

  private View viewClear;

  public MoreAreaDialog_ViewBinding(MoreAreaDialog target, View source) {
    this.target = target;

    View view;
    target.recycler = d_2.f(source, 2131230978, "field 'recycler'", RecyclerView.class);
    view = d_2.e(source, 2131231131, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = d_2.e(source, 2131231108, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreAreaDialog target = this.target;
    // Bindings can be cleared only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Listeners are removed so the views no longer hold references back to the dialog.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
