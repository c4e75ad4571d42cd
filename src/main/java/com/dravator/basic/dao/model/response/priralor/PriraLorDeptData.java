/*
 * One department a problem report can go to: its name and whether it is the one picked (isSelect),
 * which the picker sets.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorDeptData {
    private String id;
    private String name;
    public boolean isSelect;

    public PriraLorDeptData() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
