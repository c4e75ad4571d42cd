/*
 * Request logic for a page of the user's messages to media accounts (LeaveMessageResponse). Its
 * params are LeaveMessageParams; it makes one call, SubscribeApi.leaveMessage, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import response.ReplyResponse;

public class LeaveMessageListByUserLogic extends BaseLogic<LeaveMessageParams> {

    @Override
    protected ReplyResponse run(LeaveMessageParams params) throws Exception {
        return new SubscribeApi(context).leaveMessage(params);
    }
}
