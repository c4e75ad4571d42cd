/*
 * The user's check-in tasks of the day. The reply holds a list of entries of this same type; each
 * task has its id, its title and its state (0 unfinished, 1 finished).
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PunchTheClockTaskResponse extends BaseResponse {
    private List<PunchTheClockTaskResponse> list;
    private String id;
    private String title;
    private int state;

    public PunchTheClockTaskResponse() {
    }

    public List<PunchTheClockTaskResponse> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }
}
