/*
 * Tests App's stored-login lifecycle under Robolectric. saveUserInfo writes the bean's fields to
 * SpUtils preferences, isLoggedIn follows them, and clearUserInfo wipes the session keys but keeps
 * the remembered phone. The one test runs clear, full save, partial save and clear in that order,
 * so each step's assertions depend on what the step before left in shared preferences.
 */
package com.galbeno.cdtec.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galbeno.cdtec.app.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.SpUtils;

/** The stored user: what login saves, what logout and an expired login clear, and what they keep. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void saveMergesAndClearKeepsThePhone() {
        Application context = RuntimeEnvironment.getApplication();
        App app = App.getInstance();
        // Starts from a cleared user because App is a singleton and its preferences may still hold
        // a login from an earlier test in the same run.
        app.clearUserInfo();
        assertFalse(app.isLoggedIn());

        UserInfoBean login = new UserInfoBean();
        login.accessToken = "t1";
        login.userId = "7";
        login.telephoneNum = "13800000099";
        login.email = "a@b.c";
        app.saveUserInfo(login);
        assertTrue(app.isLoggedIn());
        assertEquals("t1", SpUtils.getString(context, "sp_user_token"));
        assertEquals("7", SpUtils.getString(context, "sp_user_id"));
        assertEquals("13800000099", SpUtils.getString(context, "sp_user_phone"));
        // A full login also records the phone under the remember key, which is the key that
        // survives the final clear.
        assertEquals("13800000099", SpUtils.getString(context, "sp_user_remember_phone"));
        // The bean carries no device name, so saving fills it from elsewhere; only that it is
        // non-empty is checked.
        assertFalse(SpUtils.getString(context, "sp_user_deviceName").isEmpty());

        // a partial bean keeps what it does not carry, except the email
        UserInfoBean partial = new UserInfoBean();
        partial.accessToken = "t2";
        // Only the token is set here. The stored id "7" survives, but the email reads empty after
        // this save, so saving treats the email unlike the other fields.
        app.saveUserInfo(partial);
        assertEquals("t2", SpUtils.getString(context, "sp_user_token"));
        assertEquals("7", SpUtils.getString(context, "sp_user_id"));
        assertEquals("", SpUtils.getString(context, "sp_user_email"));

        app.clearUserInfo();
        assertFalse(app.isLoggedIn());
        assertEquals("", SpUtils.getString(context, "sp_user_token"));
        assertEquals("", SpUtils.getString(context, "sp_user_id"));
        // the login screen offers the last phone again
        assertEquals("13800000099", SpUtils.getString(context, "sp_user_remember_phone"));
    }
}
