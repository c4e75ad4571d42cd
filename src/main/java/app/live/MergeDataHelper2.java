/*
 * Hands the combined live lists (preview, on air, playback, recommended) to a live-appointment
 * page of the new live section: it takes the preview list, as if it had asked for that list alone
 * (a missing list counts as an empty last page).
 */
package app.live;

import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;

import me.live.LiveNewAppointmentFragment;

public final class MergeDataHelper2 {

    private MergeDataHelper2() {
    }

    public static void handleLiveMergeResult(LiveNewAppointmentFragment page, NewsLiveMergeData2 data) {
        if (page == null) {
            return;
        }
        page.handleLiveResult(data == null ? null : data.getLivePreviewListResult());
    }
}
