/*
 * Runs account cancellation by SMS code. Tapping the code button sends the phone number stored in
 * shared preferences to the presenter. startCountdown and enableCodeButton are the view callbacks
 * that follow that request. A background Timer posts the remaining seconds to the main-thread
 * handler, which relabels the code button each second. The submit button stays disabled until the
 * code field holds non-blank text. Submit opens a confirmation whose positive button passes the
 * code to presenter.cancelUser, and showAccountCancelledDialog later leads to navigateToLogin.
 */
package com.galbeno.cdtec.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.base.activity.BaseActivity;
import com.galbeno.cdtec.view.dialog.gx.GXAlertDialog;

import util.PhoneUtils;
import util.SpUtils;

import app.presenter.AccountPresenter;

import java.util.Timer;
import java.util.TimerTask;

import contract.AccountContract;
import contract.AccountView;

public class PhoneVerificationActivity extends BaseActivity<AccountContract> implements AccountView {

    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Seconds shown on the first tick. The timer task reads and decrements it, and the handler
     * resets it to 60 once 0 arrives.
     */
    private int countdown = 60;  // 倒计时初值
    /**
     * Created anew by each startCountdown call. It is cancelled when the count reaches zero or in
     * onDestroy.
     */
    private Timer countdownTimer;  // 定时器

    // 倒计时界面更新
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left. The first tick sends 60 and shows "已发送(60s)". The
            // 61st tick, one minute later, sends 0, which re-enables the button, restores its
            // label and colour, and resets the count for the next request.
            if(msg.what==0){
                mTvCode.setEnabled(true);
                mTvCode.setText("获取验证码"); // 设置文本为“获取验证码”
                mTvCode.setTextColor(getResources().getColor(R.color.main_text_color)); // 设置文本颜色
                // Stops further ticks. Without this the task would keep decrementing and post
                // negative counts to the label.
                countdownTimer.cancel();
                countdown = 60; // 重置为初值60
            }else {
                mTvCode.setText("已发送("+msg.what+"s)");  // 设置文本为“已发送(xxs)”
                mTvCode.setTextColor(getResources().getColor(R.color.grey_99)); // 设置文本颜色
            }
        }
    };

    /**
     * Confirming shows a loading dialog and sends the entered code to the presenter. Cancelling
     * closes the whole activity, not just the dialog.
     */
    private void showCancelAccountDialog(final String code) {
        new GXAlertDialog.Builder(context)
                .setTitle("注销提示")
                .setMessage("账号注销后您将无法通过原有账号进行登录和使用，您账号中的数据也将会被清空，一旦注销将无法找回，请谨慎操作！")
                .setPositiveButton("确认注销", (dialog, which) -> {
                    showLoadingDialog("帐户注销中", true);
                    presenter.cancelUser(code);
                })
                .setNegativeButton("取消操作", (dialog, which) -> {
                    finish();
                })
                .show();
    }

    private void sendVerificationCode() {
        hideKeyboard();

        showLoadingDialog("", false);
        // Disabled before the request so repeated taps cannot send several codes. enableCodeButton
        // turns it back on.
        mTvCode.setEnabled(false);
        // Same preference key that initWidget formats into the phone label.
        String phoneNum = SpUtils.getString(this, "sp_user_phone");
        presenter.sendPhoneCheckCode(phoneNum);
    }

    @Override
    public void startCountdown(){
        // Uses zero delay and a 1000 ms period, so the first message, 60, is posted immediately.
        countdownTimer =  new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                /*
                因为 TimerTask是在子线程中运行的，所以不能在子线程中进行UI操作。所以我们可以使用Handler线程来执行UI操作。
                 */
                handler.sendEmptyMessage(countdown--);
            }
        }, 0, 1000);   //以0延迟安排，以1000Millis为周期
    }

    @Override
    protected void initView() {
        super.initView();

        mEdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty and keeps submit disabled. The untrimmed
                // text is what gets sent later.
                if ("".equals(s.toString().trim())) {
                    mTvSubmit.setEnabled(false);
                } else {
                    mTvSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTvPhone.setText(PhoneUtils.format(SpUtils.getString(this, "sp_user_phone")));
        // Starts disabled because the field starts empty and the watcher only fires on changes.
        mTvSubmit.setEnabled(false);
        titleBar.setTitle("注销帐号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verification;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initPresenter() {
        presenter = new AccountPresenter(activity, this);
    }


    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendVerificationCode();
                break;
            case R.id.tv_submit:
                // The code is passed exactly as typed, without trimming.
                showCancelAccountDialog(mEdCode.getText().toString());
                break;
        }
    }

    /**
     * Clears user info before starting LoginActivity. NEW_TASK together with CLEAR_TASK empties
     * the task, so back cannot return here.
     */
    public void navigateToLogin() {
        App.getInstance().clearUserInfo();

        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showAccountCancelledDialog() {
        new GXAlertDialog.Builder(context)
                .setTitle("您的账号已被注销！")
                .setPositiveButton("关闭", (dialog, which) -> {
                    navigateToLogin();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check because the timer only exists once startCountdown has run.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public void enableCodeButton() {
        mTvCode.setEnabled(true);
    }


}
