/*
 * Tracks the paging of the replies a comment list has opened under one comment: the comment's id
 * (parentId), its row in the list, the next page to load and the page size.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class ChildCommentClickBean {
    public static final int PAGE_SIZE = 10;
    public String parentId;
    public int pageNo;
    public int position;
    public int pageSize = PAGE_SIZE;

    public ChildCommentClickBean() {
    }

    public ChildCommentClickBean(String parentId, int pageNo, int position) {
        this.parentId = parentId;
        this.pageNo = pageNo;
        this.position = position;
    }
}
