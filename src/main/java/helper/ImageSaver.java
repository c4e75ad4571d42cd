/*
 * Saves pictures for the user: captureView draws a view into a bitmap (e.g. an invitation card to
 * share), saveBitmap/saveToAlbum put a bitmap into the phone's picture gallery (Pictures folder,
 * as a JPEG) and say so with a toast.
 */
package helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ImageSaver {

    private ImageSaver() {
    }

    /** The view as it is drawn now; null when it has no size yet. */
    public static Bitmap captureView(View view) {
        // A view that has not been laid out yet reports a width or height of 0, and
        // Bitmap.createBitmap throws for a zero size, so such a view returns null here instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 keeps transparency and full colour at 4 bytes per pixel, so a 1080x1920 view
        // takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Same as saveToAlbum, including the toast.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveToAlbum(context, bitmap);
    }

    /** Puts the bitmap into the gallery; true when saved. */
    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        // The name is IMG_ plus the current time in milliseconds, so two saves within the same
        // millisecond get the same name.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        boolean saved;
        try {
            // From Android 10 (Q) the picture goes in through MediaStore with a relative path
            // under Pictures; older versions write the file directly and then register it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the provider refuses the row, and then nothing is
                // written.
                if (uri == null) {
                    saved = false;
                } else {
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        // A null stream counts as a failure; quality 95 of 100 keeps the file
                        // fairly small with little visible loss.
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    }
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // If the public Pictures folder is missing and cannot be created, the app's own
                // external Pictures folder is used instead.
                if (!dir.exists() && !dir.mkdirs()) {
                    dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                }
                File file = new File(dir, name);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                // Registering the path in MediaStore lets the gallery list the picture without
                // waiting for a media scan.
                if (saved) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        } catch (Exception e) {
            // Any exception, such as an I/O error or a refused storage permission, counts as a
            // failed save; the try-with-resources blocks have already closed the stream.
            saved = false;
        }
        // The toast is shown on every call that reaches this point, so the method must run on a
        // thread with a Looper, normally the main thread.
        Toast.makeText(context, saved ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        return saved;
    }
}
