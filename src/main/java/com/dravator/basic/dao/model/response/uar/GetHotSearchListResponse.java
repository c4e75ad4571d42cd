/*
 * The hot search words of the recommendation service; the search screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.uar;

import com.dravator.basic.common.base.BaseResponse;

public class GetHotSearchListResponse extends BaseResponse {
    public GetHotSearchListResponse() {
    }
}
