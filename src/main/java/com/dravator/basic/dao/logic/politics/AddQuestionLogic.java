/*
 * Request logic for a question with its files, reporting upload progress (CommonResponse). Its
 * params are AddQuestionParams; it makes one call, PoliticsRepository.addQuestion, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.politics;

import app.api.PoliticsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import response.ReplyResponse;

public class AddQuestionLogic extends BaseLogic<AddQuestionParams> {

    @Override
    protected ReplyResponse run(AddQuestionParams params) throws Exception {
        return new PoliticsRepository(context).addQuestion(params, uploadListener());
    }
}
