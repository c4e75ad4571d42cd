/*
 * One page of the posts of a community board; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class CommunityListBean extends BaseResponse {
    public CommunityListBean() {
    }
}
