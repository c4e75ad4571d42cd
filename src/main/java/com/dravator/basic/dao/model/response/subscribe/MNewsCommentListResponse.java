/*
 * One page of comments on media-account content, or of the replies to one comment, with the total
 * count and the number of pages.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MNewsCommentListResponse extends BaseResponse {
    private List<MNewsCommentResponse> list;
    private int total;
    private int pages;

    public MNewsCommentListResponse() {
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }
}
