/*
 * Request logic for the services of a group (ServiceNoChildResult). Its params are
 * ServiceNoChildParams; it makes one call, UserApiClient.getServiceNoChild, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import response.ReplyResponse;

public class RequestServiceNoChildLogic extends BaseLogic<ServiceNoChildParams> {

    @Override
    protected ReplyResponse run(ServiceNoChildParams params) throws Exception {
        return new UserApiClient(context).getServiceNoChild(params);
    }
}
