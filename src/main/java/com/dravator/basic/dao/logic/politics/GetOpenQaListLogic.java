/*
 * Request logic for a page of the public questions (GetOpenQaListResponse). Its params are
 * GetOpenQaListParams; it makes one call, PoliticsRepository.fetchOpenQaList, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.politics;

import app.api.PoliticsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import response.ReplyResponse;

public class GetOpenQaListLogic extends BaseLogic<GetOpenQaListParams> {

    @Override
    protected ReplyResponse run(GetOpenQaListParams params) throws Exception {
        return new PoliticsRepository(context).fetchOpenQaList(params);
    }
}
