/*
 * The detail of a community post; the screen hands the reply on whole.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class CommunityDetailResponse extends BaseResponse {
    public CommunityDetailResponse() {
    }
}
