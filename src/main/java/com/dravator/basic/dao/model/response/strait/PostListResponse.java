/*
 * One page of circle posts; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class PostListResponse extends BaseResponse {
    public PostListResponse() {
    }
}
