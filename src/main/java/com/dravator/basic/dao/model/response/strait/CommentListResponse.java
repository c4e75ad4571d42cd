/*
 * One page of comments of the circle (posts) part: the comments and the paging numbers.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommentListResponse extends BaseResponse {
    private List<PostCommentData> list;
    private int pageNum;
    private int pages;

    public CommentListResponse() {
    }

    public List<PostCommentData> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
