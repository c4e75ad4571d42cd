/*
 * One month of a wallet record list (coins, rewards, presents): the month as text and the records
 * of that month, of whatever record type the list shows. The list starts empty, so the adapters
 * can add records to a new group straight away.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.ArrayList;
import java.util.List;

public class GoldListMonthBean<T> {
    private String date;
    private List<T> list = new ArrayList<>();

    public GoldListMonthBean() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<T> getList() {
        return list;
    }
}
