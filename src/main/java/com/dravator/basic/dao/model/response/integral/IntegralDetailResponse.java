/*
 * One point movement in the points screen's list (what it was for, its time and the points); the
 * list tells it apart from the tasks by its type.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralDetailResponse {
    private String title;
    private String createtime;
    private int integral;
    public IntegralDetailResponse() {
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIntegral() {
        return integral;
    }
}
