/*
 * One of the user's breaking-news reports in the list of reports and tips: its id, title, creation
 * time and review state.
 */
package com.dravator.basic.dao.model.response.burst;

public class BurstBean {
    private String id;
    private String title;
    private String createtime;
    /**
     * Review state of the report: 1 pending, 2 approved, 3 rejected, anything else handled.
     */
    private int state;

    public BurstBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getState() {
        return state;
    }

    public String getId() {
        return id;
    }
}
