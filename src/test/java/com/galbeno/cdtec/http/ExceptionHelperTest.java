/*
 * Maps each failure type that handleException recognizes to the text it returns. These cover
 * network errors, HTTP status codes, JSON parse errors and ApiException. The http helper wraps a
 * Retrofit error response with a given status, so the status branches are reached without a
 * server.
 */
package com.galbeno.cdtec.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

/** The texts a user sees when a request fails. */
public class ExceptionHelperTest {

    private static HttpException http(int code) {
        // Any body will do for building the error response; the assertions vary only with the
        // status passed in.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("text/plain"), "x")));
    }

    @Test
    public void eachFailureGetsItsMessage() {
        String network = "网络异常，请稍后重试！";
        assertEquals(network, ExceptionHelper.handleException(new ConnectException()));
        assertEquals(network, ExceptionHelper.handleException(new SocketTimeoutException()));
        assertEquals("网络连接失败！", ExceptionHelper.handleException(new SocketException()));
        assertEquals("网络未连接！", ExceptionHelper.handleException(new UnknownHostException()));
        assertEquals("请求过于频繁!", ExceptionHelper.handleException(http(429)));
        assertEquals("请重新登录!", ExceptionHelper.handleException(http(401)));
        // A status without its own text, such as 404, falls back to the general network message,
        // as does an unrelated exception like IllegalStateException below.
        assertEquals(network, ExceptionHelper.handleException(http(404)));
        assertEquals("解析错误！", ExceptionHelper.handleException(new JsonParseException("x")));
        // An ApiException's own message is returned unchanged.
        assertEquals("验证码错误", ExceptionHelper.handleException(new ApiException("1", "验证码错误")));
        assertEquals(network, ExceptionHelper.handleException(new IllegalStateException()));
    }
}
