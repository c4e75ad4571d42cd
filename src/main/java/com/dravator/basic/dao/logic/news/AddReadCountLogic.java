/*
 * Request logic for one more read of a content (CommonResponse). Its params are AddReadCountParams;
 * it makes one call, NewsRepository.addReadCount, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import response.ReplyResponse;

public class AddReadCountLogic extends BaseLogic<AddReadCountParams> {

    @Override
    protected ReplyResponse run(AddReadCountParams params) throws Exception {
        return new NewsRepository(context).addReadCount(params);
    }
}
