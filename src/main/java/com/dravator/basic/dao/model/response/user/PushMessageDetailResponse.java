/*
 * The full text of one push message, in data.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PushMessageDetailResponse extends BaseResponse {
    private PushMessageDetail data;

    public PushMessageDetailResponse() {
    }

    public PushMessageDetail getData() {
        return data;
    }
}
