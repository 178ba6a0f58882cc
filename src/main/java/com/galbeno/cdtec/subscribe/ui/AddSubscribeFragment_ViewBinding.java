package com.galbeno.cdtec.subscribe.ui;

import a0.b_2;
import a0.d_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.cdtec.app.widget.ClearEditText;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

/**
 * tvArea and tvIndustry are both bound fields and click targets for onSelectClick. The submit view
 * only triggers onClick.
 */
public class AddSubscribeFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  private AddSubscribeFragment target;

  private View viewArea;

  private View viewIndustry;

  private View viewSubmit;

  public AddSubscribeFragment_ViewBinding(AddSubscribeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llGroupName = d_2.f(source, 2131230922, "field 'llGroupName'", LinearLayout.class);
    target.llKeyword = d_2.f(source, 2131230923, "field 'llKeyword'", LinearLayout.class);
    target.vOther = d_2.e(source, 2131231153, "field 'vOther'");
    target.etGroupName = d_2.f(source, 2131230858, "field 'etGroupName'", ClearEditText.class);
    target.et1 = d_2.f(source, 2131230855, "field 'et1'", ClearEditText.class);
    target.et2 = d_2.f(source, 2131230856, "field 'et2'", ClearEditText.class);
    target.et3 = d_2.f(source, 2131230857, "field 'et3'", ClearEditText.class);
    view = d_2.e(source, 2131231101, "field 'tvArea' and method 'onSelectClick'");
    target.tvArea = d_2.c(view, 2131231101, "field 'tvArea'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onSelectClick(v);
      }
    });
    view = d_2.e(source, 2131231118, "field 'tvIndustry' and method 'onSelectClick'");
    target.tvIndustry = d_2.c(view, 2131231118, "field 'tvIndustry'", TextView.class);
    viewIndustry = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onSelectClick(v);
      }
    });
    view = d_2.e(source, 2131231100, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    // The same three inputs as et1 to et3 are also bound as editList, in this order. That order
    // sets the keyword order on both fill and submit.
    target.editList = d_2.h(new ClearEditText[]{
        d_2.f(source, 2131230855, "field 'editList'", ClearEditText.class),
        d_2.f(source, 2131230856, "field 'editList'", ClearEditText.class),
        d_2.f(source, 2131230857, "field 'editList'", ClearEditText.class)});
  }
}
