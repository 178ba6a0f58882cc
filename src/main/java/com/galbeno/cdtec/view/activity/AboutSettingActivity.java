/*
 * Settings and about screen: it shows a version label and sends each tapped row to another screen,
 * a web page or an update check. It signs the user out when the presenter reports result code 10
 * or 12. Clicks reach onViewClicked through AboutSettingActivity_ViewBinding, which forwards every
 * bound row there.
 */
package com.galbeno.cdtec.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.base.activity.BaseActivity;
import com.galbeno.cdtec.http.update.DTUpdateManager;

import helper.WebHelper;

import app.presenter.LogoutPresenter;

/**
 * @Describe 关于和设置界面
 */
public class AboutSettingActivity extends BaseActivity<LogoutPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_setting;
    }

    @Override
    protected void initPresenter() {
        presenter = new LogoutPresenter(this,this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Any "release" text is stripped before formatting, so "1.0.6" stays "1.0.6" and the label
        // reads "V1.0.6".
        String version = "1.0.6".replaceAll("release","");
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(String.format("V%s", version));
    }


    @OnClick({R.id.register_toolbar_mine,R.id.tv_mine_contact_me,R.id.tv_setting_user,R.id.register_usepatent,R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_toolbar_mine:
                openActivity(AboutWeActivity.class);
                break;
            case R.id.tv_mine_contact_me:
                WebHelper.getInstance().openUrl(context,"https://portal.example/app_web/userLicense.html","用户协议");
                break;
            case R.id.tv_setting_user:
                WebHelper.getInstance().openUrl(context,"https://portal.example/app_web/privacyPolicy.html","隐私政策");
                break;
            case R.id.register_usepatent:
                openActivity(SafeSettingActivity.class);
                break;
            case R.id.tv_update:
                // Built with false and no close listener, unlike the login screen's check, which
                // passes true and finishes itself on a forced close.
                new DTUpdateManager(context,false).update();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the stored user, then starts the login screen in a fresh task. Together, NEW_TASK and
     * CLEAR_TASK drop every activity in the old task, so Back cannot return to signed-in screens.
     * LoginActivity reads the isLogout extra into its loggedOut field.
     */
    public void logout() {
        App.getInstance().clearUserInfo();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isLogout", true);
        startActivity(intent);
    }

    @Override
    public void onResult(int code, Object data) {
        // The base handling runs first. Codes 10 and 12 both end in logout, and any other code is
        // left to the base class alone.
        super.onResult(code, data);
        // 这两种结果都需要重新登录
        if (code == 10){
            logout();
        } else if (code == 12){
            logout();
        }
    }

}
