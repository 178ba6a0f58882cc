package com.galbeno.cdtec.http;

import io.reactivex.subscribers.a_2;

/**
 * Errors and completion are ignored unless a subclass overrides them.
 */
public abstract class MyResourceSubscriber<T> extends a_2<T> {
    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }

}
