/*
 * Assigns AboutWeActivity.tvVersion from the layout on construction and clears it on unbind; a
 * missing or non-TextView tv_version view fails at bind time.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  public AboutWeActivity_ViewBinding(AboutWeActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be nulled first, and a second unbind call
    // throws.
    AboutWeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
  }
}
