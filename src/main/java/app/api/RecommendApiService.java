/*
 * Fetches news recommendations, hot searches and labels through NewsRequests rather than a service
 * proxy. It uses the one-argument base constructor, so the inherited service stays null. Every
 * method puts an empty result in place of a null parse, so callers never get null back.
 */
package app.api;

import android.content.Context;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.module_uar.bean.param.GetArticleListByHotSearchParams;
import com.dravator.basic.dao.model.params.news.GetHotSearchListParams;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.basic.dao.model.response.uar.GetHotSearchListResponse;

import util.ResponseParser;
import network.AppConfig;
import json.JsonMapper;
import uarrequest.NewsRequests;
import rn.NewsConfig;
import uarsdk.NewsSdk;

public class RecommendApiService extends BaseApiService {
    public RecommendApiService(Context context) {
        super(context);
        // NewsSdk is initialised on each construction, and because NewsConfig's fields are
        // assigned statically, each new instance overwrites the values set by the one before.
        NewsSdk.init(context.getApplicationContext());
        NewsConfig.token = "";
        // Takes the server URL from AppConfig at construction time, so a later change to
        // AppConfig.serverUrl is not picked up until another instance is created.
        NewsConfig.serverUrl = AppConfig.serverUrl;
    }

    public NewsContentResult getArticleListByHotSearch(GetArticleListByHotSearchParams params) {
        NewsContentResult newsContent = ResponseParser.parseNewsContent(
                NewsRequests.articleListByHotSearch(params)
        );
        // A null parse becomes an empty NewsContentResult; the two methods below repeat this
        // pattern.
        if (newsContent == null) {
            newsContent = new NewsContentResult();
        }
        return newsContent;
    }

    public NewsContentResult getNewsRecommend(GetNewsRecommmentDataParams params) {
        NewsContentResult newsContent = ResponseParser.parseNewsContent(
                NewsRequests.newsRecommend(params)
        );
        if (newsContent == null) {
            newsContent = new NewsContentResult();
        }
        return newsContent;
    }

    public NewsContentResult getRelatedRecomList(GetRelatedRecomListParams params) {
        NewsContentResult newsContent = ResponseParser.parseNewsContent(
                NewsRequests.relatedRecomList(params)
        );
        if (newsContent == null) {
            newsContent = new NewsContentResult();
        }
        return newsContent;
    }

    public GetHotSearchListResponse getHotSearchList(GetHotSearchListParams params) {
        // Reads the request body as JSON into the response class, and JsonMapper's null result is
        // replaced below.
        GetHotSearchListResponse resp = JsonMapper.fromJson(
                NewsRequests.hotSearchList(params).body(),
                GetHotSearchListResponse.class
        );
        if (resp == null) {
            resp = new GetHotSearchListResponse();
        }
        return resp;
    }

    public GetLabelListResponse getLabelList(GetLabelListParams params) {
        // Same pattern as getHotSearchList, with an empty GetLabelListResponse as the fallback.
        GetLabelListResponse resp = JsonMapper.fromJson(
                NewsRequests.labelList(params).body(),
                GetLabelListResponse.class
        );
        if (resp == null) {
            resp = new GetLabelListResponse();
        } else {
            // A reply was read, so the call went through; isSuccess then rests on its status.
            resp._success = true;
        }
        return resp;
    }
}
