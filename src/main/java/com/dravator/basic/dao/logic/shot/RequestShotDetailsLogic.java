/*
 * Request logic for the detail of a street report (ShotBean). Its params are ShotDetailsParams; it
 * makes one call, ShotApi.getShotDetail, and yields the reply, whose transport fields tell whether
 * the HTTP call went through.
 */
package com.dravator.basic.dao.logic.shot;

import app.api2.ApiCaller;
import app.api2.ShotApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import response.ReplyResponse;

public class RequestShotDetailsLogic extends BaseLogic<ShotDetailsParams> {

    @Override
    protected ReplyResponse run(ShotDetailsParams params) throws Exception {
        return ApiCaller.parse(
                ShotBean.class,
                service(ShotApi.class).getShotDetail(params.getMapNotNull()));
    }
}
