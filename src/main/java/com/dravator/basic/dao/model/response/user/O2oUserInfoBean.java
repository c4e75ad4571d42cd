/*
 * The user's account in the O2O service; the personal screen shows the card balance.
 */
package com.dravator.basic.dao.model.response.user;

public class O2oUserInfoBean {
    private double cardAccountBalance;

    public O2oUserInfoBean() {
    }

    public double getCardAccountBalance() {
        return cardAccountBalance;
    }
}
