/*
 * The reply to a gift sent in a live: the gift as sent (present: sender, gift, how many) and
 * the coins left (balance).
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.PresentBean;

public class SendGiftResponse extends BaseResponse {
    public PresentBean present;
    public int balance;

    public SendGiftResponse() {
    }
}
