/*
 * Counts a view of a short video: startTracking starts a three-second timer for the video; if it
 * is still shown (the returned handle not disposed) when the time is up, one read is reported to
 * the server for that content. Disposing the handle when the video leaves the screen cancels it.
 */
package tracking;

import android.content.Context;
import android.util.Log;

import com.dravator.basic.dao.model.params.news.AddReadCountParams;

import java.util.concurrent.TimeUnit;

import app.api2.NewsApi;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;

public final class ViewTracker {

    private static final String TAG = "ViewTracker";
    private static final long VIEW_SECONDS = 3;

    private ViewTracker() {
    }

    public static Disposable startTracking(Context context, String contentId) {
        return Observable.timer(VIEW_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(tick -> reportRead(contentId, null),
                        error -> Log.w(TAG, "view of " + contentId + " not counted", error));
    }

    /** Reports one read of the content (type: the content type code, or null). Runs on the caller's thread. */
    public static void reportRead(String contentId, String type) {
        if (contentId == null) {
            return;
        }
        AddReadCountParams params = new AddReadCountParams();
        params.setId(contentId);
        if (type != null) {
            params.setType(type);
        }
        try {
            HttpClientManager.getInstance().createService(NewsApi.class).addReadCount(params.getMapNotNull()).execute();
        } catch (Exception e) {
            Log.w(TAG, "read of " + contentId + " not counted", e);
        }
    }
}
