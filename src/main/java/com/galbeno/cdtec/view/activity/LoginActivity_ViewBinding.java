/*
 * Binds LoginActivity's five view fields and routes clicks on the login and code buttons to
 * onViewClicked. The two button views are also kept in private fields, only so unbind can remove
 * their listeners. unbind nulls the activity fields and listeners, and throws if called twice.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View checkCodeView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then fails if btn_login is
    // not a TextView, naming field login in the error.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.btn_login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkcode, "field 'getcheckcode' and method 'onViewClicked'");
    target.getcheckcode = Utils.castView(view, R.id.tv_checkcode, "field 'getcheckcode'", TextView.class);
    checkCodeView = view;
    // Debounced, so a rapid double tap on the code button triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // The editors and checkbox are only fields with no listeners, so unbind needs no extra
    // references for them.
    target.accountEditor = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'accountEditor'", ClearEditText.class);
    target.pswEditor = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'pswEditor'", EditText.class);
    target.personReg = Utils.findRequiredViewAsType(source, R.id.personal_reg, "field 'personReg'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the activity's views are cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.getcheckcode = null;
    target.accountEditor = null;
    target.pswEditor = null;
    target.personReg = null;

    loginView.setOnClickListener(null);
    loginView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
  }
}
