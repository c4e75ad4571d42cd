/*
 * Request logic for the information of a programme (RTFLiveInfoResult). Its params are
 * RTFProgramInfoParams; it makes one call, ChatApiService.getRTFProgramInfo, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import response.ReplyResponse;

public class RequestRTFProgramInfoLogic extends BaseLogic<RTFProgramInfoParams> {

    @Override
    protected ReplyResponse run(RTFProgramInfoParams params) throws Exception {
        return ApiCaller.parse(
                RTFLiveInfoResult.class,
                service(ChatApiService.class).getRTFProgramInfo(params.getMapNotNull()));
    }
}
