/*
 * Runs the account-cancellation and verification-code requests and reports their outcome to an
 * AccountView. Each method builds an API call and composes the RxUtil scheduler and
 * optional-result transformers. It then hands the subscriber to addSubscription. The callbacks
 * hide the loading indicator and then show either the success state or the error text from
 * ExceptionHelper.
 */
package app.presenter;

import android.app.Activity;

import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.MyResourceSubscriber;
import com.galbeno.cdtec.http.Optional;
import com.galbeno.cdtec.http.RxUtil;

import base.BasePresenter;
import contract.AccountContract;
import contract.AccountView;

public class AccountPresenter extends BasePresenter<AccountView> implements AccountContract {


    public AccountPresenter(Activity act, AccountView view) {
        super(act, view);
    }

    @Override
    public void cancelUser(String checkCode) {
        // checkCode is passed unchanged to the cancelUser API.
        addSubscription(MyOkHttpClient.getManagerInstance().getApiService().cancelUser(checkCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new MyResourceSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional data) {
                        view.hideLoading();
                        // Success is shown as a dialog rather than a message text, so the view
                        // decides what happens next.
                        view.showAccountCancelledDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(ExceptionHelper.handleException(e));
                    }
                }));

    }

    @Override
    public void sendPhoneCheckCode(String mobile) {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiService().sendPhoneCheckCode(mobile)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional o) {
                        view.hideLoading();
                        // The countdown starts only after the server accepts the request, and a
                        // fixed confirmation text follows it.
                        view.startCountdown();
                        view.showMessage("操作成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the code button is re-enabled first, so the user can request
                        // another code.
                        view.enableCodeButton();
                        view.hideLoading();
                        view.showMessage(ExceptionHelper.handleException(e));
                    }

                    // Left empty because every view update happens in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
