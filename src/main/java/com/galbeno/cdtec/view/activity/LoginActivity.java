/*
 * Phone sign-in screen: the user enters a phone number, asks for a verification code and submits
 * both to RegisterPresenter, which answers through the RegisterView callbacks. When startCountdown
 * is invoked, a Timer thread counts down from 60 and posts each second to a main-thread Handler
 * that locks and relabels the code button until it reaches 0. Consent and the last phone number
 * are restored from SpUtils preferences, and an update check runs on open; a forced close finishes
 * the screen. Success saves the user and opens ModelSupportActivity. Pressing Back twice within
 * two seconds kills the process.
 */
package com.galbeno.cdtec.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.galbeno.cdtec.app.widget.ClearEditText;
import com.galbeno.cdtec.base.activity.BaseNotTitleActivity;
import com.galbeno.cdtec.http.ApiException;
import com.galbeno.cdtec.http.update.DTUpdateManager;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;

import app.presenter.RegisterPresenter;

import helper.ChannelUtils;
import utils.DeviceUtils;
import util.EditTextUtils;
import util.SpUtils;

import toast.ToastUtils;

import utils.AppUtils;
import statusbar.StatusBarUtil;

import contract.RegisterContract;
import contract.RegisterView;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 登录界面
 * */
public class LoginActivity extends BaseNotTitleActivity<RegisterContract> implements RegisterView {
    @BindView(R.id.btn_login)
    TextView login; // 登录按钮
    @BindView(R.id.tv_checkcode)
    TextView getcheckcode; // 获取验证码
    @BindView(R.id.et_phone1)
    ClearEditText accountEditor; // 账号编辑器
    @BindView(R.id.et_psw)
    EditText pswEditor; // 密码编辑器
    @BindView(R.id.personal_reg)
    CheckBox personReg; // 个人协议

    private String tag = "LoginActivity";
    private final String defaultCode = "00";
    private Timer countdownTimer; // 验证码计时器
    /**
     * Seconds remaining, which is also the message code sent to countdownHandler: 0 means
     * finished, and any other value is the number to show.
     */
    private int countdownSeconds = 60; // 倒计时的时间
    private boolean loggedOut; // 是否退出
    /**
     * Zero until the first back press, so that press is always far more than 2000 ms after it and
     * only shows the hint.
     */
    private long lastBackPressTime = 0; // 上次按返回键的时间

