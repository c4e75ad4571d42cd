/*
 * One point task in the points screen's list; the list tells it apart from the point movements by
 * its type.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralTaskBean {
    public IntegralTaskBean() {
    }
}
