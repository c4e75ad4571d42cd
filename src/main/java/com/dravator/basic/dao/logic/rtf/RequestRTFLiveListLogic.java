/*
 * Request logic for the radio/TV channels (LiveListResult). Its params are LiveListParams; it makes
 * one call, ChatApiService.getRTFLiveList, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import response.ReplyResponse;

public class RequestRTFLiveListLogic extends BaseLogic<LiveListParams> {

    @Override
    protected ReplyResponse run(LiveListParams params) throws Exception {
        return ApiCaller.parse(
                LiveListResult.class,
                service(ChatApiService.class).getRTFLiveList(params.getMapNotNull()));
    }
}
