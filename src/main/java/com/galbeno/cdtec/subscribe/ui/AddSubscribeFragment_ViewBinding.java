package com.galbeno.cdtec.subscribe.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.ClearEditText;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

/**
 * Binds AddSubscribeFragment's views after the base binding. It sets the layout and input fields,
 * binds tv_area and tv_industry both as fields and to onSelectClick, sends tv_add to onClick, and
 * builds editList. Every lookup is a required one, so a view missing from the layout makes binding
 * fail at once instead of leaving a null field.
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
    target.llGroupName = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    target.llKeyword = Utils.findRequiredViewAsType(source, R.id.ll_keyword, "field 'llKeyword'", LinearLayout.class);
    target.vOther = Utils.findRequiredView(source, R.id.v_other, "field 'vOther'");
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", ClearEditText.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_keyword1, "field 'et1'", ClearEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_keyword2, "field 'et2'", ClearEditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_keyword3, "field 'et3'", ClearEditText.class);
    // One lookup serves both the field and the click listener; castView checks that this same view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onSelectClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onSelectClick'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    viewIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClick(v);
      }
    });
    // tv_add has no field in the fragment, so it is kept here only as viewSubmit, for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // editList uses the same three keyword ids as et1 to et3, so its entries are the same views in
    // keyword order. Each lookup is required, so filtering out nulls still leaves all three.
    target.editList = Utils.listFilteringNull(new ClearEditText[]{
        Utils.findRequiredViewAsType(source, R.id.et_keyword1, "field 'editList'", ClearEditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_keyword2, "field 'editList'", ClearEditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_keyword3, "field 'editList'", ClearEditText.class)});
  }
}
