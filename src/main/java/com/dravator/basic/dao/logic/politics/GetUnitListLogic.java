/*
 * Request logic for the units a question can go to (GetUnitListResponse). Its params are
 * GetUnitListParams; it makes one call, PoliticsRepository.fetchUnitList, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.politics;

import app.api.PoliticsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import response.ReplyResponse;

public class GetUnitListLogic extends BaseLogic<GetUnitListParams> {

    @Override
    protected ReplyResponse run(GetUnitListParams params) throws Exception {
        return new PoliticsRepository(context).fetchUnitList(params);
    }
}
