/*
 * Flowable subscriber base with empty onError and onComplete, so subclasses implement only onNext.
 */
package com.galbeno.cdtec.http;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class MyResourceSubscriber<T> extends ResourceSubscriber<T> {
    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }

}
