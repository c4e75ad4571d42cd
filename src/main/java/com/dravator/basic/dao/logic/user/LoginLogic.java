/*
 * Request logic for a sign-in with an account and a password (LoginResult). Its params are
 * LoginParams; it makes one call, UserApiClient.login, and yields the reply, whose transport fields
 * tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.LoginParams;
import response.ReplyResponse;

public class LoginLogic extends BaseLogic<LoginParams> {

    @Override
    protected ReplyResponse run(LoginParams params) throws Exception {
        return new UserApiClient(context).login(params);
    }
}
