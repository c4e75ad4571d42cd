/*
 * The statistics of the civic cases: their total and how many there are of each status.
 */
package com.dravator.basic.dao.model.response.priralor;

import java.util.Map;

public class PriraLorCaseStatData {
    private int total;
    private Map<String, Integer> statusCount;

    public PriraLorCaseStatData() {
    }

    public int getTotal() {
        return total;
    }

    /** The number of cases of that status. */
    public int count(int status) {
        Integer n = statusCount == null ? null : statusCount.get(String.valueOf(status));
        return n == null ? 0 : n;
    }
}
