/*
 * Request logic for the user's sign-out (CommonResponse). Its params are LoginOutParams; it makes
 * one call, UserApiClient.logout, and yields the reply, whose transport fields tell whether the
 * HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import response.ReplyResponse;

public class LoginOutLogic extends BaseLogic<LoginOutParams> {

    @Override
    protected ReplyResponse run(LoginOutParams params) throws Exception {
        return new UserApiClient(context).logout(params);
    }
}
