/*
 * A video advert full screen: the advert's video (playUrl) plays once with playback controls; a
 * tap on the video, when the advert has a page (linkUrl), opens it.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

import app.support.NavigationHelper;

public class AdVideoFragment extends Fragment {

    /**
     * Kept so that onPause and onDestroyView can reach the player; it is null before onCreateView
     * and after onDestroyView.
     */
    public VideoView videoView;

    /**
     * The advert is stored as a Parcelable under "ADDetailResponse", the same key onCreateView
     * reads.
     */
    public static AdVideoFragment getInstance(ADDetailResponse response) {
        AdVideoFragment fragment = new AdVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ADDetailResponse ad = getArguments() == null ? null : getArguments().getParcelable("ADDetailResponse");
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView = new VideoView(inflater.getContext());
        // The video fills the width and keeps its own height, centred in a frame that fills the
        // screen.
        frame.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setMediaController(new MediaController(inflater.getContext()));
        // Without a playUrl no source is set, so the view stays blank.
        if (ad != null && !TextUtils.isEmpty(ad.getPlayUrl())) {
            videoView.setVideoURI(Uri.parse(ad.getPlayUrl()));
            // Playback starts only from the prepared callback, once the source is ready. No
            // looping is set, so the video plays once.
            videoView.setOnPreparedListener(mp -> videoView.start());
        }
        // The link is checked separately from the video, so an advert with a link but no video
        // still gets a tappable frame.
        if (ad != null && !TextUtils.isEmpty(ad.getLinkUrl())) {
            frame.setOnClickListener(v -> NavigationHelper.openWebPage(requireContext(), 4, ad.getLinkUrl(), null, true, false));
        }
        return frame;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check matters because onDestroyView clears the field.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            // stopPlayback releases the player. The field is then nulled so later lifecycle calls
            // skip the dead view.
            videoView.stopPlayback();
            videoView = null;
        }
        super.onDestroyView();
    }
}
