/*
 * The reply to praising a comment or taking the praise back: the comment's praise count now.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class CommentPraiseBean extends BaseResponse {
    private int praiseNum;

    public CommentPraiseBean() {
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
