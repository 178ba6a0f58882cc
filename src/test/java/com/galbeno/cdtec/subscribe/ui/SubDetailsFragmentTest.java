/*
 * Opens notice details by id through showSubDetails and checks three outcomes. An HTML notice
 * loads into the web view and can be followed, unfollowed and shared as its link. A PDF notice is
 * downloaded into the files directory, shown in the PDF view and shared as a content URI. An
 * unknown id gives the server's message and closes the details. Follow state is read back through
 * the app's own collection API, and shared intents are taken from the chooser's wrapped
 * EXTRA_INTENT.
 */
package com.galbeno.cdtec.subscribe.ui;

import static com.galbeno.cdtec.subscribe.MainScreen.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialog.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class SubDetailsFragmentTest {

    @Test
    public void webNoticeIsShownFollowedUnfollowedAndShared() {
        MainScreen.logIn("13900000101");
        ModelSupportActivity activity = MainScreen.open();
        activity.showSubDetails("3");
        StandIn.waitFor(() -> shown(activity, SubDetailsFragment.class) != null);
        SubDetailsFragment details = shown(activity, SubDetailsFragment.class);
        TextView title = details.getView().findViewById(R.id.tv_title);
        StandIn.waitFor(() -> title.getText().length() > 0);

        assertEquals("成都市政务云服务采购项目中标公告", title.getText().toString());
        assertEquals("结果公告", text(details, R.id.tv_notice_type));
        // The notice with id 3 is entry 2 of the server's notice list, and its creation time is
        // shown as given.
        assertEquals(StandIn.server().notices().get(2).get("bulletinCreateTime").getAsString(),
                text(details, R.id.tv_notice_time));
        // The web view loads the absolute address of the notice's HTML file.
        String page = StandIn.server().absolute("files/notice-3.html");
        assertEquals(page, shadowOf((WebView) details.getView().findViewById(R.id.web_view)).getLastLoadedUrl());

        TextView follow = details.getView().findViewById(R.id.tv_attention);
        MainScreen.tap(follow);
        // Following swaps the top icon to the collected one and adds the notice to the server
        // collection.
        StandIn.waitFor(() -> iconOf(follow) == R.mipmap.icon_collected);
        assertEquals("3", collection().get(0).getReportId());
        MainScreen.tap(follow);
        // A second tap unfollows the notice and empties the collection.
        StandIn.waitFor(() -> iconOf(follow) == R.mipmap.icon_uncollected);
        assertEquals(0, collection().size());
        // the loading dialog of the details is gone once they have come
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());

        MainScreen.tap(details.getView().findViewById(R.id.tv_share));
        // Sharing starts a chooser; the ACTION_SEND inside it carries the page address as text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fileNoticeIsDownloadedHandedToPdfViewAndShared() throws Exception {
        StandIn.forgetFileProviderRoots();
        MainScreen.logIn("13900000102");
        ModelSupportActivity activity = MainScreen.open();
        activity.showSubDetails("2");
        File file = new File(activity.getFilesDir(), "notice-2.pdf");
        // The test waits for the download by checking that the file exists, then checks the PDF
        // view.
        StandIn.waitFor(file::exists);
        SubDetailsFragment details = shown(activity, SubDetailsFragment.class);
        StandIn.waitFor(() -> details.getView().findViewById(R.id.pdfView).isShown());
        // The saved file must match the served PDF byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/com/galbeno/cdtec/server/notice.pdf").toPath()),
                Files.readAllBytes(file.toPath()));

        MainScreen.tap(details.getView().findViewById(R.id.tv_share));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        // The PDF goes out through the file provider as a content URI under files.
        assertEquals(Uri.parse("content://com.galbeno.cdtec.fileprovider/files/notice-2.pdf"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void unknownNoticeGivesItsMessageAndGoesBack() {
        MainScreen.logIn("13900000103");
        ModelSupportActivity activity = MainScreen.open();
        activity.showSubDetails("999");
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("详情暂时不可查看:公告不存在", ShadowToast.getTextOfLatestToast());
        // After the message, the details fragment is no longer shown.
        StandIn.waitFor(() -> shown(activity, SubDetailsFragment.class) == null);
    }

    private static String text(SubDetailsFragment details, int id) {
        return ((TextView) details.getView().findViewById(id)).getText().toString();
    }

    /**
     * Relative compound drawables come as start, top, end and bottom, so index 1 is the top icon;
     * its resource id is compared with the mipmap ids.
     */
    private static int iconOf(TextView view) {
        return shadowOf(view.getCompoundDrawablesRelative()[1]).getCreatedFromResId();
    }

    /** What the server now holds as the user's collection, asked through the app's own API. */
    private static List<NoticeDetailsBean> collection() {
        // Blocks until the first response and reads only the first page of ten; these tests hold
        // at most one collected notice.
        return MyOkHttpClient.getManagerInstance().getApiSubService().collectList(1, 10).blockingFirst().getData().records;
    }
}
