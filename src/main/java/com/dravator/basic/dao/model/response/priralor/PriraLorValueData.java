/*
 * One value the problem-report form offers in a picker; its text is value.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorValueData {
    private String id;
    private String value;

    public PriraLorValueData() {
    }

    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }
}
