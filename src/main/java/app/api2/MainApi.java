/*
 * Declares the HTTP endpoints the app calls for device numbers, usage logging, weather, channels,
 * search, points, site configuration, adverts, exams, lotteries and leader pages. Retrofit
 * generates the implementation from these annotations. Methods returning Call give a request that
 * the caller runs once with execute or enqueue. Methods returning Observable depend on a call adapter
 * registered on that Retrofit instance. Form POSTs send their FieldMap in the body, GETs send
 * their QueryMap in the query string, and every @GET("/") method takes only a BaseUrlName header
 * value.
 */
package app.api2;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.main.AuxiliaryData;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse;
import com.dravator.basic.dao.model.response.main.WeatherData;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.model.response.main.WeatherTCData;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * A path without a leading slash is appended to the base URL's path, while one starting with a
 * slash keeps only the scheme, host and port. With a base URL that ends in an extra path segment,
 * the configapi calls keep that segment and the /citycardapi calls drop it.
 */
public interface MainApi {
    /**
     * When the request is built, Retrofit rejects a null map, or a null key or value inside it,
     * with an IllegalArgumentException. An empty map gives an empty form body. The same holds for
     * every FieldMap and QueryMap parameter in these interfaces.
     */
    @POST("auxiliaryapi/api/deviceNo/getDeviceNo")
    @FormUrlEncoded
    Observable<AuxiliaryData> getDeviceNo(@FieldMap HashMap<String, String> paramsMap);

    /**
     * For Call<Void> Retrofit closes the response body without converting it and yields a null
     * body, so the status code alone tells whether the report succeeded.
     */
    @GET("operationapi/api/operation/statistics/openApp")
    Call<Void> reportAppOpen(@QueryMap HashMap<String, String> paramsMap);

    /**
     * Each map entry becomes one query parameter with its value URL-encoded. The Void body again
     * carries no parsed data; the Response wrapper is what the stream emits, as RxJava emits no null.
     */
    @GET("api/log/appOpenRecord")
    Observable<Response<Void>> reportAppOpenRecord(@QueryMap HashMap<String, String> paramsMap);

    @GET("api/log/serviceVisitRecord")
    Observable<Response<Void>> reportServiceVisit(@QueryMap HashMap<String, String> paramsMap);

    @GET("/")
    Observable<ChannelListResult> fetchChannelListRx(@Header("BaseUrlName") String baseUrlName);

    @GET("auxiliaryapi/api/weather/getNowWeatherByLocation")
    Observable<WeatherHFData> getNowWeather(@QueryMap HashMap<String, String> map);

    @GET("/")
    Observable<WeatherData> fetchWeather(@Header("BaseUrlName") String urlDir);

    /**
     * The absolute URL in the annotation replaces the base URL for this call alone. The
     * filterSignature header is a fixed value sent with every request, not a parameter.
     */
    @Headers({"filterSignature:true"})
    @GET("http://203.0.113.10:10001/weatherservice/api/Thirdparty/getDataByDataType")
    Observable<WeatherTCData> getWeatherTc(@QueryMap HashMap<String, String> map);


    /**
     * ResponseBody comes back unconverted. The caller owns it and must close it, or read it with
     * string(), which also closes it, so the connection is released.
     */
    @GET("/")
    Call<ResponseBody> fetchRawPage(@Header("BaseUrlName") String baseUrlName);

    @POST("contentapi/api/label/getLabelContentListForApp")
    @FormUrlEncoded
    Call<ResponseBody> getLabelContentList(@FieldMap HashMap<String, String> map);

    /**
     * The leading slash makes this path resolve from the host root, unlike the label list call
     * above it, which is appended to the base path.
     */
    @GET("/contentapi/api/content/es/getContentByLabel")
    Call<ResponseBody> getContentByLabel(@QueryMap HashMap<String, String> map);

    /**
     * This is the same request as fetchChannelListRx, returned as a Call. A Call can be executed
     * only once, so a retry needs clone().
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelListPage(@Header("BaseUrlName") String baseUrlName);

    @POST("integralapi/api/integral/rule/display")
    @FormUrlEncoded
    Call<IntegralRuleResponse> getIntegralRule(@FieldMap HashMap<String, String> map);

    /**
     * A declared type of Object leaves the parsed shape to the converter, so callers cannot depend
     * on a specific response class.
     */
    @GET("/advertapi/api/advert/addAdvertRecord")
    Observable<Object> addAdvertRecord(@QueryMap HashMap<String, String> map);

    @GET("/citycardapi/assist/search/keyword/search")
    Observable<SearchKeywordResponse> searchKeyword(@QueryMap HashMap<String, String> map);

    @GET("/citycardapi/entry/search/keyword")
    Observable<SearchEntryResponse> searchEntryKeyword(@QueryMap HashMap<String, String> map);

