/*
 * Request logic for a page of the answers to the user's questions (AnswerResponse). Its params are
 * AnswerParams; it makes one call, SubscribeApi.submitAnswer, and yields the reply, whose transport
 * fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import response.ReplyResponse;

public class VAnswerListByUserLogic extends BaseLogic<AnswerParams> {

    @Override
    protected ReplyResponse run(AnswerParams params) throws Exception {
        return new SubscribeApi(context).submitAnswer(params);
    }
}
