/*
 * Transformers that unwrap the HttpResult streams returned by ApiService calls. Each checks a
 * reply in the same order: missing reply or header, invalid token (which also opens the login
 * dialog), then a non-success code, and each of these becomes an ApiException error. A successful
 * reply is emitted as bare data by handleResult, or wrapped with its header in Optional by the
 * other two. rxSchedulerHelper is applied separately to set the threads.
 */
package com.galbeno.cdtec.http;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;

import dialog.LoginDialogManager;

public class RxUtil {

    /**
     * Strict form for replies that must carry data: a successful reply with null data still fails
     * with code -2, because an RxJava 2 stream cannot emit null.
     */
    public static <T> FlowableTransformer<HttpResult<T>, T> handleResult() {
        return new FlowableTransformer<HttpResult<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<HttpResult<T>> upstream) {
                return upstream.flatMap(new Function<HttpResult<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(HttpResult<T> result) throws Exception {
                        // Code -1 marks failures found on the client, before any server code is
                        // known.
                        if (result == null) {
                            return Flowable.error(new ApiException("-1", "无数据"));
                        }
                        // This check must come before the status checks, since isTokenInvalid and
                        // isSuccess read header fields directly.
                        if (result.getHeader() == null) {
                            return Flowable.error(new ApiException("-1", "返回头消息为空"));
                        }
                        // The token check comes before isSuccess, so an invalid token opens the
                        // login dialog instead of falling into the generic failure; the error
                        // keeps the server code and has an empty message.
                        if (result.isTokenInvalid()) {
                            LoginDialogManager.getInstance().showLoginDialog(result.getHeader().msg);
                            return Flowable.error(new ApiException(result.getHeader().returnCode, ""));
                        }
                        if (!result.isSuccess()) {
                            // The error keeps the server code, message and any data, so the
                            // subscriber can see why the call failed.
                            return Flowable.error(new ApiException(result.getHeader().returnCode, result.getHeader().msg, result.getData()));
                        }
                        if (result.getData() == null) {
                            return Flowable.error(new ApiException("-2", "无数据"));
                        }
                        // For example, a returnCode of "0" with data present emits that data once
                        // and then completes.
                        return createData(result.getData());
                    }
                });
            }
        };
    }

    /**
     * Like handleResult, but a success with null data is allowed, because the data travels inside
     * an Optional; failures still carry the reply's data.
     */
    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> handleResultWithErrorData() {
        return new FlowableTransformer<HttpResult<T>, Optional<T>>() {
            @Override
            public Flowable<Optional<T>> apply(Flowable<HttpResult<T>> upstream) {
                return upstream.flatMap(new Function<HttpResult<T>, Flowable<Optional<T>>>() {
                    @Override
                    public Flowable<Optional<T>> apply(HttpResult<T> result) throws Exception {
                        if (result == null) {
                            return Flowable.error(new ApiException("-1", "无数据"));
                        }
                        if (result.getHeader() == null) {
                            return Flowable.error(new ApiException("-1", "返回头消息为空"));
                        }
                        if (result.isTokenInvalid()) {
                            LoginDialogManager.getInstance().showLoginDialog(result.getHeader().msg);
                            return Flowable.error(new ApiException(result.getHeader().returnCode, ""));
                        }
                        if (!result.isSuccess()) {
                            return Flowable.error(new ApiException(result.getHeader().returnCode, result.getHeader().msg, result.getData()));
                        }
                        // transform() pairs the data with its header, so subscribers can read
                        // header.msg even on success.
                        return createHttpData(result.transform());
                    }
                });
            }
        };
    }

    /**
     * Same checks as handleResultWithErrorData, except that the non-success error holds only the
     * code and message, not the data.
     */
    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> handleOptionalResult() {
        return new FlowableTransformer<HttpResult<T>, Optional<T>>() {
            @Override
            public Flowable<Optional<T>> apply(Flowable<HttpResult<T>> upstream) {
                return upstream.flatMap(new Function<HttpResult<T>, Flowable<Optional<T>>>() {
                    @Override
                    public Flowable<Optional<T>> apply(HttpResult<T> result) throws Exception {
                        if (result == null) {
                            return Flowable.error(new ApiException("-1", "无数据"));
                        }
                        if (result.getHeader() == null) {
                            return Flowable.error(new ApiException("-1", "返回头消息为空"));
                        }
                        if (result.isTokenInvalid()) {
                            LoginDialogManager.getInstance().showLoginDialog(result.getHeader().msg);
                            return Flowable.error(new ApiException(result.getHeader().returnCode, ""));
                        }

                        if (!result.isSuccess()) {
                            return Flowable.error(new ApiException(result.getHeader().returnCode, result.getHeader().msg));
                        }
                        return createHttpData(result.transform());
                    }
                });
            }
        };
    }

    /**
     * Emits exactly one item and then completes; BUFFER holds that single value until the
     * subscriber requests it.
     */
    private static <T> Flowable<T> createData(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Same single-item Flowable as createData, for Optional values.
     */
    private static <T> Flowable<Optional<T>> createHttpData(final Optional<T> t) {
        return Flowable.create(new FlowableOnSubscribe<Optional<T>>() {
            @Override
            public void subscribe(FlowableEmitter<Optional<T>> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }


    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                // subscribeOn puts the upstream request on an io thread, and observeOn delivers
                // every later signal on the Android main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


}
