/*
 * One good shown in a live room's shop: name, picture, shop URL, price and original price, the
 * promotion tags joined by "?", its place in the list (pageSort), whether it is hot (isHot 1) or the
 * main good (isMainThrust 1), and the state of the anchor's explanation of it (explainState 3 now,
 * 2 recorded) with the explanation's time.
 */
package com.dravator.basic.dao.model.response.allive;

public class ShopBean {
    private String shopName;
    private String shopImg;
    private String shopUrl;
    private String shopPrice;
    private String costPrice;
    private String promotionInformation;
    private int pageSort;
    private int isHot;
    private int isMainThrust;
    private int explainState;
    private long explainTime;

    public ShopBean() {
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getPromotionInformation() {
        return promotionInformation;
    }

    public int getPageSort() {
        return pageSort;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsMainThrust() {
        return isMainThrust;
    }

    public int getExplainState() {
        return explainState;
    }

    public long getExplainTime() {
        return explainTime;
    }
}
