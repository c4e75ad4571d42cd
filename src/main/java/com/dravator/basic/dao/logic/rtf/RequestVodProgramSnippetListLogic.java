/*
 * Request logic for a page of the highlights of a programme (VodProgramListResult). Its params are
 * VodSnippetListParams; it makes one call, ChatApiService.getVodSnippetList, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import response.ReplyResponse;

public class RequestVodProgramSnippetListLogic extends BaseLogic<VodSnippetListParams> {

    @Override
    protected ReplyResponse run(VodSnippetListParams params) throws Exception {
        return ApiCaller.parse(
                VodProgramListResult.class,
                service(ChatApiService.class).getVodSnippetList(params.getMapNotNull()));
    }
}
