/*
 * A gift given in a news live's chat: who gave it, the gift's name and icon and how many.
 */
package com.dravator.basic.dao.model.response.live;

public class GiftRecordEntity {
    private String username;
    private String giftName;
    private String presentIcon;
    private int giftCount;

    public GiftRecordEntity() {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setPresentIcon(String presentIcon) {
        this.presentIcon = presentIcon;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
