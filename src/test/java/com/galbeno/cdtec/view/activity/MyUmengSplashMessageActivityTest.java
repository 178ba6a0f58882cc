package com.galbeno.cdtec.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galbeno.cdtec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyUmengSplashMessageActivityTest {

    @Test
    public void freshInstallShowsTheAgreementDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MyUmengSplashMessageActivity.class, splash.getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView confirm = dialog.findViewById(R.id.btn_confirm_exit);
        assertEquals(app.getString(R.string.message_2),
                ((TextView) dialog.findViewById(R.id.tv_content_title)).getText().toString());
        assertNotNull(confirm);
    }
}
