/*
 * Binds the views of the subscription details layout onto a SubDetailsFragment and connects its
 * three action labels to the fragment's onClick. The constructor runs the base binding first. It
 * then looks up each view by ID in source, casts it to the declared type and stores it in the
 * fragment's field, so every field is set before the fragment uses it. Every lookup is required:
 * the ButterKnife helpers fail with the quoted field description when an ID is missing or the view
 * has the wrong type.
 */
package com.galbeno.cdtec.subscribe.ui;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;
import com.github.barteksc.pdfviewer.PDFView;

public class SubDetailsFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  /**
   * The fragment this binding filled in, kept alongside the three clickable views that carry
   * listeners.
   */
  private SubDetailsFragment detailsFragment;

  private View attentionView;

  private View shareView;

  private View correlationView;

  public SubDetailsFragment_ViewBinding(final SubDetailsFragment target, View source) {
    super(target, source);

    detailsFragment = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_details_details, "field 'tvDetail'", TextView.class);
    target.tvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    View view;
    // The description names both the field and the method because this one view serves both
    // bindings; that text is what the failure reports if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    attentionView = view;
    // ButterKnife's debouncing listener ignores further clicks until the first has been processed,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_correlation, "field 'tvCorrelation' and method 'onClick'");
    target.tvCorrelation = Utils.castView(view, R.id.tv_correlation, "field 'tvCorrelation'", TextView.class);
    correlationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views are plain typed lookups with no listener attached.
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_notice_null, "field 'tv_null'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progret, "field 'mProgressBar'", ProgressBar.class);
    target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web_root, "field 'rl_web'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }
}
