/*
 * One page of circle topics; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class TopicConvListResponse extends BaseResponse {
    public TopicConvListResponse() {
    }
}
