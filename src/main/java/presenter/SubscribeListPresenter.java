/*
 * Loads and deletes subscriptions through the same Rx chain and reports to the SubscribeView by
 * request code. A load delivers the list through onDataLoaded and then signals completion through
 * onRequestFinished. A failure of either request goes to onRequestFailed with the message from
 * ExceptionHelper. Only the delete path calls hideLoading.
 */
package presenter;

import android.app.Activity;

import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.MyResourceSubscriber;
import com.galbeno.cdtec.http.Optional;
import com.galbeno.cdtec.http.RxUtil;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;

import java.util.List;

import base.BasePresenter;
import contract.SubscribeView;

/**
 * 订阅列表页：加载与删除订阅，结果经SubscribeView回传。
 */
public class SubscribeListPresenter extends BasePresenter<SubscribeView> {

    /**
     * 订阅列表的请求码
     */
    public static final int LOAD_SUBSCRIPTIONS = 2001;
    /**
     * 删除订阅的请求码
     */
    public static final int DELETE_SUBSCRIPTION = 2002;

    public SubscribeListPresenter(Activity activity, SubscribeView view) {
        super(activity, view);
    }

    /**
     * 订阅列表：成功回调onDataLoaded(2001, List&lt;SubscribeBean&gt;)再onRequestFinished，失败回调onRequestFailed(2001, 原因)
     */
    public void loadSubscriptions() {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().subscribeList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new MyResourceSubscriber<List<SubscribeBean>>() {
                    @Override
                    public void onNext(List<SubscribeBean> list) {
                        view.onDataLoaded(LOAD_SUBSCRIPTIONS, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete never both run, so a failed load reaches
                        // onRequestFailed but not onRequestFinished.
                        view.onRequestFailed(LOAD_SUBSCRIPTIONS, ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestFinished(LOAD_SUBSCRIPTIONS, null);
                    }
                }));
    }

    /**
     * 删除订阅：成功回调onItemDeleted(2002, 结果)，失败回调onRequestFailed(2002, 原因)
     */
    public void deleteSubscription(String id) {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().deleteSubscribe(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new MyResourceSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional o) {
                        view.hideLoading();
                        // Passes the Optional's getIncludeNull() value as the deletion result
                        // under 2002.
                        view.onItemDeleted(DELETE_SUBSCRIPTION, o.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideLoading comes first, so the indicator is dismissed before the
                        // failure is reported.
                        view.hideLoading();
                        view.onRequestFailed(DELETE_SUBSCRIPTION, ExceptionHelper.handleException(e));
                    }
                }));
    }
}
