/*
 * The sections of the booked-lives page, loaded together: the upcoming lives, the lives on now
 * and the playbacks, each one page of a news list. A section is null when its request failed.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData {

    private NewsContentResult livePreviewListResult;
    private NewsContentResult liveOnListResult;
    private NewsContentResult livePlaybackResult;

    public NewsLiveMergeData() {
    }

    public NewsContentResult getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(NewsContentResult livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }

    public NewsContentResult getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(NewsContentResult liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public NewsContentResult getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(NewsContentResult livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }
}
