/*
 * One page of the editors' comments on a news tip, with the paging numbers.
 */
package com.dravator.basic.dao.model.response.shot;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;
import java.util.List;

public class CommentResponse extends BaseResponse {
    private List<CommentBean> list;
    private int pageNum;
    private int pages;

    public CommentResponse() {
    }

    public List<CommentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
