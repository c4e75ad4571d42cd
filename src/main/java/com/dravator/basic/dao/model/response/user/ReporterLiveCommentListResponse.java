/*
 * One page of the comments on a reporter's live, shown as bullet comments, and the total count.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ReporterLiveCommentListResponse extends BaseResponse {
    private List<CommentBean> list;
    private int total;

    public ReporterLiveCommentListResponse() {
    }

    public List<CommentBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One comment; only its text is shown.
     */
    public static class CommentBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
