/*
 * One preset recharge amount of the coin wallet; the recharge request sends its id.
 */
package com.dravator.basic.dao.model.response.allive;

public class RechargePresetBean {
    public String id;

    public RechargePresetBean() {
    }
}
