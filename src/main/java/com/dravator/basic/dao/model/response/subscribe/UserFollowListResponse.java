/*
 * The media accounts the user follows; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class UserFollowListResponse extends BaseResponse {
    public UserFollowListResponse() {
    }
}
