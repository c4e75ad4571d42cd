/*
 * A user's page in the community circle: the user's name and avatar, and whether the user's posts
 * are shown to others (isShow 1, unless the user hid them: 0).
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class UserPageResponse extends BaseResponse {
    public String username;
    public String headimg;
    public int isShow = 1;

    public UserPageResponse() {
    }
}
