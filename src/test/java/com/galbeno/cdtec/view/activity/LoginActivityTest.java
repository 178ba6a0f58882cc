/*
 * Walks the login screen from empty fields to a signed-in user, using the server behind
 * StandIn.server() for the SMS code. Input checks run in a fixed order: phone, then code, then the
 * agreement. A wrong code keeps the user on the screen, and the right one stores phone, token and
 * id and moves on. Taps idle the main looper, while anything that depends on a server reply is
 * polled with StandIn.waitFor.
 */
package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.server.ServerStandIn;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Each test class here uses its own phone number, so the codes and accounts the server keeps
     * per number don't mix between tests.
     */
    private static final String PHONE = "13800000003";

    private Activity login;

    /**
     * Idling after the click lets toasts and other posted work from the handler appear before the
     * test reads them.
     */
    private void tap(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Code by SMS with a countdown, each missing input its message, a wrong code the server's, then in. */
    @Test
    public void logInWithPhoneAndSmsCode() {
        ServerStandIn server = StandIn.server();
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().setState(0);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Extra idle after setup so work posted during creation has finished before the first tap.
        shadowOf(Looper.getMainLooper()).idle();
        String phoneMissing = app.getString(R.string.login_phone_error_toast);

        // Validation order: with no phone, both the code button and login give the phone message.
        // With a phone but no code, login gives the code message. With both but no agreement, it
        // gives the agreement text.
        tap(R.id.tv_checkcode);
        assertEquals(phoneMissing, toast());
        tap(R.id.btn_login);
        assertEquals(phoneMissing, toast());
        type(R.id.et_phone1, PHONE);
        tap(R.id.btn_login);
        assertEquals(app.getString(R.string.login_psw_error_toast), toast());
        type(R.id.et_psw, "123456");
        tap(R.id.btn_login);
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", toast());

        tap(R.id.tv_checkcode);
        // Sending the code needs a server reply, so the test polls for the success toast instead
        // of checking right after the tap.
        StandIn.waitFor(() -> "发送成功".equals(toast()));
        String code = server.lastCode(PHONE);
        TextView getCode = login.findViewById(R.id.tv_checkcode);
        // After a send, the button label turns into a countdown and the button stays disabled
        // until it ends.
        StandIn.waitFor(() -> getCode.getText().toString().startsWith("获取验证码("));
        assertFalse(getCode.isEnabled());

        // Tapping the agreement control stores the consent flag that the login check reads.
        tap(R.id.personal_reg);
        assertTrue(SpUtils.getBoolean(app, "sp_LoginAgreementType"));
        // Picks a code that surely differs from the one sent: "111111" if the server sent
        // "000000", otherwise "000000".
        type(R.id.et_psw, code.equals("000000") ? "111111" : "000000");
        tap(R.id.btn_login);
        StandIn.waitFor(() -> "验证码错误".equals(toast()));
        // A rejected code starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(R.id.et_psw, code);
        tap(R.id.btn_login);
        // The screen finishing is the sign that login went through; only then is the started
        // intent read.
        StandIn.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ModelSupportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, SpUtils.getString(app, "sp_user_phone"));
        assertFalse(SpUtils.getString(app, "sp_user_token").isEmpty());
        assertFalse(SpUtils.getString(app, "sp_user_id").isEmpty());
        // the server took the code
        assertNull(server.lastCode(PHONE));
    }
}
