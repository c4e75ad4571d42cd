/*
 * Takes the community-circle comment results that reach the comment screens which do not list
 * them (my news comments, my media comments share one presenter with the circle screen). Such a
 * result belongs to another screen: it is written to the log and dropped, and the screen's own
 * list stays as it is.
 */
package comment;

import android.util.Log;

import com.dravator.basic.dao.model.response.strait.CommentListResponse;

public final class CommentResultHelper {

    private CommentResultHelper() {
    }

    public static void handleResult(Object screen, CommentListResponse result) {
        Log.d("CommentResultHelper", "circle comment result ignored by "
                + (screen == null ? "null" : screen.getClass().getSimpleName())
                + (result == null ? "" : ", status " + result.status));
    }
}
