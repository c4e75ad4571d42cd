/*
 * One viewer in a live room's fan ranking: name, avatar and the coins given.
 */
package com.dravator.basic.dao.model.response.allive;

public class FansRankBean {
    private String userName;
    private String headImg;
    private int price;

    public FansRankBean() {
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getPrice() {
        return price;
    }
}
