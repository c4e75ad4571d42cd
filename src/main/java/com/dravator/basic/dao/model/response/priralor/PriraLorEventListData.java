/*
 * A civic case of the case lists: its id, title, text, department, status (0 waiting, 1 in hand,
 * 2 done) with its name, and whether the user follows it (isFollow 1); the list hands it to the
 * case screen whole.
 */
package com.dravator.basic.dao.model.response.priralor;

import java.io.Serializable;

public class PriraLorEventListData implements Serializable {
    private String id;
    private String title;
    private String content;
    private String deptName;
    private int status;
    private String statusName;
    private int isFollow;

    public PriraLorEventListData() {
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

    public String getDeptName() {
        return deptName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
