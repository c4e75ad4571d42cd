/*
 * One lottery prize the user won: the prize's code, name and image, the lottery's name, page and
 * detail page, the time won, the phone number it was claimed with (empty if unclaimed) and whether
 * it has expired.
 */
package com.dravator.basic.dao.model.response.user;

public class PrizeListData {
    private String itemCode;
    private String objName;
    private String imgPath;
    private String lotteryName;
    private String lotteryUrl;
    private String lotteryDetailUrl;
    private String createTime;
    private String phone;
    private boolean expire;

    public PrizeListData() {
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getObjName() {
        return objName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getLotteryDetailUrl() {
        return lotteryDetailUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isExpire() {
        return expire;
    }
}
