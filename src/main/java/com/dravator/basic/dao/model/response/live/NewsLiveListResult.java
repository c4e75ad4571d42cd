/*
 * One page of news lives; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveListResult extends BaseResponse {
    public NewsLiveListResult() {
    }
}
