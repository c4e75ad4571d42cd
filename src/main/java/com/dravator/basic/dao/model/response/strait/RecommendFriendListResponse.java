/*
 * One page of users recommended to follow in the circle.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class RecommendFriendListResponse extends BaseResponse {
    /** The page's users. */
    public List<StraitFriendData> list;

    public RecommendFriendListResponse() {
    }
}
