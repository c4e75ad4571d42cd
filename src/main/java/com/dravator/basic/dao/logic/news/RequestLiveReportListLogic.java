/*
 * Request logic for the report timeline of a news live (LiveReportListResult). Its params are
 * LiveReportParams; it makes one call, NewsRepository.fetchLiveReports, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import response.ReplyResponse;

public class RequestLiveReportListLogic extends BaseLogic<LiveReportParams> {

    @Override
    protected ReplyResponse run(LiveReportParams params) throws Exception {
        return new NewsRepository(context).fetchLiveReports(params);
    }
}
