/*
 * Request logic for the code list (question kinds) of politics Q&A (GetCodeListResponse). Its
 * params are GetCodeListParams; it makes one call, PoliticsRepository.fetchCodeList, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.politics;

import app.api.PoliticsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import response.ReplyResponse;

public class GetCodeListLogic extends BaseLogic<GetCodeListParams> {

    @Override
    protected ReplyResponse run(GetCodeListParams params) throws Exception {
        return new PoliticsRepository(context).fetchCodeList(params);
    }
}
