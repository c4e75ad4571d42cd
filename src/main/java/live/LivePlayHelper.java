/*
 * Switches a radio/TV player to a programme of a channel: the channel's live stream while the
 * programme is on air (isLive), otherwise the programme's playback (look-back) URL; the player
 * shows the programme's title and starts at once. A programme without a playback URL falls back
 * to the live stream. The carousel (inDetail false) and the detail screens (true) play the same
 * way. Java callers use INSTANCE, as with a Kotlin object.
 */
package live;

import android.text.TextUtils;
import android.util.Log;

import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class LivePlayHelper {

    public static final LivePlayHelper INSTANCE = new LivePlayHelper();

    private LivePlayHelper() {
    }

    /**
     * @param type    1 = TV, 2 = radio (only logged; the player already knows whether it shows video)
     * @param isLive  whether the programme is on air now
     */
    public void play(int type, boolean isLive, GSYBaseVideoPlayer player, RTFLiveBean live, EPGBean program,
                     boolean inDetail) {
        if (player == null || live == null) {
            return;
        }
        String url = live.getUrl();
        String title = live.getChannelName();
        if (program != null) {
            title = program.getTitle();
            if (!isLive && !TextUtils.isEmpty(program.getPlayBackUrl())) {
                url = program.getPlayBackUrl();
            }
        }
        if (TextUtils.isEmpty(url)) {
            Log.w("LivePlayHelper", "nothing to play for channel " + live.getChannelName());
            return;
        }
        Log.i("LivePlayHelper", "type=" + type + " live=" + isLive + " detail=" + inDetail + " " + url);
        player.setUpLazy(url, false, null, null, title == null ? "" : title);
        if (player.getTitleTextView() != null) {
            player.getTitleTextView().setText(title);
        }
        player.startPlayLogic();
    }
}
