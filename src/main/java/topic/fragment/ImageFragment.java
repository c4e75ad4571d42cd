/*
 * One page of a media preview: the picture at the page's URL, fitted into the screen on a black
 * background (Glide).
 */
package topic.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class ImageFragment extends Fragment {

    private static final String KEY_URL = "url";

    /**
     * The URL travels in the arguments bundle, so it is still there when the system recreates the
     * fragment; onCreateView reads it back under the same KEY_URL key.
     */
    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // If the fragment was made without newInstance, there are no arguments and url is null.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load pauses or is
        // cleared together with the fragment.
        Glide.with(this).load(url).into(image);
        return image;
    }
}
