/*
 * Request logic for a code sent to the user's phone (CommonResponse). Its params are
 * SendCodeParams; it makes one call, UserApiClient.sendCode, and yields the reply, whose transport
 * fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import response.ReplyResponse;

public class SendCodeLogic extends BaseLogic<SendCodeParams> {

    @Override
    protected ReplyResponse run(SendCodeParams params) throws Exception {
        return new UserApiClient(context).sendCode(params);
    }
}
