/*
 * The viewers now in a live room; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class OnlineFansResponse extends BaseResponse {
    public OnlineFansResponse() {
    }
}
