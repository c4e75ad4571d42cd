/*
 * The reply to ending a live, with its closing figures; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class ALLiveFinishResponse extends BaseResponse {
    public ALLiveFinishResponse() {
    }
}
