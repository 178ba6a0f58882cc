/*
 * Wires the five tappable rows of the settings screen to AboutSettingActivity.onViewClicked and
 * later detaches them. The constructor looks up each view by id in the given root, keeps a
 * reference for cleanup and installs a debounced listener. unbind may then be called once, after
 * which all references are dropped.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;

public class AboutSettingActivity_ViewBinding implements Unbinder {
  private AboutSettingActivity target;

  /**
   * Each view field exists only so unbind can remove its listener; the activity holds no field for
   * these views.
   */
  private View aboutWeView;

  private View userLicenseView;

  private View privacyPolicyView;

  private View safeSettingView;

  private View updateView;

  public AboutSettingActivity_ViewBinding(final AboutSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the method, if the layout lacks this id, so all five ids
    // must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.register_toolbar_mine, "method 'onViewClicked'");
    aboutWeView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap opens
    // one screen or starts one update check, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_contact_me, "method 'onViewClicked'");
    userLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_user, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_usepatent, "method 'onViewClicked'");
    safeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of passing silently. target is nulled before the listeners are
    // cleared, which marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    aboutWeView.setOnClickListener(null);
    aboutWeView = null;
    userLicenseView.setOnClickListener(null);
    userLicenseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    safeSettingView.setOnClickListener(null);
    safeSettingView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
