package com.galbeno.cdtec.subscribe.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment_ViewBinding;

/**
 * Runs the base list binding, then sets etInput from the required et_input view; initListener and
 * the search methods use it without null checks.
 */
public class SeekNoticeFragment_ViewBinding extends BaseSubListFragment_ViewBinding {
  private SeekNoticeFragment target;

  public SeekNoticeFragment_ViewBinding(SeekNoticeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }
}
