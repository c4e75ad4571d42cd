/*
 * Request logic for the read, praise and comment counts of contents (NewsPropertiesResult). Its
 * params are NewsPropertiesParams; it makes one call, NewsApi.getStatisticsCountBatchRx, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api2.ApiCaller;
import app.api2.NewsApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import response.ReplyResponse;

public class RequestNewsPropertiesLogic extends BaseLogic<NewsPropertiesParams> {

    @Override
    protected ReplyResponse run(NewsPropertiesParams params) throws Exception {
        return ApiCaller.parse(
                NewsPropertiesResult.class,
                service(NewsApi.class).getStatisticsCountBatchRx(params.getMapNotNull()));
    }
}
