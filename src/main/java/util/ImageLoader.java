/*
 * The app's image loader: every picture goes through Glide into the given view or target.
 * The leading int of the static calls is the loader type: 0 plain (centre-cropped), 1 the
 * picture as it is (no transformation), 2 rounded corners (4dp unless a radius is given), 3 a
 * circle (avatars and logos), 4 the whole picture fitted inside the view (video covers).
 * A source may be a URL, a local path, a File, a Uri, a drawable resource id or a Drawable.
 * Names such as "icon_home_flash.png" are pictures shipped in the app's assets.
 * The instance from getInstance() shapes views to a ratio such as "16:9" across the screen width
 * (minus a margin in dp) before pictures or video are shown in them.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import imageoptions.ImageOptions;
import support.ImageRatioHelper;

public class ImageLoader {

    public static final int TYPE_PLAIN = 0;
    public static final int TYPE_ORIGINAL = 1;
    public static final int TYPE_ROUND = 2;
    public static final int TYPE_CIRCLE = 3;
    public static final int TYPE_FIT = 4;

    private static final float DEFAULT_RADIUS_DP = 4f;
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private static volatile ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------- static loading

    public static void load(int type, Context context, ImageView view, Object source) {
        loadInto(type, context, view, source, 0, 0, -1f, null, 0, 0);
    }

    public static void load(int type, Context context, ImageView view, Object source, float radiusDp) {
        loadInto(type, context, view, source, 0, 0, radiusDp, null, 0, 0);
    }

    public static void load(int type, Context context, ImageView view, Object source, int placeholder) {
        loadInto(type, context, view, source, placeholder, placeholder, -1f, null, 0, 0);
    }

    public static void load(int type, Context context, ImageView view, Object source, int placeholder, int error) {
        loadInto(type, context, view, source, placeholder, error, -1f, null, 0, 0);
    }

    /** Loads a picture shipped in the app's assets, e.g. "icon_home_flash.png", at its own size. */
    public static void load(ImageView view, String assetName) {
        if (view == null || TextUtils.isEmpty(assetName)) {
            return;
        }
        loadInto(TYPE_ORIGINAL, view.getContext(), view, ASSET_PREFIX + assetName, 0, 0, -1f, null, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public static void loadIcon(ImageView view, String assetName) {
        load(view, assetName);
    }

    public static void loadIconImage(ImageView view, String assetName) {
        load(view, assetName);
    }

    /** Loads the source as the given resource class (Bitmap, Drawable, ...) into a Glide target. */
    public static <T> void load(Class<T> resourceClass, int type, Context context, Object source, Target<T> target) {
        if (target == null || !canLoad(context)) {
            return;
        }
        RequestBuilder<T> builder = Glide.with(context).as(resourceClass).load(source);
        builder = applyType(builder, context, type, -1f);
        builder.into(target);
    }

    public static <T> void loadTarget(Class<T> resourceClass, int type, Context context, Object source, Target<T> target) {
        load(resourceClass, type, context, source, target);
    }

    public static void loadImage(int type, Context context, ImageView view, Object source) {
        load(type, context, view, source);
    }

    public static void loadImage(int type, Context context, ImageView view, Object source, int placeholder) {
        load(type, context, view, source, placeholder);
    }

    public static void loadImage(int type, Context context, ImageView view, Object source, int placeholder, int error) {
        load(type, context, view, source, placeholder, error);
    }

    /** Loads with a corner radius in dp (ignored when not positive), an optional listener, placeholder and error image. */
    public static void loadImage(int type, Context context, ImageView view, Object source, float radiusDp,
                                 RequestListener<Drawable> listener, int placeholder, int error) {
        loadInto(type, context, view, source, placeholder, error, radiusDp > 0 ? radiusDp : -1f, listener, 0, 0);
    }

    public static void display(int type, Context context, ImageView view, Object source, int placeholder, int error) {
        load(type, context, view, source, placeholder, error);
    }

    public static void loadWithError(int type, Context context, ImageView view, Object source, int placeholder, int error) {
        load(type, context, view, source, placeholder, error);
    }

    public static void loadImageWithError(int type, Context context, ImageView view, Object source, int placeholder, int error) {
        load(type, context, view, source, placeholder, error);
    }

    public static void loadImageWithPlaceholder(int type, Context context, ImageView view, Object source, int placeholder, int error) {
        load(type, context, view, source, placeholder, error);
    }

    public static void loadImageWithDefault(int type, Context context, ImageView view, Object source, int placeholder, int error) {
        load(type, context, view, source, placeholder, error);
    }

    public static void loadWithPlaceholder(int type, Context context, ImageView view, Object source, int placeholder) {
        load(type, context, view, source, placeholder);
    }

    /**
     * Loads with two extra ints. Callers pass either a placeholder and an error image (drawable
     * resource ids) or a width and a height in pixels: resource ids are told apart by their
     * package byte (0x7f.. for the app's own resources, 0x01.. for the framework's).
     */
    public static void loadSized(int type, Context context, ImageView view, Object source, int first, int second) {
        if (isResourceId(first) || isResourceId(second)) {
            loadInto(type, context, view, source, first, second, -1f, null, 0, 0);
        } else {
            loadInto(type, context, view, source, 0, 0, -1f, null, first, second);
        }
    }

    /** Shows a cover frame of a local video (or a picture) path. */
    public static void loadCover(int type, Context context, ImageView view, String path) {
        loadInto(type, context, view, path, 0, 0, -1f, null, 0, 0);
    }

    /** Cancels what is loading into the view and frees its picture. */
    public static void clear(Context context, ImageView view) {
        if (view == null || !canLoad(context)) {
            return;
        }
        Glide.with(context).clear(view);
    }

    /** Readies a view for a target load: shows it and lets it scale the picture to fit. */
    public static void prepare(Context context, ImageView view) {
        if (view == null) {
            return;
        }
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setVisibility(View.VISIBLE);
    }

    /** Starts a chained request: with(context).load(url).placeholder(res).into(view). */
    public static ImageOptions.Builder with(Context context) {
        return new ImageOptions.Builder(context);
    }

    private static void loadInto(int type, Context context, ImageView view, Object source,
                                 int placeholder, int error, float radiusDp,
                                 RequestListener<Drawable> listener, int width, int height) {
        if (view == null) {
            return;
        }
        if (context == null) {
            context = view.getContext();
        }
        if (!canLoad(context)) {
            return;
        }
        RequestManager manager = Glide.with(context);
        RequestBuilder<Drawable> builder = manager.load(source);
        builder = applyType(builder, context, type, radiusDp);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }
        if (error != 0) {
            builder = builder.error(error);
        }
        if (width != 0 && height != 0) {
            builder = builder.override(width, height);
        }
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(view);
    }

    private static <T> RequestBuilder<T> applyType(RequestBuilder<T> builder, Context context, int type, float radiusDp) {
        switch (type) {
            case TYPE_ROUND:
                float r = radiusDp > 0 ? radiusDp : DEFAULT_RADIUS_DP;
                return builder.transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp(context, r))));
            case TYPE_CIRCLE:
                return builder.transform(new CircleCrop());
            case TYPE_ORIGINAL:
                return radiusDp > 0 ? builder.transform(new RoundedCorners(Math.max(1, dp(context, radiusDp)))) : builder;
            case TYPE_FIT:
                return builder.fitCenter();
            case TYPE_PLAIN:
            default:
                if (radiusDp > 0) {
                    return builder.transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp(context, radiusDp))));
                }
                return builder.centerCrop();
        }
    }

    /** Glide refuses destroyed activities; such loads are dropped. */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static boolean isResourceId(int value) {
        return (value >>> 24) != 0;
    }

    private static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // ---------------------------------------------------------------- view sizing by ratio

    /** Sizes a view to "w:h" across the screen width minus marginDp on each side. The mode is kept for callers (1 = screen width). */
    public void setViewRatio(Context context, View view, int mode, String ratio, float marginDp) {
        sizeToRatio(context, view, ratio, marginDp);
    }

    public void setSizeByRatio(Context context, View view, int mode, String ratio, float marginDp) {
        sizeToRatio(context, view, ratio, marginDp);
    }

    public void setImageRatio(Context context, ImageView view, int mode, String ratio, int marginDp) {
        sizeToRatio(context, view, ratio, marginDp);
    }

    public void setImageSizeByRatio(Context context, ImageView view, int mode, String ratio, int marginDp) {
        sizeToRatio(context, view, ratio, marginDp);
    }

    /** A landscape (16:9) player or picture across the screen width minus marginDp on each side. */
    public void setLandscapeSize(Context context, View view, int marginDp) {
        sizeToRatio(context, view, "16:9", marginDp);
    }

    /** A portrait (9:16) player across the screen width minus marginDp, no taller than the screen. */
    public void setPortraitSize(Context context, View view, int marginDp) {
        if (view == null || context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels - 2 * dp(context, marginDp);
        int height = Math.min(width * 16 / 9, dm.heightPixels);
        applySize(view, width, height);
    }

    /** Sizes a video view to 16:9 across the screen width minus marginDp on each side. */
    public void loadImage(Context context, View view, int marginDp) {
        setLandscapeSize(context, view, marginDp);
    }

    /**
     * With a ratio such as "4:3" the view keeps its width and takes the ratio's height; any other
     * text is taken as the picture's address and loaded into the view.
     */
    public void loadImage(Context context, ImageView view, String ratioOrUrl) {
        if (view == null) {
            return;
        }
        if (parseRatio(ratioOrUrl) != null) {
            // keeps the view's width (it may share its row with others) and sets the height
            ImageRatioHelper.getInstance().loadImage(context, view, ratioOrUrl);
        } else {
            load(TYPE_PLAIN, context, view, ratioOrUrl);
        }
    }

    private static float[] parseRatio(String ratio) {
        if (ratio == null || !ratio.trim().matches("\\d+(\\.\\d+)?\\s*[:：]\\s*\\d+(\\.\\d+)?")) {
            return null;
        }
        String[] parts = ratio.trim().split("\\s*[:：]\\s*");
        float w = Float.parseFloat(parts[0]);
        float h = Float.parseFloat(parts[1]);
        if (w <= 0 || h <= 0) {
            return null;
        }
        return new float[]{w, h};
    }

    private static void sizeToRatio(Context context, View view, String ratio, float marginDp) {
        if (view == null || context == null) {
            return;
        }
        float[] wh = parseRatio(ratio);
        if (wh == null) {
            wh = new float[]{16f, 9f};
        }
        int width = context.getResources().getDisplayMetrics().widthPixels - 2 * dp(context, marginDp);
        int height = Math.round(width * wh[1] / wh[0]);
        applySize(view, width, height);
    }

    private static void applySize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
