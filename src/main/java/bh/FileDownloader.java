/*
 * Downloads a file into a directory in the background (OkHttp): the file keeps the last part of
 * the URL's path as its name, progress is reported in percent while the length is known, and the
 * callback gets the finished file or a failure. Callbacks arrive on the download thread.
 */
package bh;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Holds one shared OkHttp client for every download; each download call starts its own thread, so
 * several downloads can run at the same time.
 */
public final class FileDownloader {

    /** What happens to one download. */
    public interface DownloadCallback {
        void onSuccess(File file);

        void onFailure();

        /**
         * Gets 0 to 100, once per change of the whole percent, and only when the server sends the
         * body's length.
         */
        void onProgress(int progress);
    }

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, File dir, DownloadCallback callback) {
        // Callbacks are invoked on this new thread, so a caller that touches views must post back
        // to the main thread itself.
        new Thread(() -> run(url, dir, callback), "FileDownloader").start();
    }

    public void download(String url, String dirPath, DownloadCallback callback) {
        download(url, new File(dirPath), callback);
    }

    private void run(String url, File dir, DownloadCallback callback) {
        if (TextUtils.isEmpty(url) || dir == null) {
            callback.onFailure();
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            name = new File(name).getName();
        }
        // An empty, "." or ".." name would point at the folder itself or its parent, so a
        // timestamped name is used instead.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "download_" + System.currentTimeMillis();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onFailure();
            return;
        }
        File target = new File(dir, name);
        // The body is written to name.part and only renamed once complete, so the target name
        // never holds a half-written file.
        File partial = new File(dir, name + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                callback.onFailure();
                return;
            }
            // contentLength is -1 when unknown, which skips all progress reports.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Long arithmetic keeps large files from overflowing: 4096 of 8192 bytes
                        // done gives 50.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            callback.onProgress(percent);
                        }
                    }
                }
            }
            // An older file of the same name is removed first, since renameTo can fail onto an
            // existing file.
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot move " + partial);
            }
        } catch (Exception e) {
            Log.w("FileDownloader", "download of " + url + " failed", e);
            //noinspection ResultOfMethodCallIgnored
            partial.delete();
            callback.onFailure();
            return;
        }
        // Called outside the try so an exception thrown by onSuccess is not reported as a failed
        // download.
        callback.onSuccess(target);
    }
}
