/*
 * Request logic for the programmes of a channel that has no live stream (ChoiceListResult). Its
 * params are ProgramListParams; it makes one call, ChatApiService.getAllProgramList, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import response.ReplyResponse;

public class RequestAllProgramListLogic extends BaseLogic<ProgramListParams> {

    @Override
    protected ReplyResponse run(ProgramListParams params) throws Exception {
        return ApiCaller.parse(
                ChoiceListResult.class,
                service(ChatApiService.class).getAllProgramList(params.getMapNotNull()));
    }
}
