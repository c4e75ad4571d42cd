/*
 * Starts a chained picture request for the live lists:
 * ImageRequestManager.with(context).load(url).placeholder(res).into(view).
 */
package imageloader;

import android.content.Context;

import imagerequest.ImageRequest;

public final class ImageRequestManager {

    private ImageRequestManager() {
    }

    public static ImageRequest.Builder with(Context context) {
        return new ImageRequest.Builder(context);
    }
}
