/*
 * Request logic for the detail of an advert shown in a news live (ADDetailResponse). Its params are
 * LiveAdListParams; it makes one call, NewsRepository.fetchAdDetail, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.live;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import response.ReplyResponse;

public class AdDetailLogic extends BaseLogic<LiveAdListParams> {

    @Override
    protected ReplyResponse run(LiveAdListParams params) throws Exception {
        return new NewsRepository(context).fetchAdDetail(params);
    }
}
