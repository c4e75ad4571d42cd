/*
 * The state of one of the user's problem reports; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorEventStatusData {
    public PriraLorEventStatusData() {
    }
}
