/*
 * Request logic for a praise of an article (NewsPraiseBean). Its params are NewsAddPraiseParams; it
 * makes one call, NewsRepository.addNewsPraise, and yields the reply, whose transport fields tell
 * whether the HTTP call went through; a praise that went through is kept in
 * CollectionCache.PRAISED_NEWS.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import app.api.CollectionCache;
import response.ReplyResponse;

public class NewsAddPraiseLogic extends BaseLogic<NewsAddPraiseParams> {

    @Override
    protected ReplyResponse run(NewsAddPraiseParams params) throws Exception {
        ReplyResponse reply = new NewsRepository(context).addNewsPraise(params);
        if (reply != null && reply._success) {
            // the screens ask this cache whether the user praised an item (a second tap takes it back)
            CollectionCache.getInstance().addId(CollectionCache.PRAISED_NEWS, params.getId());
        }
        return reply;
    }
}
