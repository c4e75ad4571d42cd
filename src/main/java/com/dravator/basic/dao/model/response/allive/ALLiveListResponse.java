/*
 * One page of lives (all, a media account's, or the user's own); the screens hand the reply on
 * whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class ALLiveListResponse extends BaseResponse {
    public ALLiveListResponse() {
    }
}
