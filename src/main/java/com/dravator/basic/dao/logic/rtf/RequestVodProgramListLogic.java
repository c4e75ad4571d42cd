/*
 * Request logic for a page of the on-demand programmes (VodProgramListResult). Its params are
 * VodProgramListParams; it makes one call, ChatApiService.getVodProgramListCall, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import response.ReplyResponse;

public class RequestVodProgramListLogic extends BaseLogic<VodProgramListParams> {

    @Override
    protected ReplyResponse run(VodProgramListParams params) throws Exception {
        return ApiCaller.parse(
                VodProgramListResult.class,
                service(ChatApiService.class).getVodProgramListCall(params.getMapNotNull()));
    }
}
