/*
 * Covers the settings screen. Switch states are written to preferences at once and read back by a
 * new instance. The log-out dialog does nothing on its negative button and ends the session on its
 * positive one. Log-out clears the token and id, opens login with the phone filled in, and leaves
 * the old token refused by the server. A separate test checks how TitleBar turns a title size
 * attribute into pixels.
 */
package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Switch;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.galbeno.cdtec.app.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Shared by the cancel and confirm paths: it clicks log out, idles so the dialog shows, checks
     * its title and returns it.
     */
    private static Dialog askToLogOut(SettingActivity settings) {
        settings.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出登录？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        return confirm;
    }

    /** The switches keep their state; log out ends the session on the server and opens login. */
    @Test
    public void switchesPersistAndLogOutOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoBean user = Accounts.signIn("13800000015");
        SessionManager.getInstance().setState(0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch push = settings.findViewById(R.id.push_switch);
        // Both switches start on for a user with nothing stored.
        assertTrue(push.isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.custom_switch)).isChecked());
        push.performClick();
        // Reading with a default of true means false here can only come from a stored value, so
        // the click wrote through at once.
        assertFalse(SpUtils.getBoolean(app, "push_switch", true));
        // A second instance reads the stored state: push off, the custom switch untouched.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.push_switch)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.custom_switch)).isChecked());

        // 我再想想: nothing happens
        Dialog confirm = askToLogOut(settings);
        confirm.findViewById(R.id.tv_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertEquals(user.accessToken, SpUtils.getString(app, "sp_user_token"));

        askToLogOut(settings).findViewById(R.id.tv_positive).performClick();

        // The log-out request is asynchronous. peek waits without taking the intent off the queue,
        // so the get below still returns it.
        StandIn.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogout", false));
        assertEquals("", SpUtils.getString(app, "sp_user_token"));
        assertEquals("", SpUtils.getString(app, "sp_user_id"));
        // the login screen offers the phone again
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Token and id are cleared but the phone is kept, and login shows it again.
        assertEquals(user.telephoneNum, ((TextView) login.findViewById(R.id.et_phone1)).getText().toString());
        // the server no longer takes the old token
        assertEquals("5000", Accounts.returnCode(Accounts.post("user/logout", user.accessToken)));
    }

    /** A title text size given to the bar in a layout is a size in pixels, as the attribute gives it. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void titleBarTextSizeAttributeKeepsItsPixels() {
        // The activity only serves as a Context for TitleBar. At xhdpi the density is 2, so "20dp"
        // resolves to 40 px. Taking that value as pixels leaves it at 40, while treating it as a
        // dp or sp size would scale it again to 80.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tb_title_textSize, "20dp").build();
        assertEquals(40f, new TitleBar(settings, attrs).getTitleView().getTextSize(), 0.01f);
    }
}
