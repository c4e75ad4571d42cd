/*
 * Request logic for the carousel of the politics home (NewsContentResult). Its params may be any
 * BaseParam (their field map is sent); it makes one call, PoliticsApi.getCarouselList, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.politics;

import app.api2.ApiCaller;
import app.api2.PoliticsApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import response.ReplyResponse;

public class GetPoliticCarousesLogic extends BaseLogic<BaseParam> {

    @Override
    protected ReplyResponse run(BaseParam params) throws Exception {
        return ApiCaller.parse(
                NewsContentResult.class,
                service(PoliticsApi.class).getCarouselList(orEmpty(params).getMapNotNull()));
    }
}
