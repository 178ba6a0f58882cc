/*
 * Presenter contract for the login page: sendPhoneCheckCode requests an SMS code, and register
 * submits the mobile, code, account and both password fields.
 */
package contract;

import mvp.BasePresenter;

/**
 * 登录页的Presenter：手机号加短信验证码登录
 */
public interface RegisterContract extends BasePresenter {

    void register(String mobile, String checkCode, String account, String pwd, String confirmPwd);

    void sendPhoneCheckCode(String mobile);
}
