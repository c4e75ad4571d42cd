/*
 * The detail of a circle topic; the screens hand the reply on whole. isFollow is 1 when the user
 * follows the topic.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class TopicConvResponse extends BaseResponse {
    public int isFollow;

    public TopicConvResponse() {
    }
}
