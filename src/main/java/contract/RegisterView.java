/*
 * Login-page callbacks: a countdown or a button reset after the code request, then user info on
 * login success or an ApiException on failure.
 */
package contract;

import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.galbeno.cdtec.http.ApiException;

import mvp.LogoutView;

/**
 * 登录页
 */
public interface RegisterView extends LogoutView {

    /**
     * 验证码已发送，开始倒计时
     */
    void startCountdown();

    void onLoginError(ApiException ex);

    void onLoginSuccess(UserInfoBean userInfoBean);

    /**
     * 验证码发送失败，可重新获取
     */
    void resetCheckCodeButton();
}
