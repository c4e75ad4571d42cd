/*
 * Starts a chained picture request (Glide): with(context).placeholder(res).load(url).into(view).
 */
package imageload;

import android.content.Context;

import imageoptions.ImageOptions;

public final class ImageLoadBuilder {

    private ImageLoadBuilder() {
    }

    public static ImageOptions.Builder with(Context context) {
        return new ImageOptions.Builder(context);
    }
}
