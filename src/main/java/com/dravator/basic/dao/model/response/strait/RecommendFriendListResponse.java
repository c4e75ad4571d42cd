/*
 * One page of users recommended to follow in the circle; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class RecommendFriendListResponse extends BaseResponse {
    public RecommendFriendListResponse() {
    }
}
