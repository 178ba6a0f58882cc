/*
 * Holds the page and its view for subclasses, and gathers request subscriptions so they are all
 * cancelled when the page is destroyed.
 */
package base;

import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有页面与View，收集请求的订阅，页面销毁时一并取消。
 */
public class BasePresenter<V> implements mvp.BasePresenter {

    protected Activity activity;
    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Activity activity, V view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * 登记一次请求，页面销毁时取消。
     */
    protected void addSubscription(Disposable disposable) {
        // Subscriptions stay held until onDestroy, even after they complete.
        disposables.add(disposable);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // clear disposes everything collected and leaves the container usable, so later
        // addSubscription calls still work.
        disposables.clear();
    }
}
