/*
 * Glide transformation of list pictures: the picture is cropped to fill and its corners rounded
 * by the channel type's radius (12px for news lists, none for short-video lists, whose
 * covers are full-bleed). The URL and the type are part of the cache key.
 */
package utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import common.ChannelTypeMapper;

public class CornerTransform extends BitmapTransformation {

    private static final int RADIUS = 12;

    private final String url;
    private final int channelType;

    public CornerTransform(String url, int channelType) {
        this.url = url == null ? "" : url;
        this.channelType = channelType;
    }

    private int radius() {
        return channelType == ChannelTypeMapper.TYPE_SHORT_VIDEO ? 0 : RADIUS;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int radius = radius();
        return radius > 0 ? TransformationUtils.roundedCorners(pool, cropped, radius) : cropped;
    }

    private String key() {
        return "utils.CornerTransform:" + channelType + ":" + url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
