/*
 * The number of live previews the user has booked; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class GetAdvanceCountResponse extends BaseResponse {
    public GetAdvanceCountResponse() {
    }
}
