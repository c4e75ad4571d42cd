/*
 * The ranking of the viewers who gave the most gifts in a live; the screens hand the reply on
 * whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class RewardGiftRankResponse extends BaseResponse {
    public RewardGiftRankResponse() {
    }
}
