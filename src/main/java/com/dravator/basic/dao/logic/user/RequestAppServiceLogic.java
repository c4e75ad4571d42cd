/*
 * Request logic for the services of the services hall (AppServiceResult). Its params are
 * ServiceParams; it makes one call, UserApiClient.getAppService, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import response.ReplyResponse;

public class RequestAppServiceLogic extends BaseLogic<ServiceParams> {

    @Override
    protected ReplyResponse run(ServiceParams params) throws Exception {
        return new UserApiClient(context).getAppService(params);
    }
}
