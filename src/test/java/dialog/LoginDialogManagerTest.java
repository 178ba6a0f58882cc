/*
 * Robolectric tests of the app's dialogs. One drives an expired login end to end: a stale token,
 * then the relogin dialog, then the login screen with the user cleared. The other checks how
 * dialogs built by CustomDialogFragment.CustomDialogBuilder react to back and to touches outside.
 * The expired case is set up when Accounts signs in and then logs in again on the server, so the
 * token kept in SpUtils no longer matches the server's. pressBack sends a whole key press and
 * idles the main looper, so dialog changes are visible to the assertions.
 */
package dialog;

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
import android.view.KeyEvent;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.galbeno.cdtec.view.activity.Accounts;
import com.galbeno.cdtec.view.activity.LoginActivity;
import com.galbeno.cdtec.view.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogManagerTest {

    private static final String PHONE = "13800000020";

    /** A call answered with 5000 brings the login dialog; its button clears the user and opens login. */
    @Test
    public void expiredLoginBringsTheLoginDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // Signing in stores this account's token locally. The server login on the next line issues
        // a different one, as the assertion below confirms.
        Accounts.signIn(PHONE);
        // a login on another device ends this one's token on the server
        UserInfoBean other = Accounts.logInOnServer(PHONE);
        assertNotEquals(other.accessToken, SpUtils.getString(app, "sp_user_token"));

        SessionManager.getInstance().setState(0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout opens a confirm dialog. Once the looper is idled, its positive button sends the
        // call that the server answers with 5000 for the stale token. The test then waits until
        // the latest dialog has a relogin button.
        settings.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_relogin) != null);

        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) expired.findViewById(R.id.title)).getText().toString());
        expired.findViewById(R.id.btn_relogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The relogin button must start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, so the
        // existing task, settings included, is cleared. It must also empty both the token and the
        // user id in SpUtils.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SpUtils.getString(app, "sp_user_token"));
        assertEquals("", SpUtils.getString(app, "sp_user_id"));
    }

    /** A built dialog closes on back unless setDismissOnBack(false), and not on a touch outside. */
    @Test
    public void builtDialogsCloseOnBackUnlessToldNotTo() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // dialog_login_expired serves only as a layout to show here. Without setDismissOnBack, the
        // dialog is expected to close on back and not to be cancelable by a touch outside.
        new CustomDialogFragment.CustomDialogBuilder(activity).setLayoutId(R.layout.dialog_login_expired).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog plain = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(plain).isCancelableOnTouchOutside());
        pressBack(plain);
        assertFalse(plain.isShowing());

        // The same layout with setDismissOnBack(false) must still be showing after a full back
        // press.
        new CustomDialogFragment.CustomDialogBuilder(activity).setLayoutId(R.layout.dialog_login_expired)
                .setDismissOnBack(false).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog kept = ShadowDialog.getLatestDialog();
        pressBack(kept);
        assertTrue(kept.isShowing());
    }

    private static void pressBack(Dialog dialog) {
        // Both ACTION_DOWN and ACTION_UP are sent, as in a real key press. The looper is then
        // idled, so a dismissal the dialog posts has taken effect before isShowing is checked.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
