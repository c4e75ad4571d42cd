/*
 * One page of circle topics.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class TopicConvListResponse extends BaseResponse {
    /** The page's topics. */
    public List<TopicData> list;

    public TopicConvListResponse() {
    }
}
