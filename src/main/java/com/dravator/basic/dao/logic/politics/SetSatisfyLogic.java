/*
 * Request logic for the user's satisfaction with an answer (CommonResponse). Its params are
 * SetSatisfyParams; it makes one call, PoliticsRepository.setSatisfy, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.politics;

import app.api.PoliticsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import response.ReplyResponse;

public class SetSatisfyLogic extends BaseLogic<SetSatisfyParams> {

    @Override
    protected ReplyResponse run(SetSatisfyParams params) throws Exception {
        return new PoliticsRepository(context).setSatisfy(params);
    }
}
