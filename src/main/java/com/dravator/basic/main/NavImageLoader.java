/*
 * Loads nav bar icons from the theme folder or from drawable resources and sizes them to a fixed
 * height. It then narrows the middle item so it stays centred between the left and right icons.
 * All layout state is static and shared: side widths and loadedCount grow as side icons finish,
 * and middleView waits until loadedCount reaches expectedCount. The counters only grow, so reset
 * and setExpectedCount must run before each new set of layoutNav loads, or widths from the last
 * bar carry over. It also paints the nav background from the theme.
 */
package com.dravator.basic.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import bh.DarkModeHelper;
import utils.BackgroundDrawables;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;

import java.io.File;

import lj.AppFlavorConfig;

public class NavImageLoader {

    /**
     * Sum over the left icons of each icon's width plus SizeUtils.dp2px(12); rightWidth keeps the same sum
     * for the right side.
     */
    public static int leftWidth = 0;
    public static int rightWidth = 0;
    /**
     * Counts only left and right icons, through layoutNavImage or incrementLoadedCount; the middle
     * icon never adds to it.
     */
    public static int loadedCount = 0;
    public static ImageView middleView;
    public static int expectedCount = 0;

    public static void setExpectedCount(int count) {
        expectedCount = count;
    }

    /**
     * Advances the count without adding width, so loadedCount can reach expectedCount for a side
     * slot that never passes through layoutNavImage. It does not trigger the flush itself.
     */
    public static void incrementLoadedCount() {
        loadedCount++;
    }

    /**
     * 应用主题@without http的图
     *
     * @param imageView view ref
     * @param imageName str
     */
    public static void loadThemeImage(ImageView imageView, String imageName) {
        loadThemeImageInternal(imageView, imageName, false, false);
    }

    public static void loadThemeImage(ImageView imageView, String imageName, boolean layoutNav) {
        loadThemeImageInternal(imageView, imageName, layoutNav, false);
    }

    public static void loadThemeImageInternal(ImageView imageView, String imageName,
            boolean layoutNav, boolean forceUseGlide) {
        String imgPath = AppThemeInstance.getInstance().getThemeDirPath() + File.separator + imageName;
        Uri uri = Uri.fromFile(new File(imgPath));
        // Only this branch sizes the view and reaches layoutNavImage. Icons loaded through
        // setImageURI below never count, so if they are part of expectedCount they need
        // incrementLoadedCount.
        if (layoutNav) {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(uri)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
                            // forceUseGlide only changes the height passed to SizeUtils.dp2px here, 36
                            // instead of 30, and the public overloads always pass false.
                            int finalHeight = SizeUtils.dp2px(forceUseGlide ? 36 : 30);
                            int originHeight = resource.getHeight();
                            // Keeps the aspect ratio with integer maths, multiplying first: a 200
                            // by 100 bitmap with a finalHeight of 90 gives 200 * 90 / 100 = 180.
                            int finalWidth = resource.getWidth() * finalHeight / originHeight;

                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = finalWidth;
                            layoutParams.height = finalHeight;
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageBitmap(resource);
                            layoutNavImage(imageView);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            imageView.setImageURI(uri);
        }

    }

    /**
     * 应用本地nav的主题图
     *
     * @param imageView view ref
     * @param imageName str
     */
    public static void loadNavResImage(ImageView imageView, String imageName) {
        loadNavResImageInternal(imageView, imageName, false, false);
    }

    public static void loadNavResImage(ImageView imageView, String imageName, boolean layoutNav) {
        loadNavResImageInternal(imageView, imageName, layoutNav, false);
    }

