/*
 * Request logic for whether the on-demand programmes are classified (VodIsClassificationResult).
 * Its params may be any BaseParam (their field map is sent); it makes one call,
 * ChatApiService.getVodIsClassification, and yields the reply, whose transport fields tell whether
 * the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import response.ReplyResponse;

public class RequestVodIsCategoryLogic extends BaseLogic<BaseParam> {

    @Override
    protected ReplyResponse run(BaseParam params) throws Exception {
        return ApiCaller.parse(
                VodIsClassificationResult.class,
                service(ChatApiService.class)
                        .getVodIsClassification(orEmpty(params).getMapNotNull()));
    }
}
