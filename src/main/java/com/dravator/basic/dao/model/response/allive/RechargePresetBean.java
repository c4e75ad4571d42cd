/*
 * One preset recharge amount of the coin wallet; the recharge request sends its id.
 */
package com.dravator.basic.dao.model.response.allive;

public class RechargePresetBean {
    public String id;
    /** The label of the preset, e.g. the coins it gives. */
    public String name;
    /** What the preset costs, in yuan. */
    public String price;

    public RechargePresetBean() {
    }
}
