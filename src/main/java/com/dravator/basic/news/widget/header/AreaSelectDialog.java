/*
 * The area picker of the header (SelectAreaDialog under the name the header uses): a list of
 * areas below the given top offset; picking one reports it to the AreaSelectListener and closes.
 * Also carries the row-tap listener of simple lists (ItemClickListener) and uriToPath, which
 * copies a picked file (a content Uri) into the app's cache so it can be uploaded by path.
 */
package com.dravator.basic.news.widget.header;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class AreaSelectDialog extends SelectAreaDialog {

    /** Told which row was tapped and its item. */
    public interface ItemClickListener<T> {
        void onItemClick(int position, T bean);
    }

    public AreaSelectDialog(Context context, int contentHeight, List<ChannelBean> channels) {
        super(context, contentHeight, channels);
    }

    /**
     * The file path of the Uri: a file Uri's own path, otherwise the content copied into the app's
     * cache as name (plus the type's extension); "" when it cannot be read.
     */
    public static String uriToPath(Context context, Uri uri, String name) {
        if (context == null || uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File out = new File(context.getCacheDir(), ext == null ? name : name + "." + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return "";
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
