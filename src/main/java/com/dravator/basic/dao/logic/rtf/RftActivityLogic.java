/*
 * Request logic for the activities of a radio/TV channel (RftBaseActivityResult). Its params are
 * RftActivityParams; it makes one call, ChatApiService.getActivityList, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import response.ReplyResponse;

public class RftActivityLogic extends BaseLogic<RftActivityParams> {

    @Override
    protected ReplyResponse run(RftActivityParams params) throws Exception {
        return ApiCaller.parse(
                RftBaseActivityResult.class,
                service(ChatApiService.class).getActivityList(params.getMapNotNull()));
    }
}
