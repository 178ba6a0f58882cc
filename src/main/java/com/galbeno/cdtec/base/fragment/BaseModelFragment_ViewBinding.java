/*
 * ButterKnife binding for BaseModelFragment. The constructor fills mTitleBar from the source view
 * and leaves it null when the id is absent. unbind clears the field once, and a second unbind
 * throws IllegalStateException.
 */
package com.galbeno.cdtec.base.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.TitleBar;

public class BaseModelFragment_ViewBinding implements Unbinder {
  private BaseModelFragment target;

  public BaseModelFragment_ViewBinding(BaseModelFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findOptionalViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    BaseModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
