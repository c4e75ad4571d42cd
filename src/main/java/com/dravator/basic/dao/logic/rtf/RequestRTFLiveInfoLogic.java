/*
 * Request logic for the information of a radio/TV channel (RTFLiveInfoResult). Its params are
 * RTFLiveInfoParams; it makes one call, ChatApiService.getRTFLiveInfo, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import response.ReplyResponse;

public class RequestRTFLiveInfoLogic extends BaseLogic<RTFLiveInfoParams> {

    @Override
    protected ReplyResponse run(RTFLiveInfoParams params) throws Exception {
        return ApiCaller.parse(
                RTFLiveInfoResult.class,
                service(ChatApiService.class).getRTFLiveInfo(params.getMapNotNull()));
    }
}
