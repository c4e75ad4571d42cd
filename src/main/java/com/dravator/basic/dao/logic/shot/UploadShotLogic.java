/*
 * Request logic for a street report with its pictures or video, reporting upload progress
 * (CommonResponse). Its params are ShotSubmitParams; it makes one call, ShotApi.submitShot, and
 * yields the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.shot;

import app.api2.ApiCaller;
import app.api2.ShotApi;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;
import network.MultipartUtils;
import response.ReplyResponse;

public class UploadShotLogic extends BaseLogic<ShotSubmitParams> {

    @Override
    protected ReplyResponse run(ShotSubmitParams params) throws Exception {
        return ApiCaller.parse(
                CommonResponse.class,
                service(ShotApi.class).submitShot(MultipartUtils.createProgressBody(
                        params.getMapNotNull(), files("files", params.getFiles()), uploadListener())));
    }
}
