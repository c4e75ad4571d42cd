/*
 * Request logic for an answer with its files, reporting upload progress (CommonResponse). Its
 * params are AddQaParams; it makes one call, PoliticsRepository.addQa, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.politics;

import app.api.PoliticsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import response.ReplyResponse;

public class AddQaLogic extends BaseLogic<AddQaParams> {

    @Override
    protected ReplyResponse run(AddQaParams params) throws Exception {
        return new PoliticsRepository(context).addQa(params, uploadListener());
    }
}
