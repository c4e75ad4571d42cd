/*
 * Request logic for the IM address for the chat of a radio/TV room (ALImAddrResponse). Its params
 * are LiveImAddrParams; it makes one call, NewsRepository.fetchLiveImAddress, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.rtf;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import response.ReplyResponse;

public class GetRftImAddrLogic extends BaseLogic<LiveImAddrParams> {

    @Override
    protected ReplyResponse run(LiveImAddrParams params) throws Exception {
        return new NewsRepository(context).fetchLiveImAddress(params);
    }
}
