/*
 * Request logic for one more share of a content (CommonResponse). Its params are
 * AddShareCountParams; it makes one call, NewsRepository.addShareCount, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import response.ReplyResponse;

public class AddShareCountLogic extends BaseLogic<AddShareCountParams> {

    @Override
    protected ReplyResponse run(AddShareCountParams params) throws Exception {
        return new NewsRepository(context).addShareCount(params);
    }
}