    // 处理验证码倒计时
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is created in a field initializer on the main thread, so it runs on the
            // main looper even though messages come from the Timer thread. A what of 0 restores
            // the red enabled button, stops the timer and resets the count to 60 for the next
            // request. Any other value disables the button and shows the number, e.g. 42 gives
            // 获取验证码(42).
            if (msg.what == 0) {
                getcheckcode.setEnabled(true);
                getcheckcode.setText("获取验证码");
                getcheckcode.setTextColor(Color.parseColor("#E60012"));
                countdownTimer.cancel();
                countdownSeconds = 60;
            } else {
                getcheckcode.setEnabled(false);
                getcheckcode.setText("获取验证码(" + msg.what + ")");
                getcheckcode.setTextColor(getResources().getColor(R.color.textColorPrimary));
            }
        }
    };

    /**
     * Builds the consent line with two clickable ranges, restores the checkbox from
     * sp_LoginAgreementType and saves each later change, and fills the phone field with any
     * remembered number.
     */
    private void setupAgreementText() {
        SpannableStringBuilder agreementText = new SpannableStringBuilder();
        agreementText.append("阅读并同意《用户协议》和《隐私政策》");

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showLoadingDialog("加载中", true);
                Intent intent = new Intent(LoginActivity.this, PublicWebActivity.class);
                intent.putExtra("web_url", "https://portal.example/app_web/userLicense.html");
                intent.putExtra("web_title", "《用户协议》");
                startActivity(intent);
                hideLoading();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in red without an underline, replacing the default link style;
                // the privacy span below does the same.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#E60012"));
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, PublicWebActivity.class);
                intent.putExtra("web_url", "https://portal.example/app_web/privacyPolicy.html");
                intent.putExtra("web_title", "《隐私政策》");
                startActivity(intent);
                hideLoading();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#E60012"));
            }
        };

        // Offsets index the 18-character text: 5 to 11 covers 《用户协议》 (characters 5 through 10),
        // and 12 to 18 covers 《隐私政策》, skipping 和 at 11. Any change to the text means recounting
        // these offsets.
        agreementText.setSpan(userAgreementSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(privacySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the spans still draw, but taps on them never reach their
        // onClick.
        personReg.setMovementMethod(LinkMovementMethod.getInstance());
        personReg.setText(agreementText);
        // The saved state is restored before the listener is attached, so restoring it does not
        // write it back.
        personReg.setChecked(SpUtils.getBoolean(this, "sp_LoginAgreementType"));
        personReg.setOnCheckedChangeListener((buttonView, isChecked) -> saveAgreementState(buttonView, isChecked));

        if (!TextUtils.isEmpty(SpUtils.getString(context, "sp_user_remember_phone"))) {
            accountEditor.setText(SpUtils.getString(context, "sp_user_remember_phone"));
            // Places the cursor after the filled-in number rather than at its start.
            accountEditor.setSelection(accountEditor.getText().toString().length());
        }
    }

    // 设置定时器
    @Override
    public void startCountdown() {
        // Ticks start at once and repeat every 1000 ms. The post-decrement sends 60 first, then
        // 59, down to 0, when the handler cancels this timer. Each call makes a new Timer and
        // replaces the reference that onDestroy cancels.
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(countdownSeconds--);
            }
        }, 0, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter() {
        presenter = new RegisterPresenter(activity,this);
    }

    @Override
    public void initData() {
        setupAgreementText();
        // Any stored user is cleared when this screen initialises its data.
        App.getInstance().clearUserInfo();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The settings screen's logout sets this extra to true; it defaults to false.
        loggedOut = getIntent().getBooleanExtra("isLogout", false);
        StatusBarUtil.setTransparent(this);
        // Forced check (true) with a listener: if the update manager reports a forced close, this
        // screen finishes.
        new DTUpdateManager(context, true, new DTUpdateManager.OnForceCloseListener() {
            @Override
            public void onForceClose() {
                finish();
            }
        }).update();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit; the first only shows the hint and records its time. For
        // example, presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the hint
        // twice. Exiting kills the whole process, not just this activity.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            Process.killProcess(Process.myPid());

        } else {
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /** 处理登录和获取验证码的点击事件
     * handle login and get code click events
     *
     * */
    @OnClick({R.id.btn_login, R.id.tv_checkcode})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The keyboard is hidden for either button, even when a check below then stops the click.
        hideKeyboard();
        if (id == R.id.tv_checkcode) {
            // Asking for a code needs only a non-empty phone field; the number's format is not
            // checked here.
            if (TextUtils.isEmpty(accountEditor.getText().toString())) {
                showToast(R.string.login_phone_error_toast);
                return;
            }

            showLoadingDialog("", false);
            presenter.sendPhoneCheckCode(accountEditor.getText().toString());

        } else if (id == R.id.btn_login) {
            // Login checks run in the order phone, code field, consent, and stop at the first
            // failure with its own message.
            if (TextUtils.isEmpty(accountEditor.getText().toString())) {
                showToast(R.string.login_phone_error_toast);
                return;
            }

            if (pswEditor.getText().length() == 0) {
                showToast(R.string.login_psw_error_toast);
                return;
            }

            if (!personReg.isChecked()) {
                showMessage("请阅读并同意《用户协议》和《隐私政策》");
                return;
            }

            showLoadingDialog("", false);
            EditTextUtils.getText(accountEditor);
            // Sends the phone and pswEditor text along with the device id, channel and version
            // name read at this moment.
            presenter.register(EditTextUtils.getText(accountEditor), EditTextUtils.getText(pswEditor), DeviceUtils.getDeviceId(context),
                    ChannelUtils.getChannel(), AppUtils.getVersionName(this));
        }
    }

    @Override
    public void onLoginError(ApiException ex) {
        // An error with a null or empty message shows nothing.
        if (!TextUtils.isEmpty(ex.getMessage())) {
            showMessage(ex.getMessage());
        }
    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean) {
        // 保存用户数据
        App.getInstance().saveUserInfo(userInfoBean);

        Bundle mBundle = new Bundle();
        mBundle.putString("sp_user_deviceName", userInfoBean.deviceName);

        // 直接进入主界面
        Intent intent = new Intent(this, ModelSupportActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void resetCheckCodeButton() {
        // Only re-enables the button; the label and colour stay as they are, and no timer is
        // touched.
        getcheckcode.setEnabled(true);
    }

    private void saveAgreementState(CompoundButton buttonView, boolean isChecked) {
        SpUtils.putBoolean(context, "sp_LoginAgreementType", isChecked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until a countdown has started. Cancelling it stops its thread from
        // posting to a destroyed screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
