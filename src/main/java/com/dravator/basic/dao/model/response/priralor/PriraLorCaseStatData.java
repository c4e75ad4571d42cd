/*
 * The counts of problem reports by state; the screens hand them on whole.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorCaseStatData {
    public PriraLorCaseStatData() {
    }
}
