/*
 * Request logic for one more play of a programme (CommonResponse). Its params are
 * AddPlayCountParams; it makes one call, ChatApiService.addPlayCount, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import response.ReplyResponse;

public class AddPlayCountLogic extends BaseLogic<AddPlayCountParams> {

    @Override
    protected ReplyResponse run(AddPlayCountParams params) throws Exception {
        return ApiCaller.parse(
                CommonResponse.class,
                service(ChatApiService.class).addPlayCount(params.getMapNotNull()));
    }
}
