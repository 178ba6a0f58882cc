/*
 * Settings screen with two switches persisted in shared preferences and a logout button. Each
 * switch starts from its stored value, true when nothing is stored, and writes every change
 * straight back. Logout asks for confirmation, then passes the stored user id to LogoutPresenter.
 * onResult treats result id 10 or 12 as done, clears the user and restarts at LoginActivity.
 */
package com.galbeno.cdtec.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.base.activity.BaseActivity;
import com.galbeno.cdtec.view.dialog.gx.GXAlertDialog;

import util.SpUtils;

import app.presenter.LogoutPresenter;

public class SettingActivity extends BaseActivity<LogoutPresenter> {

    /**
     * Both switches are found with findViewById in initWidget, not by the binder.
     */
    Switch pushSwitch;
    Switch customSwitch;


    private void showLogoutConfirm() {
        new GXAlertDialog.Builder(context)
                .setTitle("退出登录？")
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // 退出登录
                    showLoadingDialog("", true);
                    // Sends the "sp_user_id" preference. The loading dialog is the only feedback
                    // until onResult arrives.
                    presenter.logout(SpUtils.getString(context, "sp_user_id"));

                })
                .setNegativeButton("我再想想", null)
                .show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        pushSwitch = findViewById(R.id.push_switch);
        // Setting the stored state before attaching the listener avoids writing that same value
        // straight back.
        pushSwitch.setChecked(SpUtils.getBoolean(context, "push_switch", true));
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putBoolean(context, "push_switch", isChecked);
            }
        });
        customSwitch = findViewById(R.id.custom_switch);
        // Same pattern as the push switch, under the "custom_switch" key.
        customSwitch.setChecked(SpUtils.getBoolean(context, "custom_switch", true));
        customSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putBoolean(context, "custom_switch", isChecked);
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new LogoutPresenter(this, this);
    }

    @OnClick({R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout:
                showLogoutConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int id, Object obj) {
        // super.onResult runs first. Any id other than 10 or 12 leaves this screen as it is.
        super.onResult(id, obj);
        // 两种退出结果都回到登录页
        if (id == 10) {
            navigateToLogin();
        } else if (id == 12) {
            navigateToLogin();
        }
    }

    public void navigateToLogin() {
        // Clears user info before starting LoginActivity. The flags empty the task, and "isLogout"
        // is passed as true.
        App.getInstance().clearUserInfo();

        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isLogout", true);
        startActivity(intent);
    }

}
