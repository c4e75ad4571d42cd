/*
 * Shows one zoomable image from the "photo_detail_imgsrc" argument, loaded with Glide while a
 * progress bar spins. onCreateView binds the views, reads the URL and starts loadImage, which can
 * limit loading to the cache on non-Wi-Fi networks and halves very large bitmaps. onResume
 * attaches tap and long-press listeners, which only post PhotoClickEvent or PhotoLongClickEvent
 * through EventBus.getDefault().post and leave the reaction to others.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.NetworkUtils;
import bh.SearchHistoryStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.dao.model.events.PhotoLongClickEvent;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import app.permission.BaseFragment2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends BaseFragment2 {

    @BindView(R2.id.imageView)
    public PhotoView photoView;
    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Stays null when the fragment has no arguments.
     */
    public String imageUrl;

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_photo_detail, container, false);
        // Binding has to happen before loadImage touches progressBar and photoView.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("photo_detail_imgsrc");
        }
        loadImage();
        return view;
    }

    public final void loadImage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        progressBar.setVisibility(View.VISIBLE);
        // True only when the WIFI_SWITCH setting is on and the device is not on Wi-Fi; Glide then
        // serves the image only from its cache.
        boolean wifiLoadMode = SearchHistoryStore.getBoolean(getContext(), "WIFI_SWITCH") && !NetworkUtils.isWifi(getContext());
        Glide.with(requireContext())
                .load(imageUrl)
                .apply(new RequestOptions().onlyRetrieveFromCache(wifiLoadMode))
                .override(Target.SIZE_ORIGINAL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        progressBar.setVisibility(View.GONE);
                        if (resource instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            // For example, a 4000×4000 bitmap at 4 bytes per pixel is 64,000,000
                            // bytes, which is over the limit, so it is scaled to 2000×2000
                            // (16,000,000 bytes).
                            if (bitmap != null && bitmap.getByteCount() > 60000000) {
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                Bitmap largeBitmap = Bitmap.createScaledBitmap(bitmap, w / 2, h / 2, true);
                                photoView.setImageBitmap(largeBitmap);
                            } else {
                                photoView.setImageDrawable(resource);
                            }
                        } else {
                            photoView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        bindPhotoListeners();
    }

    public final void bindPhotoListeners() {
        // Tap listeners are set only when none exist, so repeated resumes keep the first ones; the
        // long-press listener is replaced every time.
        if (photoView.getOnPhotoTapListener() == null) {
            photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
        }
        if (photoView.getOnViewTapListener() == null) {
            photoView.setOnViewTapListener((view, x, y) -> onViewTap(view, x, y));
        }
        photoView.setOnLongClickListener(view -> onPhotoLongClick(view));
    }


    public static void onPhotoTap(View view, float x, float y) {
        EventBus.getDefault().post(new PhotoClickEvent());
    }

    public static void onViewTap(View view, float x, float y) {
        EventBus.getDefault().post(new PhotoClickEvent());
    }

    public static boolean onPhotoLongClick(View view) {
        EventBus.getDefault().post(new PhotoLongClickEvent());
        // Returns false so the long press is not consumed and the view can still handle it.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }
}
