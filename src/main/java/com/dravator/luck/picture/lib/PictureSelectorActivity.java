/*
 * Runs one pick or shot with the options of PictureSelectionConfig: it opens the system document
 * picker (filtered by media kind, several items when multiple choice is on) or the system camera
 * (picture or video, with the set maximum length), copies each chosen item into the selector's
 * cache so it has a file path, compresses pictures when asked, and returns the media already
 * chosen before plus the new ones (up to the maximum count) under
 * PictureSelector.EXTRA_RESULT_SELECTION. Back or cancel returns RESULT_CANCELED.
 */
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.config.PictureSelectionConfig;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PictureSelectorActivity extends Activity {

    private static final String TAG = "PictureSelectorActivity";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final String STATE_CAMERA_URI = "camera_uri";

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the picker or camera was open; its result is still on its way.
            String uri = savedInstanceState.getString(STATE_CAMERA_URI);
            cameraUri = uri == null ? null : Uri.parse(uri);
            return;
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        try {
            if (config.camera) {
                openCamera(config);
            } else {
                openPicker(config);
            }
        } catch (ActivityNotFoundException | SecurityException | UnsupportedOperationException e) {
            Log.w(TAG, "no picker or camera available", e);
            Toast.makeText(this, e.getClass().getSimpleName(), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraUri != null) {
            outState.putString(STATE_CAMERA_URI, cameraUri.toString());
        }
    }

    private void openPicker(PictureSelectionConfig config) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(PictureMimeType.mimeFilter(config.chooseMode));
        if (!config.mimeTypeConditions.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, config.mimeTypeConditions.toArray(new String[0]));
        }
        int remaining = config.maxSelectNum - config.selectionMedias.size();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode == 2 && remaining > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void openCamera(PictureSelectionConfig config) {
        boolean video = config.chooseMode == PictureMimeType.ofVideo();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, (video ? "VID_" : "IMG_") + System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        cameraUri = getContentResolver().insert(video
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        if (video && config.recordVideoSecond > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.recordVideoSecond);
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            if (cameraUri != null) {
                uris.add(cameraUri);
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // Copying and compressing read whole files, so they run off the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            ArrayList<LocalMedia> result = buildResult(config, uris);
            main.post(() -> {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT_SELECTION, result);
                setResult(RESULT_OK, intent);
                finish();
            });
        });
        executor.shutdown();
    }

    private ArrayList<LocalMedia> buildResult(PictureSelectionConfig config, List<Uri> uris) {
        ArrayList<LocalMedia> result = new ArrayList<>(config.selectionMedias);
        if (config.selectionMode == 1) {
            result.clear();
        }
        int max = config.selectionMode == 1 ? 1 : Math.max(config.maxSelectNum, 1);
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = toLocalMedia(config, uri);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    private LocalMedia toLocalMedia(PictureSelectionConfig config, Uri uri) {
        String pictureType = getContentResolver().getType(uri);
        String path = PictureFileUtils.getPath(this, uri);
        if (path == null) {
            return null;
        }
        if (pictureType == null) {
            pictureType = config.chooseMode == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
        }
        LocalMedia media = new LocalMedia(path, PictureMimeType.pictureToVideo(pictureType), pictureType);
        if (media.getMimeType() == PictureMimeType.ofImage()) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            media.setWidth(bounds.outWidth);
            media.setHeight(bounds.outHeight);
            if (config.compress) {
                // Small pictures are used as they are; the others get a scaled JPEG copy.
                String compressed = new File(path).length() / 1024 < config.minimumCompressSize
                        ? path : PictureFileUtils.compress(this, path);
                media.setCompressPath(compressed == null ? path : compressed);
                media.setCompressed(true);
            }
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                media.setDuration(duration == null ? 0 : Long.parseLong(duration));
                media.setWidth(width == null ? 0 : Integer.parseInt(width));
                media.setHeight(height == null ? 0 : Integer.parseInt(height));
            } catch (RuntimeException e) {
                Log.w(TAG, "no metadata for " + path, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Nothing left to free.
                }
            }
        }
        return media;
    }
}
