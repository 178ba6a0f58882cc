/*
 * Loads the platform list and hands it to a PlatformListView. The request goes through
 * getApiSubService, not getApiService, and uses RxUtil.handleResult instead of
 * handleOptionalResult. As a result, onNext receives the unwrapped List<PlatformBean> directly.
 */
package app.presenter;

import android.app.Activity;

import com.galbeno.cdtec.app.bean.PlatformBean;
import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.RxUtil;

import java.util.List;

import base.BasePresenter;
import contract.PlatformListView;

public class PlatformPresenter extends BasePresenter<PlatformListView> {

    public PlatformPresenter(Activity act, PlatformListView v) {
        super(act,v);
    }

    public void getPlatformList() {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().getPlatformList().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber<List<PlatformBean>>() {
                    @Override
                    public void onNext(List<PlatformBean> platformBeans) {
                        // Neither callback calls hideLoading, unlike the other presenters'
                        // callbacks. The list is passed on as received.
                        view.showPlatformList(platformBeans);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach onFailure with 0 as the first argument and the text
                        // produced by ExceptionHelper.
                        view.onFailure(0, ExceptionHelper.handleException(e));
                    }
                }));
    }
}
