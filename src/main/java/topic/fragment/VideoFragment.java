/*
 * One page of a media preview: the video at the page's URL, played with the system video view
 * and its controls, centred on a black background. It plays while the page is shown and pauses
 * when it is not.
 */
package topic.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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

public class VideoFragment extends Fragment {

    private static final String KEY_URL = "url";

    /**
     * Created in onCreateView, started in onResume, paused in onPause, and released and set to
     * null in onDestroyView.
     */
    private VideoView videoView;

    public static VideoFragment newInstance(String url) {
        VideoFragment fragment = new VideoFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(inflater.getContext());
        // The view is as tall as its content and centred by gravity, so the video sits in the
        // middle of the black frame.
        frame.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MediaController controller = new MediaController(inflater.getContext());
        // The controls anchor to the video view, so they appear over it when it is touched.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        // With no URL the view gets no source, though onResume still calls start.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
        }
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is null once onDestroyView has run, so a resume without a view does nothing.
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // It pauses only while playing; the next onResume calls start again.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            // stopPlayback releases the media player, and clearing the field keeps later lifecycle
            // calls from touching a view that is gone.
            videoView.stopPlayback();
            videoView = null;
        }
    }
}
