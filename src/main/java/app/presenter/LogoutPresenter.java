/*
 * Sends a logout request for a token and reports success to a LogoutView as a result code, or
 * failure as a message.
 */
package app.presenter;

import android.app.Activity;

import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.Optional;
import com.galbeno.cdtec.http.RxUtil;

import mvp.LogoutView;
import base.BasePresenter;

public class LogoutPresenter extends BasePresenter<LogoutView> {
	
	/**
	 * These are result codes for LogoutView.onResult. A successful logout passes successCode with
	 * null data.
	 */
	public final int successCode = 10;
	public final int failureCode = 12;
	public final int cancelCode = 13;

	public LogoutPresenter(Activity act, LogoutView view) {
		super(act,view);
	}

	public void logout(String token) {
		addSubscription(MyOkHttpClient.getManagerInstance().getApiService().logout(token)
				.compose(RxUtil.rxSchedulerHelper())
				.compose(RxUtil.handleOptionalResult())
				.subscribeWith(new io.reactivex.subscribers.ResourceSubscriber<Optional>(){
                    @Override
		            public void onNext(Optional v) {
			            view.hideLoading();
			            view.onResult(successCode,null);
			        }

					@Override
					public void onError(Throwable e) {
						view.hideLoading();
						// Failures never reach onResult; the view receives only the message text
						// from ExceptionHelper.
						view.showMessage(ExceptionHelper.handleException(e));
					}

					@Override
					public void onComplete() {

					}
				}));
	}

}
