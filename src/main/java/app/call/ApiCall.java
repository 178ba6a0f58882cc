/*
 * Abstracts a cancellable, cloneable call that returns a Retrofit Response either synchronously
 * through execute or through an ApiCallback.
 */
package app.call;

import java.io.IOException;

import retrofit2.Response;

public interface ApiCall<T> extends Cloneable {
    void cancel();

    ApiCall<T> clone();

    boolean isCanceled();

    Response<T> execute() throws IOException; // 同步请求

    // 异步请求
    void enqueue(ApiCallback<T> callback);
}
