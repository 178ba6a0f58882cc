/*
 * Finds the bottom bar and the experience image in the inflated view and stores them on
 * SubscribeMainFragment after the base binding runs. A missing id or a wrong view type throws in
 * this constructor.
 */
package com.galbeno.cdtec.subscribe.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;
import com.galbeno.cdtec.subscribe.widget.BottomBar;

public class SubscribeMainFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  private SubscribeMainFragment target;

  public SubscribeMainFragment_ViewBinding(SubscribeMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.ivSubExperience = Utils.findRequiredViewAsType(source, R.id.iv_sub_experience, "field 'ivSubExperience'", ImageView.class);
  }
}
