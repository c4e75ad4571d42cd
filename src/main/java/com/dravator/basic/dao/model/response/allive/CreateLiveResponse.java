/*
 * The reply to creating a live, or to refreshing its push address; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class CreateLiveResponse extends BaseResponse {
    public CreateLiveResponse() {
    }
}
