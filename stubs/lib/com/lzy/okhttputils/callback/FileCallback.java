/*
 * Stand-in for okhttputils (com.lzy.okhttputils), not the library itself: it is not served by any Maven
 * registry, so the app's file download runs on this small replacement, with only the members the app
 * uses, handing the HTTP work to OkHttp.
 */
package com.lzy.okhttputils.callback;

import android.os.SystemClock;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the response body as destFileDir/destFileName, reporting the download's progress. The file
 * is written under a temporary name and renamed once complete, so it exists only when whole.
 */
public abstract class FileCallback extends AbsCallback<File> {

    /**
     * Least time between two progress reports, in milliseconds.
     */
    private static final long PROGRESS_INTERVAL = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        File part = new File(dir, destFileName + ".part");
        ResponseBody body = response.body();
        final long total = body.contentLength();
        long done = 0;
        long start = SystemClock.elapsedRealtime();
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL || done == total) {
                    lastReport = now;
                    report(done, total, Math.max(now - start, 1));
                }
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot rename " + part + " to " + file);
        }
        return file;
    }

    private void report(final long done, final long total, long elapsed) {
        final float progress = total > 0 ? (float) done / total : 0;
        final long speed = done * 1000 / elapsed;
        OkHttpUtils.getInstance().getDelivery().post(() -> downloadProgress(done, total, progress, speed));
    }
}
