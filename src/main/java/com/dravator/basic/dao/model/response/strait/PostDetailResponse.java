/*
 * The detail of one circle post, carried in obj.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class PostDetailResponse extends BaseResponse {
    private PostData obj;

    public PostDetailResponse() {
    }

    public PostData getObj() {
        return obj;
    }
}
