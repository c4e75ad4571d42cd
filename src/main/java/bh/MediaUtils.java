/*
 * Media file helpers: the folders where the app saves pictures for the gallery (the public
 * Pictures folder) and downloads documents (the app's external Download folder), whether a
 * download already exists locally, the type (extension) of a file, the play length of an audio or
 * video file in seconds, and clearing the app's cache folders.
 */
package bh;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

public final class MediaUtils {

    private MediaUtils() {
    }

    /** Where pictures saved for the gallery go (created when missing). */
    public static File getSaveDir(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Where downloaded documents go (created when missing). */
    public static File getDownloadDir(Context context) {
        Context app = context.getApplicationContext();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(app.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Whether the file is already there: a local path as it is, a URL as the file of the same
     * name in the download folder.
     */
    public static boolean isExist(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return false;
        }
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            String name = Uri.parse(pathOrUrl).getLastPathSegment();
            return !TextUtils.isEmpty(name) && new File(getDownloadDir(Utils.getApp()), name).isFile();
        }
        return new File(pathOrUrl).exists();
    }

    /** The extension of a file name or path, lower case and without the dot ("" for none). */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Play length of an audio or video file in whole seconds (rounded up), 0 when unknown. */
    public static int getDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) ((Long.parseLong(ms) + 999) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    /** Deletes what the app keeps in its internal and external cache folders. */
    public static void clearCache(Context context) {
        if (context == null) {
            return;
        }
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
