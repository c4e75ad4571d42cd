/*
 * Records that the user read a content page: one read of the content is reported to the server in
 * the background.
 */
package lj;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import tracking.ViewTracker;

public final class ReadRecorder {

    private ReadRecorder() {
    }

    public static void record(Context context, String contentId) {
        if (contentId == null) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> ViewTracker.reportRead(contentId, null));
    }
}
