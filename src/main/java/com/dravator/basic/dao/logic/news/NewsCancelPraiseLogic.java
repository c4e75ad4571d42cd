/*
 * Request logic for the withdrawal of a praise of an article (NewsPraiseBean). Its params are
 * NewsAddPraiseParams; it makes one call, NewsRepository.cancelNewsPraise, and yields the reply,
 * whose transport fields tell whether the HTTP call went through; a withdrawal that went through
 * is taken out of CollectionCache.PRAISED_NEWS.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import app.api.CollectionCache;
import response.ReplyResponse;

public class NewsCancelPraiseLogic extends BaseLogic<NewsAddPraiseParams> {

    @Override
    protected ReplyResponse run(NewsAddPraiseParams params) throws Exception {
        ReplyResponse reply = new NewsRepository(context).cancelNewsPraise(params);
        if (reply != null && reply._success) {
            // the screens ask this cache whether the user praised an item (a second tap takes it back)
            CollectionCache.getInstance().removeId(CollectionCache.PRAISED_NEWS, params.getId());
        }
        return reply;
    }
}
