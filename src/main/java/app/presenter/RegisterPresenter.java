/*
 * Handles sign-up and sending the phone verification code for a RegisterView. register forwards
 * the form fields, plus the fixed client string "Android", to personalRegister through
 * handleResultWithErrorData, so a failure can arrive as an ApiException. sendPhoneCheckCode
 * follows the same flow as AccountPresenter's version but calls resetCheckCodeButton on failure.
 */
package app.presenter;

import android.app.Activity;

import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.galbeno.cdtec.http.ApiException;
import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.Optional;
import com.galbeno.cdtec.http.RxUtil;

import base.BasePresenter;
import contract.RegisterContract;
import contract.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> implements RegisterContract{
    @Override
    public void register(String mobile, String checkCode, String account, String pwd, String confirmPwd) {
        // This method does not compare pwd with confirmPwd or validate any field; all five values
        // are sent as given.
        addSubscription(MyOkHttpClient.getManagerInstance().getApiService().personalRegister(mobile,checkCode,account,pwd,confirmPwd,"Android")
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResultWithErrorData())
                .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber<Optional<UserInfoBean>>() {
            @Override
            public void onNext(Optional<UserInfoBean> o) {
                view.hideLoading();
                // Success reuses the login callback and passes on the UserInfoBean taken from the
                // Optional.
                view.onLoginSuccess(o.get());
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // An ApiException is passed whole to onLoginError so the view can inspect it. Any
                // other failure becomes plain text via ExceptionHelper.
                if (e instanceof ApiException) {
                    view.onLoginError((ApiException) e);
                } else {
                    view.showMessage(ExceptionHelper.handleException(e));
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void sendPhoneCheckCode(String mobile) {
        // This uses handleOptionalResult, unlike register, which uses handleResultWithErrorData.
        addSubscription(MyOkHttpClient.getManagerInstance().getApiService().sendPhoneCheckCode(mobile)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber<Optional>(){
                    @Override
                    public void onNext(Optional o) {
                        view.hideLoading();
                        view.startCountdown();
                        // The confirmation text is shown after startCountdown, so the view updates its
                        // code state first.
                        view.showMessage("发送成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // resetCheckCodeButton comes before hideLoading, so the view can reset its
                        // send-code control while the indicator is still up.
                        view.resetCheckCodeButton();
                        view.hideLoading();
                        view.showMessage(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * The constructor is declared after the methods and only forwards the activity and view to
     * BasePresenter.
     */
    public RegisterPresenter(Activity act, RegisterView v) {
        super(act,v);
    }
}
