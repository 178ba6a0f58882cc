/*
 * Binds MeFragment's title bar, avatar and user name, then attaches debounced listeners to six
 * menu views. All six listeners call the same MeFragment.onClick, which picks the action by view
 * id. The menu views get no fragment fields, only listeners, and all lookups throw at once if an
 * id is missing or has the wrong type.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.RoundAngleImageView;
import com.galbeno.cdtec.app.widget.TitleBar;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

public class MeFragment_ViewBinding extends BaseModelFragment_ViewBinding {
  private MeFragment target;

  /**
   * These fields hold the six menu views that got listeners, one per entry handled in
   * MeFragment.onClick.
   */
  private View settingView;

  private View callView;

  private View feedbackView;

  private View historyView;

  private View aboutView;

  private View platformView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    super(target, source);

    this.target = target;

    // The three typed fields are bound before any listener is attached, so a click can never reach
    // the fragment while these fields are unset.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.me_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", RoundAngleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_nav_setting, "method 'onClick'");
    settingView = view;
    // Debounced: a tap is ignored while an earlier tap on any debounced view is still waiting for
    // its re-enable post on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_nav_liulan is the entry that onClick maps to the read-history fragment, so it is kept as
    // historyView.
    view = Utils.findRequiredView(source, R.id.tv_nav_liulan, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_pingtai, "method 'onClick'");
    platformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
