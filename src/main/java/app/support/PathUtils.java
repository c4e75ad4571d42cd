/*
 * Directories of the web page cache: getWebCacheDir holds the script and style files served to
 * the web view, getWebDownloadDir receives them while they download. Both live in the app's
 * private storage and are created when first asked for.
 */
package app.support;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    public static String getWebCacheDir() {
        return ensure(new File(Utils.getApp().getFilesDir(), "web_cache"));
    }

    public static String getWebDownloadDir() {
        return ensure(new File(Utils.getApp().getCacheDir(), "web_download"));
    }

    private static String ensure(File dir) {
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
