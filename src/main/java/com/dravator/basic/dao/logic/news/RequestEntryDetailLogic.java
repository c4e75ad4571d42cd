/*
 * Request logic for the detail of a sign-up (entry) (EntryDetailResult). Its params are
 * EntryDetailParams; it makes one call, NewsRepository.fetchEntryDetail, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import response.ReplyResponse;

public class RequestEntryDetailLogic extends BaseLogic<EntryDetailParams> {

    @Override
    protected ReplyResponse run(EntryDetailParams params) throws Exception {
        return new NewsRepository(context).fetchEntryDetail(params);
    }
}
