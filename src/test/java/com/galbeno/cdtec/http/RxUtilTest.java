/*
 * Covers the three RxUtil transformers that unwrap the server's HttpResult envelope; each is fed
 * one parsed envelope through Flowable.just and checked with a TestSubscriber. handleResult emits
 * the bare data and fails on missing data, while the other two emit a wrapped value that may be
 * empty. All three turn a non-zero returnCode into an ApiException with the server's code and
 * message. Code 5000 instead fails with an empty message, and three such failures add exactly one
 * dialog to the open screen.
 */
package com.galbeno.cdtec.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galbeno.cdtec.view.activity.AboutWeActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.subscribers.TestSubscriber;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;

/** The envelope rules every request of the app goes through. */
@RunWith(RobolectricTestRunner.class)
public class RxUtilTest {

    /**
     * The TypeToken keeps the generic String parameter, so Gson builds data as a String rather
     * than an untyped object.
     */
    private static final Type TYPE = new TypeToken<HttpResult<String>>() { }.getType();

    private static HttpResult<String> envelope(String json) {
        return new Gson().fromJson(json, TYPE);
    }

    /**
     * Builds the envelope JSON by plain concatenation with no escaping, so code, msg and data must
     * not contain quotes or backslashes; a null data becomes the JSON literal null.
     */
    private static HttpResult<String> envelope(String code, String msg, String data) {
        return envelope("{\"header\":{\"returnCode\":\"" + code + "\",\"msg\":\"" + msg + "\"},\"data\":"
                + (data == null ? "null" : "\"" + data + "\"") + "}");
    }

    private static <R> TestSubscriber<R> run(HttpResult<String> result,
                                             FlowableTransformer<HttpResult<String>, R> transformer) {
        // just emits the envelope once and completes, so each subscriber sees at most one value or
        // one error.
        return Flowable.just(result).compose(transformer).test();
    }

    private static void assertApiError(TestSubscriber<?> s, String code, String msg) {
        // Matches only an ApiException whose code and message both equal the expected ones; any
        // other error type fails the assertion.
        s.assertError(e -> e instanceof ApiException && code.equals(((ApiException) e).getCode())
                && msg.equals(e.getMessage()));
    }

    @Test
    public void successFailureAndMissingParts() {
        run(envelope("0", "成功", "x"), RxUtil.<String>handleResult()).assertValue("x");
        // only handleResult refuses a success without data
        assertApiError(run(envelope("0", "成功", null), RxUtil.<String>handleResult()), "-2", "无数据");
        assertTrue(run(envelope("0", "成功", null), RxUtil.<String>handleResultWithErrorData()).values().get(0).isEmpty());
        assertTrue(run(envelope("0", "成功", null), RxUtil.<String>handleOptionalResult()).values().get(0).isEmpty());
        assertEquals("x", run(envelope("0", "成功", "x"), RxUtil.<String>handleOptionalResult()).values().get(0).get());

        // any other code: the server's message
        assertApiError(run(envelope("1", "验证码错误", null), RxUtil.<String>handleResult()), "1", "验证码错误");
        assertApiError(run(envelope("1", "验证码错误", null), RxUtil.<String>handleResultWithErrorData()), "1", "验证码错误");
        assertApiError(run(envelope("1", "验证码错误", null), RxUtil.<String>handleOptionalResult()), "1", "验证码错误");

        // An envelope without a header fails with code "-1" even though data is present.
        assertApiError(run(envelope("{\"data\":\"x\"}"), RxUtil.<String>handleResult()), "-1", "返回头消息为空");
        assertApiError(run(envelope("{\"data\":\"x\"}"), RxUtil.<String>handleOptionalResult()), "-1", "返回头消息为空");
    }

    /** 5000 fails with an empty message (nothing to toast) and brings one login dialog per screen. */
    @Test
    public void expiredTokenBringsOneLoginDialog() {
        // State 0 keeps AboutWeActivity open instead of sending it to the splash, so it is the
        // screen the login dialog can appear on.
        SessionManager.getInstance().setState(0);
        Robolectric.buildActivity(AboutWeActivity.class).setup();
        List<?> before = ShadowDialog.getShownDialogs();
        // ShadowDialog keeps dialogs from earlier in the run, so the count already shown is
        // recorded and the final check compares against it.
        int shown = before.size();

        assertApiError(run(envelope("5000", "登录已失效", null), RxUtil.<String>handleResult()), "5000", "");
        assertApiError(run(envelope("5000", "登录已失效", null), RxUtil.<String>handleOptionalResult()), "5000", "");
        assertApiError(run(envelope("5000", "登录已失效", null), RxUtil.<String>handleResultWithErrorData()), "5000", "");
        // The dialog appears through the main looper, so the looper is idled before counting:
        // three expired responses add one dialog, not three.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // An empty message maps to an empty text, leaving nothing to toast.
        assertEquals("", ExceptionHelper.handleException(new ApiException("5000", "")));
    }
}
