/*
 * Request logic for whether gifts may be given in a news live (LiveGiftRewardConfigResponse). Its
 * params are LiveIdParam; it makes one call, NewsRepository.fetchLiveGiftConfig, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.live;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import response.ReplyResponse;

public class LiveGiftRewardConfigLogic extends BaseLogic<LiveIdParam> {

    @Override
    protected ReplyResponse run(LiveIdParam params) throws Exception {
        return new NewsRepository(context).fetchLiveGiftConfig(params);
    }
}
