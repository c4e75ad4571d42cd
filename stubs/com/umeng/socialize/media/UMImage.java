/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a picture to
 * share, given by its address or as a bitmap. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    public String asUrl() {
        return url;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
