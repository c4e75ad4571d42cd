/*
 * Request logic for the withdrawal of a praise of an article (NewsPraiseBean). Its params are
 * NewsAddPraiseParams; it makes one call, NewsRepository.cancelNewsPraise, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import response.ReplyResponse;

public class NewsCancelPraiseLogic extends BaseLogic<NewsAddPraiseParams> {

    @Override
    protected ReplyResponse run(NewsAddPraiseParams params) throws Exception {
        return new NewsRepository(context).cancelNewsPraise(params);
    }
}
