/*
 * One material of the library (route /material/MaterialDetailActivity): its title and its
 * picture (the cover for a video). A tap on a picture opens PhotoPreviewActivity with it; a tap on
 * a video's cover hands the video's address to the system's player (a toast says so when there is none). The material comes in the
 * extras "title", "url", "coverUrl" and "type" (intentFor builds them).
 */
package com.dravator.material.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.material.MaterialRequests;

@Route(path = "/material/MaterialDetailActivity")
public class MaterialDetailActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_COVER_URL = "coverUrl";
    public static final String EXTRA_TYPE = "type";

    public static Intent intentFor(Context context, MaterialRequests.MaterialItem item) {
        return new Intent(context, MaterialDetailActivity.class)
                .putExtra(EXTRA_TITLE, item.title)
                .putExtra(EXTRA_URL, item.url)
                .putExtra(EXTRA_COVER_URL, item.coverUrl)
                .putExtra(EXTRA_TYPE, item.type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        final String url = getIntent().getStringExtra(EXTRA_URL);
        final String cover = getIntent().getStringExtra(EXTRA_COVER_URL);
        final boolean picture = getIntent().getIntExtra(EXTRA_TYPE, MaterialRequests.TYPE_PICTURE) == MaterialRequests.TYPE_PICTURE;
        setTitle(!TextUtils.isEmpty(title) ? title : "素材详情");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(this);
        titleView.setTextSize(17);
        titleView.setText(title);
        root.addView(titleView);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.topMargin = pad;
        root.addView(image, imageParams);
        setContentView(root);

        final String shown = picture ? url : (!TextUtils.isEmpty(cover) ? cover : url);
        if (!TextUtils.isEmpty(shown)) {
            Glide.with(this).load(shown).into(image);
        }
        image.setOnClickListener(v -> {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (picture) {
                startActivity(new Intent(this, PhotoPreviewActivity.class).putExtra(PhotoPreviewActivity.EXTRA_URL, url));
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "没有可以播放视频的应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
