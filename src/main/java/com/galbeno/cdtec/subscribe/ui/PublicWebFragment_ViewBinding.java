package com.galbeno.cdtec.subscribe.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

/**
 * Runs the base fragment binding, then looks up the required progressBar2 view as a ProgressBar; a
 * missing view or a wrong type makes that lookup throw.
 */
public class PublicWebFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  public PublicWebFragment_ViewBinding(PublicWebFragment target, View source) {
    super(target, source);

    ProgressBar progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar'", ProgressBar.class);
    throw null;
  }
}
