/*
 * The detail of one live; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class AlLiveDetailResponse extends BaseResponse {
    public AlLiveDetailResponse() {
    }
}
