/*
 * The storage permissions to ask for before picking or saving pictures and videos: the media
 * permissions on Android 13 and later, read and write external storage before.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static String[] getStoragePermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
