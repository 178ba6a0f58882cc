/*
 * Follows account cancellation from the security settings through the hint screen to phone
 * verification. Each step clicks and builds the next activity from the intent it started. A code
 * the server never sent is refused and leaves the session as it was. The real code ends in a
 * confirmation dialog, after which local user data is cleared, login opens, and the server no
 * longer knows the old token or user id.
 */
package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.app.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationActivityTest {

    private static final String PHONE = "13800000017";

    /**
     * Clicks, idles, and builds whatever activity the click started from its own intent. A missing
     * class becomes an AssertionError so it fails the test.
     */
    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Clicking submit shows a confirmation dialog; its title is checked and the dialog returned so
     * the caller can pick a button.
     */
    private static Dialog confirm(TextView submit) {
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("注销提示", title(confirm));
        return confirm;
    }

    /** Security settings, the hint, an SMS code, confirm: the account is gone, login opens. */
    @Test
    public void cancelTheAccount() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the phone on the server and stores the user in the app, so the screens below
        // run as signed in.
        UserInfoBean user = Accounts.signIn(PHONE);
        SessionManager.getInstance().setState(0);
        Activity safe = Robolectric.buildActivity(SafeSettingActivity.class).setup().get();
        Activity hint = open(safe, R.id.tv_cancellation);
        Activity verify = open(hint, R.id.btn_login);
        assertEquals(PhoneVerificationActivity.class, verify.getClass());
        // The number is masked as its first 3 and last 4 digits: 13800000017 shows as 138****0017.
        assertEquals("138****0017", ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
        TextView submit = verify.findViewById(R.id.tv_submit);
        // Submit stays disabled while the code field is empty.
        assertFalse(submit.isEnabled());

        // a code the server did not send: its message, and the account stays
        ((TextView) verify.findViewById(R.id.ed_code)).setText("000000");
        confirm(submit).findViewById(R.id.tv_positive).performClick();
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code the stored token still matches the one from sign-in.
        assertEquals(user.accessToken, SpUtils.getString(app, "sp_user_token"));

        verify.findViewById(R.id.tv_code).performClick();
        // Waits both for the server to hold a code for the phone and for the button to show its
        // sent countdown. Only then is the code copied into the field.
        StandIn.waitFor(() -> StandIn.server().lastCode(PHONE) != null
                && ((TextView) verify.findViewById(R.id.tv_code)).getText().toString().startsWith("已发送("));
        ((TextView) verify.findViewById(R.id.ed_code)).setText(StandIn.server().lastCode(PHONE));
        assertTrue(submit.isEnabled());
        Dialog confirm = confirm(submit);
        confirm.findViewById(R.id.tv_positive).performClick();

        // Polls until a new dialog with a title view carries the cancelled message. The null check
        // keeps title() from failing on a latest dialog that has no title view.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null
                && "您的账号已被注销！".equals(title(ShadowDialog.getLatestDialog())));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Cancelling clears the stored token and user id to empty strings.
        assertEquals("", SpUtils.getString(app, "sp_user_token"));
        assertEquals("", SpUtils.getString(app, "sp_user_id"));
        // the server no longer knows the user
        assertEquals("5000", Accounts.returnCode(Accounts.post("user/logout", user.accessToken)));
        // Logging the same phone in again yields a different user id, so the old account no longer
        // exists on the server.
        assertNotEquals(user.userId, Accounts.logInOnServer(PHONE).userId);
    }
}
