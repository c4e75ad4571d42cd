/*
 * Request logic for the information of a channel (ChannelInfoResponse). Its params are
 * ChannelInfoParams; it makes one call, MainRepository.fetchChannelInfo, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.main;

import app.api.CacheStore;
import app.api.MainRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import response.ReplyResponse;

public class RequestChannelInfoLogic extends BaseLogic<ChannelInfoParams> {

    @Override
    protected ReplyResponse run(ChannelInfoParams params) throws Exception {
        return new MainRepository(context, new CacheStore(context)).fetchChannelInfo(params);
    }
}
