/*
 * Declares the endpoints for units, content, question-and-answer lists and details, satisfaction
 * ratings, codes, carousel data and visit counts. Most calls send form fields from a HashMap. The
 * two submission calls take a caller-built RequestBody instead. Every method returns a Call that
 * runs once, and each reply is parsed into a response type except the carousel list, which stays
 * raw.
 */
package app.api2;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;

import retrofit2.Call;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PoliticsApi {

    /**
     * A null map, or a null key or value inside it, makes Retrofit throw when the request is
     * built. An empty map posts an empty form.
     */
    @POST("politicapi/api/politic/getUnitList")
    @FormUrlEncoded
    Call<GetUnitListResponse> getUnitList(@FieldMap HashMap<String, String> map);

    @POST("politicapi/api/politic/getContentList")
    @FormUrlEncoded
    Call<GetContentListResponse> getContentList(@FieldMap HashMap<String, String> map);

    @POST("politicapi/api/politic/getQaList")
    @FormUrlEncoded
    Call<GetQaListResponse> getQaList(@FieldMap HashMap<String, String> map);

    @POST("politicapi/api/politic/getOpenQaList")
    @FormUrlEncoded
    Call<GetOpenQaListResponse> getOpenQaList(@FieldMap HashMap<String, String> map);

    /**
     * The RequestBody goes out unchanged, so its content type and layout come entirely from the
     * caller and no form encoding is applied.
     */
    @POST("politicapi/api/politic/addQuestion")
    Call<CommonResponse> addQuestion(@Body RequestBody requestBody);

    /**
     * The rating is posted as form fields. CommonResponse reports only the result.
     */
    @POST("politicapi/api/politic/setSatisfy")
    @FormUrlEncoded
    Call<CommonResponse> setSatisfy(@FieldMap HashMap<String, String> map);

    @POST("politicapi/api/qaIndex/getQaIndexList")
    @FormUrlEncoded
    Call<GetQaIndexListResponse> getQaIndexList(@FieldMap HashMap<String, String> map);

    @POST("politicapi/api/politic/getQaDetail")
    @FormUrlEncoded
    Call<GetQaDetailResponse> getQaDetail(@FieldMap HashMap<String, String> map);

    /**
     * This is the only GET in this interface. Its body stays raw, and the caller must read and
     * close it.
     */
    @GET("politicapi/api/carousel/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> map);

    @POST("politicapi/api/politic/getCodeList")
    @FormUrlEncoded
    Call<GetCodeListResponse> getCodeList(@FieldMap HashMap<String, String> map);

    @POST("politicapi/api/politic/addContentVisit")
    @FormUrlEncoded
    Call<CommonResponse> addContentVisit(@FieldMap HashMap<String, String> map);


    /**
     * Like addQuestion, this call posts a caller-built RequestBody unchanged and reads a
     * CommonResponse.
     */
    @POST("politicapi/api/politic/addQa")
    Call<CommonResponse> addQa(@Body RequestBody requestBody);
}
