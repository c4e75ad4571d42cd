/*
 * The user's past feedback (getFeedBackList): each with its text, when it was sent and whether it
 * has been answered.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class FeedBackListResponse extends BaseResponse {
    private List<FeedBackBean> list;

    public List<FeedBackBean> getList() {
        return list;
    }

    public static class FeedBackBean {
        private String content;
        private String createTime;
        /** 0 waiting for an answer, 1 answered. */
        private int status;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
