/*
 * The gifts given to one piece of content; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class GiftRecordResponse extends BaseResponse {
    public GiftRecordResponse() {
    }
}
