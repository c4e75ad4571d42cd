/*
 * Media kinds of the picture selector and helpers on MIME strings: ofImage, ofVideo and ofAudio
 * are the kinds passed to openGallery/openCamera and stored in LocalMedia.getMimeType; a
 * LocalMedia's pictureType is the item's MIME string ("image/jpeg", "video/mp4", ...).
 */
package com.dravator.luck.picture.lib.config;

import android.text.TextUtils;

public final class PictureMimeType {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    public static int ofAudio() {
        return TYPE_AUDIO;
    }

    public static String ofMP4() {
        return "video/mp4";
    }

    /**
     * True for a content:// URI string, which has to be resolved before it can be read as a file.
     */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }

    public static boolean isAudio(String pictureType) {
        return pictureType != null && pictureType.startsWith("audio");
    }

    /**
     * Media kind of a MIME string: ofVideo, ofAudio, or ofImage for everything else.
     */
    public static int pictureToVideo(String pictureType) {
        if (TextUtils.isEmpty(pictureType)) {
            return TYPE_IMAGE;
        }
        if (isVideo(pictureType)) {
            return TYPE_VIDEO;
        }
        if (isAudio(pictureType)) {
            return TYPE_AUDIO;
        }
        return TYPE_IMAGE;
    }

    /**
     * The MIME filter for a media kind, as given to the system picker.
     */
    public static String mimeFilter(int mimeType) {
        switch (mimeType) {
            case TYPE_IMAGE:
                return "image/*";
            case TYPE_VIDEO:
                return "video/*";
            case TYPE_AUDIO:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
