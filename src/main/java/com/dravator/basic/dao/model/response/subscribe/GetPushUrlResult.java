/*
 * The stream address a media account's live broadcast pushes to; the screens hand the reply on.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class GetPushUrlResult extends BaseResponse {
    public GetPushUrlResult() {
    }
}
