/*
 * One page of the users the user follows in the circle; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class FollowUserListResponse extends BaseResponse {
    public FollowUserListResponse() {
    }
}
