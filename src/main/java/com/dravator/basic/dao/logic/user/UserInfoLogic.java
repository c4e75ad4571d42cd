/*
 * Request logic for the user's information (UserInfoBean). Its params are UserInfoParams; it makes
 * one call, UserApiClient.getUserInfo, and yields the reply, whose transport fields tell whether
 * the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import response.ReplyResponse;

public class UserInfoLogic extends BaseLogic<UserInfoParams> {

    @Override
    protected ReplyResponse run(UserInfoParams params) throws Exception {
        return new UserApiClient(context).getUserInfo(params);
    }
}
