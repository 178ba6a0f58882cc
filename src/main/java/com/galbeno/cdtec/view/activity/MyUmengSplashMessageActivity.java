/*
 * Launch screen that decides where the app goes after a pause of about two seconds. While the
 * first_install flag is unset, it shows a modal consent dialog unless sp_user_protocol is already
 * stored; agreeing records consent and opens WelcomeActivity. Opening WelcomeActivity also sets
 * first_install. Later launches wait two seconds, then open WelcomeActivity when
 * PrefFlagUtil.checkStartTime returns true. Otherwise they open the main screen if a user is
 * logged in, or the login screen if not. Every path that navigates finishes this activity.
 */
package com.galbeno.cdtec.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;

import util.PrefFlagUtil;
import util.SpUtils;
import helper.WebHelper;
import util.WindowUtils;

import analytics.AnalyticsHelper;

import dialog.Dismissable;
import dialog.CustomDialogFragment;

import session.SessionManager;

public class MyUmengSplashMessageActivity extends Activity {

    /** 是否显示用户协议和隐私政策弹窗 */
    private void showPrivacyDialog() {
        // Back and outside taps cannot close the dialog, so it ends only through its confirm or
        // cancel buttons. Its height share comes from a string resource parsed as a float, which
        // throws if that string is not a number.
        if (!SpUtils.getBoolean(this, "sp_user_protocol")) {
            new CustomDialogFragment.CustomDialogBuilder(this)
                    .setStyle(R.style.CustomDialogSheet)
                    .setLayoutId(R.layout.dialog_protocol)
                    .setOnBindViewListener((dialog, view, type) -> setupPrivacyDialog(dialog, view, type))
                    .setDismissOnBack(false)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setHeightPercent(Float.parseFloat(getResources().getString(R.string.dialog_height_percent)))
                    .setWidthPercent(0.7f)
                    .show();
        } else {
            // If consent was already given but first_install is still unset, the app goes to the
            // welcome screen after the same two-second pause.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToWelcome();
                }
            }, 2000);
        }
    }

    /**
     * Consent is stored before navigation, so if this launch is cut short, the dialog is not shown
     * again.
     */
    private void onPrivacyAgreed(Dismissable dialog, View v) {
        SpUtils.putBoolean(this, "sp_user_protocol", true);
        dialog.dismiss();
        PrefFlagUtil.checkStartTime(this,"startAppTime");
        goToWelcome();
    }

    /**
     * Fills the dialog's title and link labels from string resources and wires its four actions;
     * the two links open web pages while the dialog stays up.
     */
    private void setupPrivacyDialog(Dismissable dialog, View view, int type) {
        TextView mTitleTv = (TextView) view.findViewById(R.id.tv_content_title);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm_exit);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel_exit);
        TextView tvUserAgreement = (TextView) view.findViewById(R.id.tv_user_agreement);
        TextView tvPrivacyAgreement = (TextView) view.findViewById(R.id.tv_privacy_agreement);
        tvUserAgreement.setText(R.string.use_patent);
        tvPrivacyAgreement.setText(R.string.register_item_5);
        mTitleTv.setText(R.string.message_2);

        tvUserAgreement.setOnClickListener(v -> openUserLicense(v));
        tvPrivacyAgreement.setOnClickListener(v -> openPrivacyPolicy(v));
        btnConfirm.setOnClickListener(v -> onPrivacyAgreed(dialog, v));
        btnCancel.setOnClickListener(v -> exitApp(v));
    }


    /**
     * Setting first_install here moves every later launch to the timed routing branch in onCreate.
     */
    public void goToWelcome() {
        SpUtils.putBoolean(this, "first_install", true);
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 经启动页正常启动，之后打开的页面不再被送回启动页
        SessionManager.getInstance().setState(0);
        AnalyticsHelper.getInstance().init(1);
        // 设置透明状态栏
        Window window = getWindow();
        // Makes the status bar transparent and lays content out beneath it; setStatusBarColor
        // needs API 21 or later.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        WindowUtils.setStatusBar(this, true,true);

        // Only the consent path is taken until first_install is set, which goToWelcome does.
        if (!SpUtils.getBoolean(this, "first_install")/*首次安装*/) {
            showPrivacyDialog();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The welcome screen takes priority over login state whenever checkStartTime
                    // returns true for startAppTime.
                    if (PrefFlagUtil.checkStartTime(MyUmengSplashMessageActivity.this, "startAppTime")) {
                        goToWelcome();
                    } else if (App.getInstance().isLoggedIn()) {
                        //已登录
                        Intent intent = new Intent(MyUmengSplashMessageActivity.this, ModelSupportActivity.class);
                        startActivity(intent);

                    } else {
                        //未登录
                        Intent intent = new Intent(MyUmengSplashMessageActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    // Finishes after any of the three branches, so Back from the next screen does
                    // not return to the launch screen.
                    finish();
                }
            }, 2000);
        }
    }

    /** 打开用户协议 */
    private void openUserLicense(View view) {
        WebHelper.getInstance().openUrlWithTitleRes(this, "https://portal.example/app_web/userLicense.html", R.string.user_agreement);
    }

    /** 打开隐私政策 */
    private void openPrivacyPolicy(View view) {
        WebHelper.getInstance().openUrlWithTitleRes(this, "https://portal.example/app_web/privacyPolicy.html", R.string.privacy_policy);
    }

    /** 退出程序 */
    private void exitApp(View v) {
        // Declining only closes this screen; consent stays unrecorded, so the dialog appears again
        // on the next launch.
        finish();
    }
}
