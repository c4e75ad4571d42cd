/*
 * Request logic for the collection of an article (NewsCollectBean). Its params are
 * AddCollectParams; it makes one call, NewsRepository.addCollect, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import response.ReplyResponse;

public class AddCollectLogic extends BaseLogic<AddCollectParams> {

    @Override
    protected ReplyResponse run(AddCollectParams params) throws Exception {
        return new NewsRepository(context).addCollect(params);
    }
}
