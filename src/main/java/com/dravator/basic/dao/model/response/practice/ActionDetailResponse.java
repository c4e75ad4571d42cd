/*
 * One practice activity as its detail page shows it: title, time, address, description, the link
 * a share carries, its praise count and whether the user praised it, and the user's enrolments
 * in it (enrolls, empty until the user enrols).
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ActionDetailResponse extends BaseResponse {
    private String id;
    private String title;
    private String time;
    private String address;
    private String content;
    private String shareUrl;
    private int praiseCount;
    private int isPraise;
    private List<PracticeListResponse> enrolls;

    public ActionDetailResponse() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getShareUrl() {
        return shareUrl;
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

    public boolean isEnrolled() {
        return enrolls != null && !enrolls.isEmpty();
    }
}
