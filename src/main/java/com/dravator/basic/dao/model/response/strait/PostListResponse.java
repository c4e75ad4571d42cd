/*
 * One page of circle posts; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PostListResponse extends BaseResponse {
    /** The page's posts. */
    public List<PostData> list;

    public PostListResponse() {
    }

    public List<PostData> getList() {
        return list;
    }
}
