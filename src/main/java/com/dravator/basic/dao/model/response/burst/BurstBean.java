/*
 * One of the user's breaking-news reports in the list of reports and tips; it is known by its id.
 */
package com.dravator.basic.dao.model.response.burst;

public class BurstBean {
    private String id;

    public BurstBean() {
    }

    public String getId() {
        return id;
    }
}
