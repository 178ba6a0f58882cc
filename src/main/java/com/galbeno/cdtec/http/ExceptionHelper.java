/*
 * Maps a failure from a network call to a short Chinese message for the user. The instanceof
 * checks run in order and the first match wins: connect and timeout errors, HTTP status errors,
 * ApiException (its own message is returned), JSON or text parse errors, unknown host, other
 * socket errors, and finally the generic retry text for anything else.
 */
package com.galbeno.cdtec.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHelper {
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int TOO_MANY_REQUESTS = 429;
    private static final int BACKSTAGE_ERROR_REPORTING = 1;

    public static String handleException(Throwable throwable) {
        /*判断异常*/
        if (throwable instanceof ConnectException ||
                throwable instanceof SocketTimeoutException ||
                throwable instanceof TimeoutException) {
            return "网络异常，请稍后重试！";
        } else if (throwable instanceof HttpException) {
            /*Http错误*/
            int code = ((HttpException) throwable).code();
            // For example, a 429 response yields the too-frequent text, 401 asks the user to log
            // in again, and a 500 falls to the default retry text.
            switch (code) {
                case TOO_MANY_REQUESTS:
                    return "请求过于频繁!";
                case UNAUTHORIZED:
                    return "请重新登录!";
                default:
                    return "网络异常，请稍后重试！";

            }
        } else if (throwable instanceof ApiException) {
            if (((ApiException) throwable).getCode().equals(String.valueOf(BACKSTAGE_ERROR_REPORTING))) {
                return throwable.getMessage();
            } else {
                //错误统一
                return throwable.getMessage();
            }
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            return "解析错误！";
        } else if (throwable instanceof UnknownHostException) {
            return "网络未连接！";
        } else if (throwable instanceof SocketException) {
            return "网络连接失败！";
        } else {
            return "网络异常，请稍后重试！";
        }
    }
}