    /**
     * Retrofit reads the full generic return type, so the element type here, InstitutionBean,
     * decides how each list item is deserialized. The search calls below are parsed the same way
     * into OrganBean, ServiceBean, CqljPolicyBean and SearchDeptBean.
     */
    @FormUrlEncoded
    @POST("/citycardapi/label/page")
    Observable<SearchBaseListResponse<InstitutionBean>> getInstitutionPage(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/citycardapi/dept/list-by-labelId")
    Observable<SearchBaseListResponse<OrganBean>> listDeptByLabel(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/citycardapi/dept/list-by-pid")
    Observable<SearchBaseListResponse<OrganBean>> listDeptByParent(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/citycardapi/service/search/keyword")
    Observable<SearchBaseListResponse<ServiceBean>> searchServiceKeyword(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/citycardapi/policy/search/keyword")
    Observable<SearchBaseListResponse<CqljPolicyBean>> searchPolicyKeyword(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/citycardapi/policy/list-by-labelId")
    Observable<SearchBaseListResponse<CqljPolicyBean>> listPolicyByLabel(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/citycardapi/policy/list-by-type")
    Observable<SearchBaseListResponse<CqljPolicyBean>> listPolicyByType(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/citycardapi/dept/search/keyword")
    Observable<SearchBaseListResponse<SearchDeptBean>> searchDeptKeyword(@FieldMap HashMap<String, String> map);

    /**
     * This call only sends the keyword fields. CommonResponse carries the outcome without any list
     * data.
     */
    @FormUrlEncoded
    @POST("/citycardapi/assist/search/keyword/save")
    Observable<CommonResponse> saveSearchKeyword(@FieldMap HashMap<String, String> map);


    /**
     * 检查版本更新
     */
    @GET("/")
    Observable<VersionUpdateResponse> fetchVersionUpdate(@Header("BaseUrlName") String baseUrlName);

    // 个人中心相关
    @GET("integralapi/api/integral/user/query")
    Call<PersonalIntegralResponse> getPersonalIntegral(@QueryMap HashMap<String, String> map);

    /**
     * The value named url is sent only as the BaseUrlName header. Retrofit does not use it as the
     * request URL.
     */
    @GET("/")
    Observable<IntegralTaskResponse> fetchIntegralTasks(@Header("BaseUrlName") String url);

    @POST("integralapi/api/integral/detail/list")
    @FormUrlEncoded
    Call<IntegralDetailBaseResponse> getIntegralDetailList(@FieldMap HashMap<String, String> map);

    /**
     * getSiteInfo and getSiteInfoResponse hit the same endpoint. This variant parses the body into
     * RequestSiteInfoResult.
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> getSiteInfo(@QueryMap HashMap<String, String> map);

    /**
     * Wrapping the body in Response exposes the status code and headers alongside the raw,
     * unparsed body, which the caller must close.
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Observable<Response<ResponseBody>> getSiteInfoResponse(@QueryMap HashMap<String, String> map);

    @GET("/")
    Call<RequestSiteInfoResult> fetchSiteInfo(
            @Header("BaseUrlName") String baseUrlName
    );

    /**
     * The template data is posted as form fields and parsed into AppConfigBean.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/appTpl/getClienttplData")
    Call<AppConfigBean> getClientTplData(@FieldMap HashMap<String, String> map);

    /**
     * getChannelListRx, getChannelList and getChannelListRxDirect all post the same form to the
     * same path and parse the result into ChannelListResult. They differ only in return wrapper.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> getChannelListRx(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Call<ChannelListResult> getChannelList(@FieldMap HashMap<String, String> map);


    /**
     * The child-channel endpoint is declared three times. Two declarations parse it as a
     * ChannelListResult, and getChildChannelBean parses it as a single ChannelBean.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelListResult> getChildChannelListRx(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Call<ChannelListResult> getChildChannelList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> getChannelListRxDirect(@FieldMap HashMap<String, String> map);

    /**
     * getChannelById and getChannelInfo share this endpoint but deserialize into different models,
     * ChannelBean and ChannelInfoResponse.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Observable<ChannelBean> getChannelById(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Call<ChannelInfoResponse> getChannelInfo(@FieldMap HashMap<String, String> map);

    /**
     * This is one of three header-only channel list variants. fetchChannelListCall returns the
     * same type as a Call, and fetchChannel parses the response as a single ChannelBean.
     */
    @GET("/")
    Observable<ChannelListResult> fetchChannelList(
            @Header("BaseUrlName") String baseUrlName
    );

    /**
     * The usage statistics are posted as form fields. The response body is discarded.
     */
    @POST("auxiliaryapi/yw/mau/stats")
    @FormUrlEncoded
    Observable<Response<Void>> reportStats(@FieldMap HashMap<String, String> map);

    @GET("/")
    Call<ChannelListResult> fetchChannelListCall(
            @Header("BaseUrlName") String baseUrlName
    );

    @GET("/")
    Observable<ChannelBean> fetchChannel(
            @Header("BaseUrlName") String baseUrlName
    );

    @POST("configapi/api/config/channel/getChildChannelListByCode")
    @FormUrlEncoded
    Observable<ChannelBean> getChildChannelBean(@FieldMap HashMap<String, String> map);

    @GET("/")
    Observable<AdvertResponse> fetchAdvert(@Header("BaseUrlName") String url);

    /**
     * The parameter named body is sent only as the BaseUrlName header. It is not sent as a request
     * body.
     */
    @GET("/")
    Observable<AdvertVersionResponse> fetchAdvertVersion(@Header("BaseUrlName") String body);

    /**
     * fetchRawBody, fetchRawBodyAlt and fetchRawBodyRx are the same raw root request with
     * different wrappers. In each case the caller must close the returned body.
     */
    @GET("/")
    Call<ResponseBody> fetchRawBody(@Header("BaseUrlName") String baseUrlName);

    @GET("/")
    Call<ResponseBody> fetchRawBodyAlt(@Header("BaseUrlName") String baseUrlName);

    @GET("/")
    Observable<ResponseBody> fetchRawBodyRx(@Header("BaseUrlName") String baseUrlName);

    /**
     * Response here keeps the status code and headers available together with the raw body.
     */
    @GET("/")
    Observable<Response<ResponseBody>> fetchRawResponse(@Header("BaseUrlName") String baseUrlName);

    @POST("memberapi/api/member/subscribe")
    @FormUrlEncoded
    Call<CommonResponse> subscribeMember(@FieldMap HashMap<String, String> map);

    /**
     * The BaseUrlName header travels alongside the form fields. The relative lottery path is still
     * appended to the base URL.
     */
    @POST("lotteryapi/third/myJoinLottery")
    @FormUrlEncoded
    Call<PrizeListResponse> getMyLotteryPrizes(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    /**
     * The reply is kept as a raw body, and the caller extracts the login URL from it.
     */
    @POST("shopapi/api/ryPlatform/getAutoLoginUrl")
    @FormUrlEncoded
    Call<ResponseBody> getAutoLoginUrl(@FieldMap HashMap<String, String> map);

    /**
     * This call posts form fields together with the BaseUrlName header. BaseResponse receives only
     * the general result.
     */
    @POST("lotteryapi/third/bindPhone")
    @FormUrlEncoded
    Call<BaseResponse> bindPhone(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    @GET("integralapi/api/integral/user/completionProgress")
    Call<IntegralDaysTaskResponse> getIntegralTaskProgress(@QueryMap HashMap<String, String> map);

    /**
     * The four exam calls each send the BaseUrlName header plus form fields. Each one parses its
     * response into its own bean type.
     */
    @POST("dtkapi/third/getExamList")
    @FormUrlEncoded
    Call<ExamListBean> getExamList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    @POST("dtkapi/third/getDetails")
    @FormUrlEncoded
    Call<ExamDetailBean> getExamDetail(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    @POST("dtkapi/third/getSampleList")
    @FormUrlEncoded
    Call<ExamScoreListBean> getExamSampleList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    @POST("dtkapi/third/getSpecialList")
    @FormUrlEncoded
    Call<ExamSpecialListBean> getExamSpecialList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);

    /**
     * 领导人物首页卡片
     */
    @GET("json/leader/leader.json")
    Observable<LeaderHomeCardBean> loadLeaderHomeCard();

    /**
     * 领导人物发布的数据展示规则
     */
    @GET("json/leader/show/rule.json")
    Observable<LeaderConfigResponse> loadLeaderRule();

    /**
     * This call returns the same LeaderConfigResponse type as loadLeaderRule, but it builds the
     * request from query parameters rather than a fixed JSON path.
     */
    @GET("auxiliaryapi/api/leader/getConfig")
    Observable<LeaderConfigResponse> getLeaderConfig(@QueryMap HashMap<String, String> params);

    /**
     * 领导人物栏目分类，得到栏目id号
     */
    @GET("json/leader/type/classification.json")
    Observable<LeaderChannelListResult> loadLeaderClassification();

    /**
     * 领导人物列表
     */
    @GET("/auxiliaryapi/api/leader/getLeaderList")
    Observable<LeaderListResult> getLeaderList(@QueryMap HashMap<String, String> params);



    /**
     * 领导人物分类列表
     */
    @GET("/auxiliaryapi/api/leader/getClassification")
    Call<LeaderChannelListResult> getClassification(@QueryMap HashMap<String, String> params);

    /**
     * 详情数据
     */
    @GET("/auxiliaryapi/api/leader/getLeaderDetail")
    Call<LeaderDetailBean> getLeaderDetail(@QueryMap HashMap<String, String> params);

    /**
     * This form POST yields the same LeaderChannelListResult as getClassification and
     * loadLeaderClassification, using a separate /leader path that resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/leader/api/leader/getLeaderClassification")
    Call<LeaderChannelListResult> getLeaderClassification(@FieldMap HashMap<String, String> map);

    /**
     * 软件版本验证 v.json
     */
    @GET("json/v.json")
    Call<WebStyleVersionResult> getWebStyleVersion();

}
