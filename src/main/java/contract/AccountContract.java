/*
 * Presenter contract for account cancellation: sendPhoneCheckCode requests the SMS code, and
 * cancelUser submits it.
 */
package contract;

import mvp.BasePresenter;

/**
 * 注销帐号页的Presenter
 */
public interface AccountContract extends BasePresenter {

    /**
     * 用短信验证码注销当前帐号
     */
    void cancelUser(String checkCode);

    void sendPhoneCheckCode(String mobile);
}
