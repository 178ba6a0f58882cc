package com.galbeno.cdtec.subscribe.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

/**
 * Runs the base fragment binding, then looks up the required tv_null view as a TextView; a missing
 * view or a wrong type makes that lookup throw.
 */
public class CorrelationNoticeFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  public CorrelationNoticeFragment_ViewBinding(CorrelationNoticeFragment target, View source) {
    super(target, source);

    TextView tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    throw null;
  }
}
