/*
 * The two pages of the radio on-demand detail screen: page 0 is the player page (PlayerPage), a
 * dark full-bleed page with the program's cover, its name and an audio player tagged
 * "RadioDetailPlayer"; page 1 is the program's episode list (RftProgramVodListFragment for the
 * program id, radio type RTFType 2). The list announces the episode to play with a
 * ChangeVodProgramEvent, on its first load and on every tap; the player page then shows that
 * episode's title and plays its URL. A null program gives both pages empty data.
 */
package pager;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadioVodPagerAdapter extends FragmentStateAdapter {

    /** The play tag the detail screen checks before pausing and resuming. */
    public static final String PLAY_TAG = "RadioDetailPlayer";
    private static final int RTF_TYPE_RADIO = 2;

    @Nullable
    private final ProgramBean program;

    public RadioVodPagerAdapter(@NonNull FragmentActivity activity, @Nullable ProgramBean program) {
        super(activity);
        this.program = program;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return PlayerPage.newInstance(program);
        }
        String programId = program == null ? "" : program.getId();
        return RftProgramVodListFragment.newInstance(programId, "", RTF_TYPE_RADIO);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /** Page 0: cover, program name, the episode playing and the audio player. */
    public static class PlayerPage extends Fragment {

        private static final String KEY_PROGRAM = "program";

        private TextView episodeTitle;
        private XYVideoPlayer player;

        public static PlayerPage newInstance(@Nullable ProgramBean program) {
            PlayerPage page = new PlayerPage();
            Bundle args = new Bundle();
            args.putParcelable(KEY_PROGRAM, program);
            page.setArguments(args);
            return page;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            ProgramBean program = getArguments() == null ? null : getArguments().getParcelable(KEY_PROGRAM);
            float density = getResources().getDisplayMetrics().density;
            int pad = Math.round(24 * density);

            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setBackgroundColor(Color.parseColor("#1D1D1E"));
            // The screen's title bar floats over this page, so content starts below it.
            root.setPadding(pad, Math.round(96 * density), pad, pad);

            ImageView cover = new ImageView(requireContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int coverSize = Math.round(200 * density);
            root.addView(cover, new LinearLayout.LayoutParams(coverSize, coverSize));
            String coverUrl = program == null ? null
                    : (TextUtils.isEmpty(program.getCover()) ? program.getCover_s() : program.getCover());
            Glide.with(cover).load(coverUrl).into(cover);

            TextView name = new TextView(requireContext());
            name.setTextColor(Color.WHITE);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            name.setGravity(Gravity.CENTER);
            name.setPadding(0, pad, 0, 0);
            name.setText(program == null ? "" : program.getProgramName());
            root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            episodeTitle = new TextView(requireContext());
            episodeTitle.setTextColor(Color.parseColor("#99FFFFFF"));
            episodeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            episodeTitle.setGravity(Gravity.CENTER);
            episodeTitle.setPadding(0, Math.round(8 * density), 0, pad);
            root.addView(episodeTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            player = new XYVideoPlayer(requireContext());
            player.setAudio(true);
            player.initAudioView();
            player.setPlayTag(PLAY_TAG);
            player.getFullscreenButton().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
            root.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round(56 * density)));
            return root;
        }

        /** Shows and plays the episode the list selected; a null episode clears the title. */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(ChangeVodProgramEvent event) {
            if (player == null) {
                return;
            }
            VodProgramBean episode = event.getVodProgramBean();
            if (episode == null) {
                episodeTitle.setText("");
                return;
            }
            episodeTitle.setText(episode.getTitle());
            if (TextUtils.isEmpty(episode.getPlayUrl())) {
                return;
            }
            player.setUpLazy(episode.getPlayUrl(), true, null, null, episode.getTitle());
            player.setPlayTag(PLAY_TAG);
            player.startPlayLogic();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            player = null;
            episodeTitle = null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }
}
