/*
 * Sends the politics question-and-answer requests and parses each reply into a typed response.
 * Most methods send the non-null fields of their params as a map and parse the reply with
 * ApiCaller. Submitting a question or an answer builds a multipart body that reports upload
 * progress to the caller's listener. The carousel news request takes a separate route: it executes
 * the call itself and parses the raw body with ResponseParser.
 */
package app.api;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddContentVisitParams;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;

import java.io.IOException;
import java.util.HashMap;

import util.ResponseParser;
import network.HttpClientManager;
import network.MultipartUtils;
import okhttp3.ResponseBody;
import app.api2.ApiCaller;
import app.api2.PoliticsApi;
import progress.MultipartRequest;

public class PoliticsRepository extends BaseApiService<PoliticsApi> {
    public PoliticsRepository(Context context) {
        super(context, PoliticsApi.class);
    }

    public CommonResponse addContentVisit(AddContentVisitParams params) {
        return ApiCaller.parse(CommonResponse.class, service.addContentVisit(params.getMapNotNull()));
    }

    public CommonResponse addQa(AddQaParams params, HttpClientManager.UploadProgressListener listener) {
        HashMap<String, Object> files = new HashMap<>();
        // Every attached file goes under the single part name "files", and the listener passed in
        // receives upload progress while the body is sent.
        files.put("files", params.getFiles());
        MultipartRequest body = MultipartUtils.createProgressBody(params.getMapNotNull(), files, listener);
        return ApiCaller.parse(CommonResponse.class, service.addQa(body));
    }

    public CommonResponse addQuestion(AddQuestionParams params, HttpClientManager.UploadProgressListener listener) {
        HashMap<String, Object> files = new HashMap<>();
        // A new question is built the same way as an answer, with the files under "files" and
        // progress reported to the listener, but goes to the question endpoint.
        files.put("files", params.getFiles());
        MultipartRequest body = MultipartUtils.createProgressBody(params.getMapNotNull(), files, listener);
        return ApiCaller.parse(CommonResponse.class, service.addQuestion(body));
    }

    public GetCodeListResponse fetchCodeList(GetCodeListParams params) {
        return ApiCaller.parse(GetCodeListResponse.class, service.getCodeList(params.getMapNotNull()));
    }

    public GetContentListResponse fetchContentList(GetContentListParams params) {
        return ApiCaller.parse(GetContentListResponse.class, service.getContentList(params.getMapNotNull()));
    }

    public GetOpenQaListResponse fetchOpenQaList(GetOpenQaListParams params) {
        return ApiCaller.parse(GetOpenQaListResponse.class, service.getOpenQaList(params.getMapNotNull()));
    }

    public NewsContentResult fetchPoliticsNews() {
        // The carousel request sends only the common parameters, so it needs no input from the
        // caller.
        retrofit2.Call<ResponseBody> call = service.getCarouselList(new CommonParams().getMapNotNull());
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            // The raw body is parsed by ResponseParser, not ApiCaller; an IOException yields a
            // fresh empty NewsContentResult, so callers never receive null from this path.
            return ResponseParser.parseNewsContent(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public GetQaDetailResponse fetchQaDetail(GetQaDetailParams params) {
        // Like the other single-call lookups here, this sends the non-null param fields as a map
        // and returns whatever ApiCaller parses.
        return ApiCaller.parse(GetQaDetailResponse.class, service.getQaDetail(params.getMapNotNull()));
    }

    public GetQaIndexListResponse fetchQaIndexList(GetQaIndexListParams params) {
        return ApiCaller.parse(GetQaIndexListResponse.class, service.getQaIndexList(params.getMapNotNull()));
    }

    public GetQaListResponse fetchQaList(GetQaListParams params) {
        return ApiCaller.parse(GetQaListResponse.class, service.getQaList(params.getMapNotNull()));
    }

    public GetUnitListResponse fetchUnitList(GetUnitListParams params) {
        return ApiCaller.parse(GetUnitListResponse.class, service.getUnitList(params.getMapNotNull()));
    }

    public CommonResponse setSatisfy(SetSatisfyParams params) {
        // The satisfaction rating is sent the same way as the lookups and returns a CommonResponse
        // that is parsed without further checks.
        return ApiCaller.parse(CommonResponse.class, service.setSatisfy(params.getMapNotNull()));
    }
}
