/*
 * One problem report in a list; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorEventListData {
    public PriraLorEventListData() {
    }
}
