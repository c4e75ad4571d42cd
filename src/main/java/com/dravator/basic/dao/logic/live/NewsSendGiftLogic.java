/*
 * Request logic for a gift given in a news live (SendGiftResponse). Its params are
 * NewsLiveSendGiftParams; it makes one call, NewsRepository.sendLiveGift, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.live;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import response.ReplyResponse;

public class NewsSendGiftLogic extends BaseLogic<NewsLiveSendGiftParams> {

    @Override
    protected ReplyResponse run(NewsLiveSendGiftParams params) throws Exception {
        return new NewsRepository(context).sendLiveGift(params);
    }
}
