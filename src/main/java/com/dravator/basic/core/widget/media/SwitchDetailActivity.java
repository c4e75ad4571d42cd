/*
 * Detail view of a video opened from a card with a shared-element transition ("view"): the video
 * of the "url" extra plays in a large player on a black screen. Back returns RESULT_OK, which
 * tells the list to take the playback back into its card.
 */
package com.dravator.basic.core.widget.media;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

public class SwitchDetailActivity extends AppCompatActivity {

    public XYVideoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        player = new XYVideoPlayer(this);
        ViewCompat.setTransitionName(player, "view");
        int height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.CENTER));
        setContentView(root);
        player.getBackButton().setOnClickListener(v -> onBackPressed());
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(this, false, true));
        String url = getIntent().getStringExtra("url");
        player.setUpLazy(url, true, null, null, null);
        player.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        if (player.isIfCurrentIsFullscreen()) {
            player.onBackFullscreen();
            return;
        }
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
