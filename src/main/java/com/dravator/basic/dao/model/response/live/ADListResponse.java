/*
 * The adverts of a news live; the live screen hands the reply on whole.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class ADListResponse extends BaseResponse {
    public ADListResponse() {
    }
}
