/*
 * A picture advert full screen: the advert's picture (imgUrl) fitted to the screen; a tap opens
 * the advert's page (linkUrl) when it has one.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;

import app.support.NavigationHelper;

/**
 * The advert travels in the fragment's arguments, so getInstance is the way to create it; a
 * fragment built with the plain constructor has no advert and shows an empty picture.
 */
public class AdPicFragment extends Fragment {

    /**
     * The response is stored under "ADDetailResponse", the key onCreateView reads back. Because
     * arguments are kept when the system re-creates the fragment, the advert is still there after
     * a rotation.
     */
    public static AdPicFragment getInstance(ADDetailResponse response) {
        AdPicFragment fragment = new AdPicFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, or nothing under the key, ad is null and the view is an empty
        // full-screen ImageView with no click handler.
        ADDetailResponse ad = getArguments() == null ? null : getArguments().getParcelable("ADDetailResponse");
        ImageView picture = new ImageView(inflater.getContext());
        picture.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Adjusting bounds together with FIT_CENTER keeps the picture's aspect ratio, so it is
        // shown whole rather than cropped.
        picture.setAdjustViewBounds(true);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (ad != null) {
            Glide.with(picture).load(ad.getImgUrl()).into(picture);
            if (!TextUtils.isEmpty(ad.getLinkUrl())) {
                // requireContext is evaluated at tap time, while the fragment is attached; the
                // numeric and boolean arguments are passed to NavigationHelper unchanged.
                picture.setOnClickListener(v -> NavigationHelper.openWebPage(requireContext(), 4, ad.getLinkUrl(), null, true, false));
            }
        }
        return picture;
    }
}
