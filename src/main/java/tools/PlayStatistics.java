/*
 * Counts the start of a live radio/TV channel's playback: one read of the channel is reported to
 * the server in the background.
 */
package tools;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import tracking.ViewTracker;

public final class PlayStatistics {

    private PlayStatistics() {
    }

    public static void onPlay(Context context, String channelId) {
        if (channelId == null) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> ViewTracker.reportRead(channelId, null));
    }
}
