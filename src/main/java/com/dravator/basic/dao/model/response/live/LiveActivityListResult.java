/*
 * One activity of a news live in its activity list: its title (HTML) and type.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveActivityListResult {
    private String title;
    private int type;

    public LiveActivityListResult() {
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
