/*
 * One movement of the community card account: time, description, amount and direction (flow 1 in).
 */
package com.dravator.basic.dao.model.response.user;

public class AccountDetailBean {
    private String createTime;
    private String info;
    private double amount;
    private int flow;

    public AccountDetailBean() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInfo() {
        return info;
    }

    public double getAmount() {
        return amount;
    }

    public int getFlow() {
        return flow;
    }
}
