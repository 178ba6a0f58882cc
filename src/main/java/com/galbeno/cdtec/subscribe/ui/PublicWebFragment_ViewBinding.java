package com.galbeno.cdtec.subscribe.ui;

import a0.d_2;

import android.view.View;
import android.widget.ProgressBar;

import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

public class PublicWebFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  public PublicWebFragment_ViewBinding(PublicWebFragment target, View source) {
    super(target, source);

    ProgressBar progressBar = d_2.f(source, 2131230973, "field 'mProgressBar'", ProgressBar.class);
    throw null;
  }
}
