/*
 * Request logic for a news tip with its files, reporting upload progress (CommonResponse). Its
 * params are UploadBurstInfoParams; it makes one call, BurstApiService.uploadBurstInfo, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.burst;

import app.api.BurstApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import response.ReplyResponse;

public class UploadBurstInfoLogic extends BaseLogic<UploadBurstInfoParams> {

    @Override
    protected ReplyResponse run(UploadBurstInfoParams params) throws Exception {
        return new BurstApiService(context).uploadBurstInfo(params, uploadListener());
    }
}
