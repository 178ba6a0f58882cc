/*
 * Drives the update flow end to end against the test server from StandIn. A release is set on
 * server.updates, a screen triggers the check, and the test waits for a DTUpdateDialog before
 * clicking its close or update button. The download test steps the main looper one task at a time
 * to sample the progress bar's drawn text, then compares the saved file with the served one.
 * Parser tests feed DTUpdateParser hand-built JSON to pin down the version comparison. All tests
 * share one server, so any test that changes the release relies on restoreRelease to put the
 * seed's back.
 */
package com.galbeno.cdtec.http.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.server.ServerStandIn;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.view.activity.AboutSettingActivity;
import com.galbeno.cdtec.view.activity.Accounts;
import com.galbeno.cdtec.view.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import session.SessionManager;

/**
 * The update check from the about screen, the login screen and the main screen against the server
 * stand-in, then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private ServerStandIn server;
    private Application app;

    @Before
    public void setUp() {
        // The server instance is shared through StandIn, which is why restoreRelease has to undo
        // each test's release.
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
        // State 0 keeps the opened screens from being sent to the splash.
        SessionManager.getInstance().setState(0);
        StandIn.forgetFileProviderRoots();
    }

    /** Back to the seed's release, which the other tests' screens check against. */
    @After
    public void restoreRelease() {
        // Reads version, isMandatory and contents from the seed's version object and releases them
        // again.
        JsonObject seed = server.seed().getAsJsonObject("version");
        server.updates.release(seed.get("version").getAsString(), seed.get("isMandatory").getAsBoolean(),
                seed.get("contents").getAsString());
    }

    @Test
    public void aboutScreenUpdateDownloadsWithProgressAndHandsTheFileToTheInstaller() throws Exception {
        server.updates.release("1.0.7", false, "修复已知问题");
        AboutSettingActivity about = Robolectric.buildActivity(AboutSettingActivity.class).setup().get();

        about.findViewById(R.id.tv_update).performClick();
        Dialog dialog = waitForUpdateDialog();
        String info = ((TextView) dialog.findViewById(R.id.tv_update_info)).getText().toString();
        assertTrue(info, info.contains("1.0.7") && info.contains("修复已知问题"));

        // Granted before the update click; the test then expects a download to follow rather than
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.btn_update).performClick();
        View bar = dialog.findViewById(R.id.np_bar);
        // One main-looper task at a time, reading the percentage the bar draws after each.
        List<String> shown = new ArrayList<>();
        // A ten-second ceiling ends the loop if the installer intent never arrives; the assertions
        // after it then judge what was collected.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            // When no task is queued, the download may still be running elsewhere, so the loop
            // sleeps briefly instead of spinning.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                // Running one task at a time, rather than idling the looper, lets the bar be read
                // between progress updates, so intermediate percentages are captured.
                shadowOf(Looper.getMainLooper()).runOneTask();
                if (bar.getVisibility() == View.VISIBLE) {
                    shown.add(drawnText(bar));
                }
            }
        }
        // At least one reading must be a percentage from 1% to 99%, showing progress between the
        // start and the end.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches("[1-9]\\d?%")));
        // The last reading before the installer starts must be 100%.
        assertEquals("100%", shown.get(shown.size() - 1));

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The FileProvider's "cache" path is the cache folder.
        File saved = new File(app.getCacheDir(), install.getData().getPath().substring("/cache/".length()));
        try (InputStream served = new URL(server.absolute("files/cdtec-1.0.7.apk")).openStream()) {
            // Byte-for-byte equality with the server's file shows that the whole download was
            // saved.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // Once the download has finished, the update button reads "安装".
        assertEquals("安装", ((TextView) dialog.findViewById(R.id.btn_update)).getText().toString());
    }

    @Test
    public void parserOffersOnlyAVersionNewerThanTheApps() throws Exception {
        DTUpdateParser parser = new DTUpdateParser(true);
        // Versions compare segment by segment as numbers, so 1.0.10 counts as newer even though it
        // sorts before 1.0.6 as text, and the shorter 1.1 and 2 are newer as well.
        for (String newer : new String[]{"1.0.7", "1.0.10", "1.1", "2"}) {
            UpdateEntity entity = parser.parseJson(answer(newer, true));
            assertTrue(newer, entity.isHasUpdate());
            assertTrue(entity.isForce());
            assertEquals("http://host/app.apk", entity.getDownLoadEntity().getDownloadUrl());
        }
        for (String notNewer : new String[]{"1.0.6", "1.0.6.0", "1.0.5", "0.9.9", "1.0.x"}) {
            assertFalse(notNewer, parser.parseJson(answer(notNewer, false)).isHasUpdate());
        }
        // A non-zero returnCode makes parseJson return null rather than an entity.
        assertNull(parser.parseJson("{\"header\":{\"returnCode\":\"1\",\"msg\":\"x\"},\"data\":null}"));
    }

    @Test
    public void anIgnoredVersionIsNotOfferedOnTheNextCheckExceptByTheAboutScreen() {
        server.updates.release("1.0.7", false, "修复已知问题");
        // Opening the login screen runs the check by itself, without a tap.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog dialog = waitForUpdateDialog();
        // Closing a non-forced dialog is what makes 1.0.7 ignored on the next check.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // Clears the recorded dialogs so that getLatestDialog below reflects only this opening.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // settle is used because no dialog is expected, so waitForUpdateDialog would have nothing
        // to wait for.
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        AboutSettingActivity about = Robolectric.buildActivity(AboutSettingActivity.class).setup().get();
        // The about screen's explicit check shows the ignored 1.0.7 anyway.
        about.findViewById(R.id.tv_update).performClick();
        assertTrue(waitForUpdateDialog().isShowing());

        ShadowDialog.reset();
        // A release newer than the ignored one is offered again on the login screen.
        server.updates.release("1.0.8", false, "新的版本");
        Robolectric.buildActivity(LoginActivity.class).setup();
        String info = ((TextView) waitForUpdateDialog().findViewById(R.id.tv_update_info)).getText().toString();
        assertTrue(info, info.contains("1.0.8"));
    }

    @Test
    public void closingAForcedUpdateClosesTheScreenThatAsked() {
        server.updates.release("1.0.7", true, "重要更新");
        // the main screen is a signed-in user's
        Accounts.signIn("13700000601");
        Activity main = Robolectric.buildActivity(ModelSupportActivity.class).setup().get();
        Dialog dialog = waitForUpdateDialog();
        // Closing a forced update finishes the screen that asked; the same is checked for the
        // login screen below.
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(main.isFinishing());

        ShadowDialog.reset();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForUpdateDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(login.isFinishing());

        // a close listener handed to update() is the one called
        ShadowDialog.reset();
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] closed = {false};
        new DTUpdateManager(Robolectric.buildActivity(AboutSettingActivity.class).setup().get(), false)
                .update(() -> closed[0] = true);
        waitForUpdateDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(closed[0]);
    }

    @Test
    public void aFailedDownloadIsToldAndOffersARetry() {
        server.updates.release("1.0.7", false, "修复已知问题");
        AboutSettingActivity about = Robolectric.buildActivity(AboutSettingActivity.class).setup().get();
        about.findViewById(R.id.tv_update).performClick();
        Dialog dialog = waitForUpdateDialog();
        // The release moves to 1.0.8 after the dialog has shown 1.0.7, and the download that
        // follows fails.
        server.updates.release("1.0.8", false, "新的版本");

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.btn_update).performClick();
        // Waits for the toast because the failure is reported only after the download attempt has
        // run.
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("下载更新失败,请重试", ShadowToast.getTextOfLatestToast());
        TextView button = dialog.findViewById(R.id.btn_update);
        // The button stays visible, relabelled "重试", so the download can be started again, and no
        // installer is launched.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("重试", button.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        // 1.0.6 is not newer than the app's version, as in the parser test, so neither a dialog
        // nor a toast appears.
        server.updates.release("1.0.6", false, "当前版本");
        AboutSettingActivity about = Robolectric.buildActivity(AboutSettingActivity.class).setup().get();
        about.findViewById(R.id.tv_update).performClick();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    private static Dialog waitForUpdateDialog() {
        // Waits until the latest dialog is a DTUpdateDialog; other dialogs shown in the meantime
        // do not satisfy the wait.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DTUpdateDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Runs the main looper until the update check started has its answer (it goes through the
     * update service's own OkHttp client, which StandIn.waitFor does not watch) and the screen has
     * handled it.
     */
    private static void settle() {
        // Reaches XUpdate's private mIUpdateHttpService and then its client field by reflection to
        // get the OkHttp dispatcher the check runs on; both field names must match the library's.
        Dispatcher checks = ((OkHttpClient) ReflectionHelpers.getField(
                ReflectionHelpers.getField(XUpdate.get(), "mIUpdateHttpService"), "client")).dispatcher();
        // No running calls means the check's answer has arrived; idling the main looper afterwards
        // lets the screen handle it.
        StandIn.waitFor(() -> checks.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text the view draws (the progress bar's percentage). */
    private static String drawnText(View view) {
        // The shadow records what is drawn on a fresh Canvas, so drawing the view into it captures
        // the text calls.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // Returns only the first text drawn, or empty when the view drew no text.
        return shadow.getTextHistoryCount() == 0 ? "" : shadow.getDrawnTextEvent(0).text;
    }

    private static String answer(String version, boolean mandatory) {
        // mandatory goes in as an unquoted JSON boolean, while version is quoted as a string.
        return "{\"header\":{\"returnCode\":\"0\",\"msg\":\"\"},\"data\":{\"version\":\"" + version
                + "\",\"isMandatory\":" + mandatory + ",\"contents\":\"c\",\"url\":\"http://host/app.apk\"}}";
    }
}
