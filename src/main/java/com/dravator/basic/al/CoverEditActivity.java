/*
 * Picks the cover of a video to publish, opened by ShortVideoCommitActivity's change-cover for a
 * result (FILE_PATH the video, COVER_IMAGE_PATH the current cover): the seek bar runs over the
 * video's length and the frame at its position shows above it (the current cover until a frame is
 * found). Done writes the shown frame as a JPEG in the cache directory and returns its path under
 * COVER_IMAGE_PATH with RESULT_OK; back, or no frame, keeps the cover as it was.
 */
package com.dravator.basic.al;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.ImageLoader;

@Route(path = "/al/CoverEditActivity")
public class CoverEditActivity extends BaseActivity {

    public ImageView cover;
    public SeekBar frames;
    /** The frame shown, the one Done returns; null while the current cover shows. */
    public Bitmap frame;
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    @Override
    public int getContentView() {
        return R.layout.activity_cover_edit;
    }

    @Override
    public void initView2() {
        cover = findViewById(R.id.iv_cover);
        frames = findViewById(R.id.sb_frame);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_done).setOnClickListener(v -> done());
        ImageLoader.load(ImageLoader.TYPE_ROUND, this, cover, getIntent().getStringExtra(ShortVideoCommitActivity.COVER_IMAGE_PATH));
        try {
            retriever.setDataSource(getIntent().getStringExtra(ShortVideoCommitActivity.FILE_PATH));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            frames.setMax(duration == null ? 0 : Integer.parseInt(duration));
        } catch (RuntimeException e) {
            // not a readable video: no frames to pick, the current cover stays
            frames.setEnabled(false);
            return;
        }
        frames.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int millis, boolean fromUser) {
                showFrame(millis);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showFrame(0);
    }

    public void showFrame(int millis) {
        Bitmap at = retriever.getFrameAtTime(millis * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (at != null) {
            frame = at;
            cover.setImageBitmap(at);
        }
    }

    private void done() {
        if (frame != null) {
            File file = new File(getCacheDir(), System.currentTimeMillis() + "_cover.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra(ShortVideoCommitActivity.COVER_IMAGE_PATH, file.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
