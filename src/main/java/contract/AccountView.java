package contract;

import mvp.LogoutView;

/**
 * 注销帐号页
 */
public interface AccountView extends LogoutView {

    /**
     * 验证码已发送，开始倒计时
     */
    void startCountdown();

    /**
     * 帐号已注销
     */
    void showAccountCancelledDialog();

    /**
     * 验证码发送失败，可重新获取
     */
    void enableCodeButton();
}
