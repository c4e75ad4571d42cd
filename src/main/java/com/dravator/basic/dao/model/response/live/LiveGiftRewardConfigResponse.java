/*
 * Whether viewers of a news live may reward it with gifts.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class LiveGiftRewardConfigResponse extends BaseResponse {
    private boolean canReward;

    public LiveGiftRewardConfigResponse() {
    }

    public boolean canReward() {
        return canReward;
    }
}
