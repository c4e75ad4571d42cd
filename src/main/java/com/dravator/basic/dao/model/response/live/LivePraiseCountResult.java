/*
 * The praise and visit counts of a news live; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class LivePraiseCountResult extends BaseResponse {
    public LivePraiseCountResult() {
    }
}