    public static void loadNavResImageInternal(ImageView imageView, String imageName,
            boolean layoutNav,
            boolean forceUseGlide) {

        // Keeps the part before the first dot, so "home.png" becomes "home" and the resource
        // looked up is "navhome". A name with no dot makes indexOf return -1, and substring then
        // throws.
        final String name = imageName.substring(0, imageName.indexOf("."));
        int imageResId = BackgroundDrawables.getResourceId(imageView.getContext(), "nav" + name);
        if (layoutNav) {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(imageResId)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
                            int finalHeight;
                            // Unlike the theme-file path, AppFlavorConfig.useLargeNavIcon() also
                            // selects the larger height here.
                            if (forceUseGlide || AppFlavorConfig.useLargeNavIcon()) {
                                finalHeight = SizeUtils.dp2px(36);
                            } else {
                                finalHeight = SizeUtils.dp2px(30);
                            }
                            int originHeight = resource.getHeight();
                            int finalWidth = resource.getWidth() * finalHeight / originHeight;
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = finalWidth;
                            layoutParams.height = finalHeight;
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageBitmap(resource);
                            layoutNavImage(imageView);
                        }
                    });
        } else {
            imageView.setImageResource(imageResId);
        }

    }

    /**
     * 布局nav图标
     * 由于图标宽高不同，为保证中间内容居中，需动态调整
     */
    public static void layoutNavImage(ImageView imageView) {
        final int navDefaultWidth;
        // A width of zero, or a negative layout constant such as MATCH_PARENT or WRAP_CONTENT,
        // falls back to SizeUtils.dp2px(30), so unsized icons still reserve space.
        if (imageView.getLayoutParams().width <= 0) {
            //默认宽度30dp
            navDefaultWidth = SizeUtils.dp2px(30);
        } else {
            navDefaultWidth = imageView.getLayoutParams().width;
        }
        if (isLeftNavView(imageView)) {
            loadedCount++;
            addLeftWidth(navDefaultWidth);
        } else if (isRightNavView(imageView)) {
            loadedCount++;
            addRightWidth(navDefaultWidth);
        } else if (imageView.getId() == R.id.iv_nav_top_middle) {
            middleView = imageView;
        }

        //在最后左右图片都布局好后再布局中间内容
        if (loadedCount >= expectedCount) {
            flushMiddleView();
        }
    }

    public static void flushMiddleView() {
        if (middleView != null) {
            fitMiddleWidth(middleView);
            // Cleared after fitting, so a later flush does nothing until another middle icon is
            // stored.
            middleView = null;
        }
    }

    public static boolean isLeftNavView(ImageView iv) {
        return (iv.getId() == R.id.iv_nav_top_1
                || iv.getId() == R.id.iv_nav_top_2);
    }

    public static boolean isRightNavView(ImageView iv) {
        return (iv.getId() == R.id.iv_nav_top_right_1
                || iv.getId() == R.id.iv_nav_top_right_2);
    }

    public static void fitMiddleWidth(ImageView middle) {
        if (loadedCount < expectedCount) {
            return;
        }
        //两边布局一致，所以取大值
        int target = Math.max(leftWidth, rightWidth);
        // Example: with ScreenUtils.getAppScreenWidth() returning 1080, leftWidth 150, rightWidth 120 and SizeUtils.dp2px(12)
        // returning 36, the limit is 1080 - 300 - 72 = 708.
        int middleMaxWidth =
                ScreenUtils.getAppScreenWidth() - target * 2 - SizeUtils.dp2px(12) * 2;

        ViewGroup.LayoutParams layoutParams = middle.getLayoutParams();
        // Only shrinks: a middle width of 800 becomes 708 and 600 is left as is. MATCH_PARENT and
        // WRAP_CONTENT are negative, so those widths are never changed.
        if (middleMaxWidth < layoutParams.width) {
            layoutParams.width = middleMaxWidth;
            middle.setLayoutParams(layoutParams);
        }
    }

    public static void addLeftWidth(int defaultWidth) {
        leftWidth += (defaultWidth + SizeUtils.dp2px(12));
    }

    public static void addRightWidth(int defaultWidth) {
        rightWidth += (defaultWidth + SizeUtils.dp2px(12));
    }

    /**
     * 重置左右宽度与已加载计数
     */
    public static void reset() {
        // expectedCount and middleView are not cleared here, so a middle icon stored for an
        // earlier bar stays until the next flush.
        leftWidth = 0;
        rightWidth = 0;
        loadedCount = 0;
    }

    public static void applyThemeBackground(ViewGroup view, AppTheme appTheme, int index) {
        if (appTheme == null) {
            return;
        }
        final Context context = view.getContext();
        // Dark mode overrides every theme setting, including the status-bar and HPB backgrounds.
        if (DarkModeHelper.getInstance().isDarkMode()) {
            view.setBackgroundColor(
                    ContextCompat.getColor(context, com.dravator.basic.core.R.color.color_1d1d1e));
        } else {
            if (AppThemeInstance.getInstance().isStatusBarBgEnabled() && index == 0) {
                view.setBackgroundResource(com.dravator.basic.core.R.drawable.status_bar_bg);
            } else if (!applyHpbBackground(view, appTheme, index)) {
                if (AppThemeInstance.getInstance().isWhiteTheme()) {
                    view.setBackgroundColor(Color.WHITE);
                } else {
                    view.setBackgroundColor(AppThemeInstance.getInstance().getStyleColor());
                }
            }
        }

    }

    public static boolean applyHpbBackground(ViewGroup root, @NonNull AppTheme appTheme,
            int index) {
        final boolean useHpb = index == 0
                && appTheme.getIsOpenHpb() == 1
                && !TextUtils.isEmpty(appTheme.getHpbUrl());
        if (useHpb) {
            final ImageView hpb = new ImageView(root.getContext());
            hpb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Inserted at child index 0 so it sits behind the existing children, and each call
            // that passes the check adds another ImageView.
            root.addView(hpb, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(root.getContext())
                    .load(appTheme.getHpbUrl())
                    .into(hpb);
        }
        return useHpb;
    }
}
