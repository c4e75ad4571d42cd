/*
 * The media accounts the anchor of a live room can follow; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class SubscribeMediaListResponse extends BaseResponse {
    public SubscribeMediaListResponse() {
    }
}
