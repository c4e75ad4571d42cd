/*
 * Request logic for the site configuration of another site (OtherSiteResult). Its params are
 * OtherSiteParams; it makes one call, NewsRepository.fetchOtherSiteConfig, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import response.ReplyResponse;

public class OtherSiteLogic extends BaseLogic<OtherSiteParams> {

    @Override
    protected ReplyResponse run(OtherSiteParams params) throws Exception {
        return new NewsRepository(context).fetchOtherSiteConfig(params);
    }
}
