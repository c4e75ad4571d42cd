/*
 * The detail of a question or private message put to a media account, with its praise count and
 * whether the user praised it (isPraise 1), which the repository corrects from the local record.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class QueryQuestionDetailResponse extends BaseResponse {
    private int praiseCount;
    private int isPraise;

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
