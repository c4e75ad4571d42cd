/*
 * Request logic for a page of the lives of one kind (NewsContentResult). Its params are
 * SearchLiveTypeParams; it makes one call, NewsRepository.searchLiveType, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import response.ReplyResponse;

public class SearchLiveTypeLogic extends BaseLogic<SearchLiveTypeParams> {

    @Override
    protected ReplyResponse run(SearchLiveTypeParams params) throws Exception {
        return new NewsRepository(context).searchLiveType(params);
    }
}
