/*
 * Whether the user follows the media account behind a live: isSubscribe is 1 when they do.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class IsSubscribeResponse extends BaseResponse {
    public int isSubscribe;

    public IsSubscribeResponse() {
    }
}
