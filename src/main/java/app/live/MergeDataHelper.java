/*
 * Hands the combined live lists (preview, on air, playback) to a live-appointment page, which
 * lists the lives one can book: it takes the preview list, as if it had asked for that list
 * alone (a missing list counts as an empty last page).
 */
package app.live;

import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;

import me.live.LiveAppointmentFragment;

public final class MergeDataHelper {

    private MergeDataHelper() {
    }

    public static void handleLiveMergeResult(LiveAppointmentFragment page, NewsLiveMergeData data) {
        if (page == null) {
            return;
        }
        page.handleLiveResult(data == null ? null : data.getLivePreviewListResult());
    }
}
