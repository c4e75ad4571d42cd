/*
 * Request logic for the ranking of the politics units (GetQaIndexListResponse). Its params are
 * GetQaIndexListParams; it makes one call, PoliticsRepository.fetchQaIndexList, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.politics;

import app.api.PoliticsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import response.ReplyResponse;

public class GetQaIndexListLogic extends BaseLogic<GetQaIndexListParams> {

    @Override
    protected ReplyResponse run(GetQaIndexListParams params) throws Exception {
        return new PoliticsRepository(context).fetchQaIndexList(params);
    }
}
