/*
 * One point task in the points screen's list (its name, the points it gives and whether it is
 * done); the list tells it apart from the point movements by its type.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralTaskBean {
    private String title;
    private int integral;
    private boolean finished;
    public IntegralTaskBean() {
    }

    public String getTitle() {
        return title;
    }

    public int getIntegral() {
        return integral;
    }

    public boolean isFinished() {
        return finished;
    }
}
