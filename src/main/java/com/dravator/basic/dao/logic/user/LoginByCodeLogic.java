/*
 * Request logic for a sign-in with a phone number and a code (LoginResult). Its params are
 * LoginByCodeParams; it makes one call, UserApiClient.loginByCode, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import response.ReplyResponse;

public class LoginByCodeLogic extends BaseLogic<LoginByCodeParams> {

    @Override
    protected ReplyResponse run(LoginByCodeParams params) throws Exception {
        return new UserApiClient(context).loginByCode(params);
    }
}
