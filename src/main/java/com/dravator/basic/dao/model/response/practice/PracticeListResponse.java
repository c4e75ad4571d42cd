/*
 * A page of practice rows (the shows of an activity result, the user's subscriptions at a base and
 * their history). The reply holds a list of entries of this same type; each row has its id, a
 * title, a text and a time. The reply of an activity result's shows also names that activity at
 * its top (id, title, description, and the link a share carries).
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PracticeListResponse extends BaseResponse {
    private List<PracticeListResponse> list;
    private String id;
    private String title;
    private String content;
    private String time;
    private String shareUrl;

    public PracticeListResponse() {
    }

    public List<PracticeListResponse> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
