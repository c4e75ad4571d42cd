/*
 * Full-screen preview of chosen media, swiped page by page: pictures are shown with Glide and a
 * tap closes the screen; videos and audio play in a VideoView with the platform's media
 * controls. The list comes in the "previewSelectList" extra (ArrayList of LocalMedia) and the
 * first page shown in "position".
 */
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureExternalPreviewActivity extends Activity {

    public static final String EXTRA_PREVIEW_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";

    private VideoView playingVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<LocalMedia> medias = getIntent().getParcelableArrayListExtra(EXTRA_PREVIEW_LIST);
        if (medias == null || medias.isEmpty()) {
            finish();
            return;
        }
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PreviewAdapter(medias));
        pager.setCurrentItem(Math.min(Math.max(getIntent().getIntExtra(EXTRA_POSITION, 0), 0), medias.size() - 1), false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                stopVideo();
            }
        });
        setContentView(pager);
    }

    private void stopVideo() {
        if (playingVideo != null) {
            playingVideo.stopPlayback();
            playingVideo = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playingVideo != null && playingVideo.isPlaying()) {
            playingVideo.pause();
        }
    }

    @Override
    protected void onDestroy() {
        stopVideo();
        super.onDestroy();
    }

    private static Uri toUri(String path) {
        return PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
    }

    private class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<LocalMedia> medias;

        PreviewAdapter(List<LocalMedia> medias) {
            this.medias = medias;
        }

        @Override
        public int getItemViewType(int position) {
            return medias.get(position).getMimeType() == PictureMimeType.ofImage() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (viewType == 0) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                VideoView video = new VideoView(parent.getContext());
                page.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LocalMedia media = medias.get(position);
            String path = media.getUsefulPath();
            FrameLayout page = (FrameLayout) holder.itemView;
            if (getItemViewType(position) == 0) {
                Glide.with(page).load(PictureMimeType.isContent(path) ? Uri.parse(path) : path).into((ImageView) page.getChildAt(0));
            } else {
                VideoView video = (VideoView) page.getChildAt(0);
                MediaController controller = new MediaController(page.getContext());
                controller.setAnchorView(video);
                video.setMediaController(controller);
                video.setVideoURI(toUri(path));
                video.setOnPreparedListener(mp -> {
                    stopVideo();
                    playingVideo = video;
                    video.start();
                });
            }
        }

        @Override
        public int getItemCount() {
            return medias.size();
        }
    }
}
