/*
 * The activities that materials can be submitted to; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.material;

import com.dravator.basic.common.base.BaseResponse;

public class ActivityListResponse extends BaseResponse {
    public ActivityListResponse() {
    }
}
