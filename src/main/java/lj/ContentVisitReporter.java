/*
 * Counts a visit of a content page: one read of the content is reported to the server in the
 * background.
 */
package lj;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import tracking.ViewTracker;

public final class ContentVisitReporter {

    private ContentVisitReporter() {
    }

    public static void report(Context context, String contentId) {
        if (contentId == null) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> ViewTracker.reportRead(contentId, null));
    }
}
