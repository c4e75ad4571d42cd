/*
 * Counts the opening of an audio item: one read of the content is reported to the server in the
 * background.
 */
package tracker;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import tracking.ViewTracker;

public final class PlaybackTracker {

    private PlaybackTracker() {
    }

    public static void track(Context context, String contentId) {
        if (contentId == null) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> ViewTracker.reportRead(contentId, null));
    }
}
