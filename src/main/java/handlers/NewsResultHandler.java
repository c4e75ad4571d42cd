/*
 * What the short-video news screens do with the news-page results they have no place for: they
 * show neither a leader card, nor style cards, nor child channel tabs, nor a schedule merged into
 * the list, so such results are only noted in the debug log and the screen stays as it is.
 */
package handlers;

import android.util.Log;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public final class NewsResultHandler {

    private static final String TAG = "NewsResultHandler";

    private NewsResultHandler() {
    }

    public static void handleLeaderCardData(Object view, LeaderHomeCardBean card) {
        Log.d(TAG, name(view) + " shows no leader card");
    }

    public static void updateStyleCardData(Object view, String channelId) {
        Log.d(TAG, name(view) + " shows no style cards (channel " + channelId + ")");
    }

    public static void handleChannelListByCode(Object view, ChannelListResult result) {
        Log.d(TAG, name(view) + " shows no child channels");
    }

    public static void handleMergeEPGNewsListResult(Object view, NewsContentResult result) {
        Log.d(TAG, name(view) + " shows no schedule in its list");
    }

    private static String name(Object view) {
        return view == null ? "screen" : view.getClass().getSimpleName();
    }
}
