/*
 * The gifts a live room offers; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class GiftListResponse extends BaseResponse {
    public GiftListResponse() {
    }
}
