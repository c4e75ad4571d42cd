/*
 * One point movement in the points screen's list; the list tells it apart from the tasks by its type.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralDetailResponse {
    public IntegralDetailResponse() {
    }
}
