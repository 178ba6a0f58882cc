/*
 * RxJava observer base with empty onError and onComplete, so subclasses implement only onNext(T);
 * errors are ignored unless a subclass overrides onError.
 */
package com.galbeno.cdtec.http;

import io.reactivex.observers.DisposableObserver;

public abstract class GxDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void onNext(String s){

    }
}
