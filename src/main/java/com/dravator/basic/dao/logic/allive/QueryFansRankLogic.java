/*
 * Request logic for the fans ranking of a live (QueryFansRankResponse). Its params are
 * QueryFansRankParams; it makes one call, LiveApiService.queryFansRank, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import response.ReplyResponse;

public class QueryFansRankLogic extends BaseLogic<QueryFansRankParams> {

    @Override
    protected ReplyResponse run(QueryFansRankParams params) throws Exception {
        return new LiveApiService(context).queryFansRank(params);
    }
}
