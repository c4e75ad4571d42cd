/*
 * One newspaper issue: its id, name and the URL of its page.
 */
package com.dravator.basic.dao.model.response.paper;

public class LastPeriodBean {
    private String id;
    private String name;
    private String url;

    public LastPeriodBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
