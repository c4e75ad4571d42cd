/*
 * Options of one picture request, built in a chain from ImageLoader.with(context):
 * load(source), placeholder(res), error(res), blur(radius, sampling), into(view). A builder can
 * be changed and put into another view again (e.g. the same cover, blurred, as a background).
 */
package imageoptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class ImageOptions {

    private ImageOptions() {
    }

    public static class Builder {
        private final Context context;
        private Object source;
        private int placeholder;
        private int error;
        private int blurRadius;
        private int blurSampling = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder load(Object source) {
            this.source = source;
            return this;
        }

        public Builder placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            this.error = resId;
            return this;
        }

        /** Blurs the picture: radius in pixels of the shrunk picture, sampling = how much it is shrunk first. 0 turns it off. */
        public Builder blur(int radius, int sampling) {
            this.blurRadius = Math.max(0, radius);
            this.blurSampling = Math.max(1, sampling);
            return this;
        }

        public void into(ImageView view) {
            if (view == null) {
                return;
            }
            Context ctx = context != null ? context : view.getContext();
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(ctx).load(source);
            if (placeholder != 0) {
                request = request.placeholder(placeholder);
            }
            if (error != 0) {
                request = request.error(error);
            }
            if (blurRadius > 0) {
                request = request.transform(new BlurTransformation(blurRadius, blurSampling));
            } else {
                request = request.centerCrop();
            }
            request.into(view);
        }
    }

    /** A box blur run three times over a picture shrunk by the sampling factor. */
    static final class BlurTransformation extends BitmapTransformation {
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = Math.max(1, toTransform.getWidth() / sampling);
            int h = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap small = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale(1f / sampling, 1f / sampling);
            canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] px = new int[w * h];
            small.getPixels(px, 0, w, 0, 0, w, h);
            for (int i = 0; i < 3; i++) {
                boxBlur(px, w, h, radius);
            }
            small.setPixels(px, 0, w, 0, 0, w, h);
            return small;
        }

        private static void boxBlur(int[] px, int w, int h, int r) {
            int[] tmp = new int[px.length];
            pass(px, tmp, w, h, r, true);
            pass(tmp, px, w, h, r, false);
        }

        private static void pass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < len; i++) {
                    int a = 0, red = 0, g = 0, b = 0, n = 0;
                    for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                        int c = horizontal ? in[line * w + k] : in[k * w + line];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    int idx = horizontal ? line * w + i : i * w + line;
                    out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation
                    && ((BlurTransformation) o).radius == radius
                    && ((BlurTransformation) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            return ("imageoptions.Blur" + radius + "x" + sampling).hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("imageoptions.Blur" + radius + "x" + sampling).getBytes(Charset.forName("UTF-8")));
        }
    }
}
