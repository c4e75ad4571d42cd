/*
 * Request logic for the earlier chat messages of a radio/TV room (MessageListResult). Its params
 * are MessageListParams; it makes one call, ChatApiService.getMessageList, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import response.ReplyResponse;

public class RequestProgramHistoryLogic extends BaseLogic<MessageListParams> {

    @Override
    protected ReplyResponse run(MessageListParams params) throws Exception {
        return ApiCaller.parse(
                MessageListResult.class,
                service(ChatApiService.class).getMessageList(params.getMapNotNull()));
    }
}
