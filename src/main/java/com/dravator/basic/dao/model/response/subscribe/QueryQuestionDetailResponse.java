/*
 * The detail of a question or private message put to a media account, with its praise count and
 * whether the user praised it (isPraise 1), which the repository corrects from the local record,
 * its writer, text, files and its answers or replies (list).
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class QueryQuestionDetailResponse extends BaseResponse {
    private int praiseCount;
    private int isPraise;
    public String id;
    public String mediaId;
    public String userName;
    public String content;
    public String createTime;
    /** The question's recording, its pictures (comma separated) and a letter's files (comma separated). */
    public String fileUrl;
    public String picUrls;
    public String fileUrls;
    /** The answers of a question, the replies to a letter. */
    public java.util.List<SubscribeQAChildBean> list;

    public QueryQuestionDetailResponse() {
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
