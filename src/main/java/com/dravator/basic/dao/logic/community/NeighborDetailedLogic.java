/*
 * Request logic for the detail of a forum post (CommunityDetailResponse). Its params are
 * NeighborDetailedParams; it makes one call, CommunityApi.getContentDetail, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.community;

import app.api2.ApiCaller;
import app.api2.CommunityApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import response.ReplyResponse;

public class NeighborDetailedLogic extends BaseLogic<NeighborDetailedParams> {

    @Override
    protected ReplyResponse run(NeighborDetailedParams params) throws Exception {
        return ApiCaller.parse(
                CommunityDetailResponse.class,
                service(CommunityApi.class).getContentDetail(params.getMapNotNull()));
    }
}
