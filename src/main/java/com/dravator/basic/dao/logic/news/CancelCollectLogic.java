/*
 * Request logic for the withdrawal of the collection of an article (NewsCollectBean). Its params
 * are CancelCollectParams; it makes one call, NewsRepository.cancelCollect, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import response.ReplyResponse;

public class CancelCollectLogic extends BaseLogic<CancelCollectParams> {

    @Override
    protected ReplyResponse run(CancelCollectParams params) throws Exception {
        return new NewsRepository(context).cancelCollect(params);
    }
}
