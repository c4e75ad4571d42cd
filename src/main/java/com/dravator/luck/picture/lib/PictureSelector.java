/*
 * Entry point of media picking: create(activity or fragment) then openGallery/openCamera with a
 * PictureMimeType kind gives a PictureSelectionModel to set options on and start; the picked media
 * come back in onActivityResult and obtainMultipleResult reads them from the result intent.
 * externalPicturePreview, externalPictureVideo and externalPictureAudio show media already chosen
 * in PictureExternalPreviewActivity.
 */
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /**
     * Extra of the result intent holding the ArrayList of LocalMedia.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;

    private PictureSelector(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * The media picked or shot, from the result intent; empty when there is none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<LocalMedia> result = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * Shows the pictures of the list, starting at position.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Activity activity = getActivity();
        if (activity == null || medias == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra(PictureExternalPreviewActivity.EXTRA_PREVIEW_LIST, new ArrayList<>(medias));
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    public void externalPictureVideo(String path) {
        startSingle(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        startSingle(path, "audio/*");
    }

    private void startSingle(String path, String pictureType) {
        Activity activity = getActivity();
        if (activity == null || path == null) {
            return;
        }
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(new LocalMedia(path, com.dravator.luck.picture.lib.config.PictureMimeType.pictureToVideo(pictureType), pictureType));
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra(PictureExternalPreviewActivity.EXTRA_PREVIEW_LIST, list);
        activity.startActivity(intent);
    }

    Activity getActivity() {
        return activityRef.get();
    }

    Fragment getFragment() {
        return fragmentRef.get();
    }
}
