/*
 * Carries out the update library's HTTP work through one OkHttpClient: the version check as a form
 * post, and the download of the install file. Results arrive on OkHttp's threads and are posted to
 * the main looper before they reach the library's callbacks. Downloads in progress are tracked by
 * url, so cancelDownload can cancel them. Removal from that map uses the call's identity, so a
 * finished call can't drop a newer download of the same url.
 */
package config;

import android.app.Application;
import android.os.Handler;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update's HTTP work over OkHttp: the version check as a form post and the download of the
 * install file. Every callback is posted to the application's main thread.
 */
public class AppUpdateConfig implements IUpdateHttpService {

    /**
     * Posts every result to the application's main looper.
     */
    private final Handler mainHandler;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Running downloads by url, so they can be cancelled.
     */
    private final Map<String, Call> downloads = new HashMap<>();

    public AppUpdateConfig(Application application) {
        mainHandler = new Handler(application.getMainLooper());
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Each value is sent as String.valueOf, so a null value is sent as the text "null".
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body even when the status check throws.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is turned into an IOException, so it reaches onError
                        // like a network failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    final String result = body.string();
                    mainHandler.post(() -> callback.onSuccess(result));
                } catch (final IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    @Override
    public void download(String url, final String path, final String fileName, final DownloadCallback callback) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        synchronized (downloads) {
            // The call is registered before it is enqueued, so a cancel issued right away can
            // still find it; a second download of the same url replaces the entry.
            downloads.put(url, call);
        }
        // onStart runs synchronously on the caller's thread, before any network work.
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                finish(url, call);
                // A cancelled call reports no error, so cancelDownload ends a download silently.
                if (!call.isCanceled()) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Progress is posted from inside save, so every progress update is queued
                    // before onSuccess.
                    final File file = save(body, path, fileName, callback);
                    finish(url, call);
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (final IOException | SecurityException e) {
                    finish(url, call);
                    if (!call.isCanceled()) {
                        mainHandler.post(() -> callback.onError(e));
                    }
                }
            }
        });
    }

    /**
     * Writes the body to a temporary file beside the target, reporting each whole percent, and
     * renames it to the target once complete.
     */
    private File save(ResponseBody body, String path, String fileName, final DownloadCallback callback) throws IOException {
        File dir = new File(path);
        // The directory is created if missing; failure becomes an IOException.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        // The body is written to fileName.part, so the target only appears once the download is
        // complete.
        File part = new File(dir, fileName + ".part");
        // contentLength is -1 when the size is unknown, and then no progress is reported.
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // For example, 5,000 of 20,000 bytes gives 25, which is posted as 0.25.
                    final int percent = (int) (done * 100 / total);
                    // Only a change of whole percent is posted, so at most 101 updates reach the
                    // main thread.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(() -> callback.onProgress(percent / 100f, total));
                    }
                }
            }
        }
        // Renaming in the same directory swaps the finished part file into place in one step.
        if (!part.renameTo(file)) {
            throw new IOException("cannot rename " + part + " to " + file);
        }
        return file;
    }

    private void finish(String url, Call call) {
        synchronized (downloads) {
            // Only the call that finished removes the entry, so a newer call for the same url
            // stays cancellable.
            if (downloads.get(url) == call) {
                downloads.remove(url);
            }
        }
    }

    @Override
    public void cancelDownload(String url) {
        Call call;
        synchronized (downloads) {
            // The entry is removed under the lock, and cancel runs outside it; the download's
            // callbacks then see isCanceled and report no error.
            call = downloads.remove(url);
        }
        if (call != null) {
            call.cancel();
        }
    }
}
