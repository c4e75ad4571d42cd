/*
 * Request logic for the contents recommended beside an article (NewsContentResult). Its params are
 * GetRelatedRecomListParams; it makes one call, RecommendApiService.getRelatedRecomList, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.uar;

import app.api.RecommendApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import response.ReplyResponse;

public class GetRelatedRecomListLogic extends BaseLogic<GetRelatedRecomListParams> {

    @Override
    protected ReplyResponse run(GetRelatedRecomListParams params) throws Exception {
        return new RecommendApiService(context).getRelatedRecomList(params);
    }
}
