/*
 * A user's page in the community circle: the user's name and avatar.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class UserPageResponse extends BaseResponse {
    public String username;
    public String headimg;

    public UserPageResponse() {
    }
}
