/*
 * The four sections of the news-live page, loaded together: the upcoming lives, the lives on
 * now, the playbacks and the recommended lives, each one page of a news-live list. A section is
 * null when its request failed.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData2 {

    private NewsContentResult2 livePreviewListResult;
    private NewsContentResult2 liveOnListResult;
    private NewsContentResult2 livePlaybackResult;
    private NewsContentResult2 liveRecommendResult;

    public NewsLiveMergeData2() {
    }

    public NewsContentResult2 getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(NewsContentResult2 livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }

    public NewsContentResult2 getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(NewsContentResult2 liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public NewsContentResult2 getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(NewsContentResult2 livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public NewsContentResult2 getLiveRecommendResult() {
        return liveRecommendResult;
    }

    public void setLiveRecommendResult(NewsContentResult2 liveRecommendResult) {
        this.liveRecommendResult = liveRecommendResult;
    }
}
