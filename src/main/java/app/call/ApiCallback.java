/*
 * Receives the result of an enqueued ApiCall: either a Retrofit response or the throwable that
 * ended it.
 */
package app.call;

import retrofit2.Response;

public interface ApiCallback<T> {
    void onResponse(ApiCall<T> apiCall, Response<T> response);
    void onFailure(ApiCall<T> apiCall, Throwable t);
}
