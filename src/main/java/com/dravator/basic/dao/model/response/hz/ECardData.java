/*
 * The user's e-card figures for the personal screen, posted as a sticky event: the card's status
 * ("2" opened), the balance, the number of bank cards and the number of coupons, kept in one map
 * under the keys eCardStatus, balance, bankCardNum and couponNum. Each has-method tells whether
 * the map holds that figure, so that the screen changes only the figures that came.
 */
package com.dravator.basic.dao.model.response.hz;

import java.util.Map;

public class ECardData {
    public static final String KEY_E_CARD_STATUS = "eCardStatus";
    public static final String KEY_BALANCE = "balance";
    public static final String KEY_BANK_CARD_NUM = "bankCardNum";
    public static final String KEY_COUPON_NUM = "couponNum";

    /**
     * Null when no card data came; the screen then resets every figure.
     */
    private Map<String, String> cardDataMap;

    public ECardData() {
    }

    public ECardData(Map<String, String> cardDataMap) {
        this.cardDataMap = cardDataMap;
    }

    public Map<String, String> getCardDataMap() {
        return cardDataMap;
    }

    public boolean hasECardStatus() {
        return has(KEY_E_CARD_STATUS);
    }

    public String getECardStatus() {
        return get(KEY_E_CARD_STATUS);
    }

    public boolean hasBalance() {
        return has(KEY_BALANCE);
    }

    public String getBalance() {
        return get(KEY_BALANCE);
    }

    public boolean hasBankCardNum() {
        return has(KEY_BANK_CARD_NUM);
    }

    public String getBankCardNum() {
        return get(KEY_BANK_CARD_NUM);
    }

    public boolean hasCouponNum() {
        return has(KEY_COUPON_NUM);
    }

    public String getCouponNum() {
        return get(KEY_COUPON_NUM);
    }

    private boolean has(String key) {
        return cardDataMap != null && cardDataMap.containsKey(key);
    }

    private String get(String key) {
        return cardDataMap == null ? null : cardDataMap.get(key);
    }
}
