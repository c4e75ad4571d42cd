/*
 * One recharge choice of the gift wallet: the price in yuan and the coins it buys.
 */
package com.dravator.basic.dao.model.response.allive;

public class RechargeBean {
    private double mPrice;
    private int mInteger;

    public RechargeBean() {
    }

    public double getmPrice() {
        return mPrice;
    }

    public int getmInteger() {
        return mInteger;
    }
}
