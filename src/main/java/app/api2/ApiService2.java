/*
 * Declares the account and user endpoints: sign-in and sign-up, codes, the user's information,
 * password and phone, collections and comments, the wallet (balance, records, payments, rewards,
 * cash-out), invitations, the services hall, push-message list and details, street binding, the
 * recommendation switch and the day's check-in tasks (listing them, checking one in). Methods the
 * repositories run answer with the raw body, which ApiCaller reads; the ones screens subscribe to
 * answer with an Observable of the parsed reply. Methods with a @Url go to the full URL given.
 */
package app.api2;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PushMessageDetailResponse;
import com.dravator.basic.dao.model.response.user.TownListResponse;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService2 {

    /**
     * Each entry of params becomes one url-encoded field in the body. Retrofit rejects a null map,
     * a null key or a null value with IllegalArgumentException while it builds the request, before
     * anything goes out. Every field must therefore hold a non-null value.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/bindPhone")
    Call<ResponseBody> bindPhone(@FieldMap HashMap<String, String> params);

    /**
     * This method returns an Observable, unlike the Call methods around it. The POST goes out only
     * on subscribe, and each new subscription sends it again, so subscribing twice posts the
     * binding twice.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/bindRankModilar")
    Observable<BaseResponse> bindRankModilar(@FieldMap HashMap<String, String> params);

    /**
     * The returned Call can run only once: executing or enqueueing it a second time throws
     * IllegalStateException. A retry needs call.clone().
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/cancelMediaCollection")
    Call<ResponseBody> cancelMediaCollection(@FieldMap HashMap<String, String> params);

    /**
     * A HashMap keeps no fixed iteration order. The fields in the encoded body therefore need not
     * follow the order in which the caller put them, and the server can only tell them apart by
     * name.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/cancelNewsCollection")
    Call<ResponseBody> cancelNewsCollection(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/changePhone")
    Call<ResponseBody> changePhone(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/checkPayResult")
    Call<ResponseBody> checkPayResult(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/drawOut")
    Call<ResponseBody> drawOut(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/finishCast")
    Call<ResponseBody> finishCast(@FieldMap HashMap<String, String> params);

    /**
     * The request posts to the member service's get path. The converter parses the reply into
     * TownListResponse before the subscriber sees it.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/get")
    Observable<TownListResponse> get(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getAccountDetail")
    Call<ResponseBody> getAccountDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getAccountDetailList(@Url String url,
                                            @Header("utoken") String utoken,
                                            @Header("lesseeCode") String lesseeCode,
                                            @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getAccountSetting")
    Call<ResponseBody> getAccountSetting(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getAppService")
    Call<ResponseBody> getAppService(@FieldMap HashMap<String, String> params);

    /**
     * The reply is the same AppServiceResult model that json below returns. A list of this type
     * can therefore come either from this form POST or from a GET on a given URL.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getAppServiceList")
    Observable<AppServiceResult> getAppServiceList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getAppreciate")
    Call<ResponseBody> getAppreciate(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getAuthorityUrl")
    Call<ResponseBody> getAuthorityUrl(@FieldMap HashMap<String, String> params);

    /**
     * This GET adds no fields or query parameters of its own, so everything the server needs must
     * already be in url, query string included.
     */
    @GET
    Observable<BindRankModilarConfig> getBindRankConfig(@Url String url);

    @FormUrlEncoded
    @POST("memberapi/api/member/getBindWxStatus")
    Call<ResponseBody> getBindWxStatus(@FieldMap HashMap<String, String> params);

    /**
     * This is a plain form POST with a raw reply. The caller reads the body itself and decides
     * what counts as success.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getCashRecord")
    Call<ResponseBody> getCashRecord(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getCashRecordList")
    Call<ResponseBody> getCashRecordList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getCashRewardList")
    Call<ResponseBody> getCashRewardList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getCoinRecordList")
    Call<ResponseBody> getCoinRecordList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getCoinRewardList")
    Call<ResponseBody> getCoinRewardList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getCollection")
    Call<ResponseBody> getCollection(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getComments")
    Call<ResponseBody> getComments(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getDownloadPage")
    Call<ResponseBody> getDownloadPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getDrawList")
    Call<ResponseBody> getDrawList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getInviteInfo")
    Call<ResponseBody> getInviteInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getMediaCollection")
    Call<ResponseBody> getMediaCollection(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getMediaComments")
    Call<ResponseBody> getMediaComments(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getMyAccount")
    Call<ResponseBody> getMyAccount(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getMyComments")
    Call<ResponseBody> getMyComments(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getMyNewsComments")
    Call<ResponseBody> getMyNewsComments(@FieldMap HashMap<String, String> params);

    /**
     * It uses the same utoken and lesseeCode header pair as getAccountDetailList but sends a GET,
     * so there is no body. Any parameters have to be written into url by the caller.
     */
    @GET
    Call<ResponseBody> getO2oObj(@Url String url,
                                 @Header("utoken") String utoken,
                                 @Header("lesseeCode") String lesseeCode);

    /**
     * The token reply is parsed into O2oTokenResponse, and only on subscribe. An unreachable
     * server or a body that cannot be parsed reaches the subscriber through onError.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getO2oToken")
    Observable<O2oTokenResponse> getO2oToken(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getPaySet")
    Call<ResponseBody> getPaySet(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getPaySettingPassword")
    Call<ResponseBody> getPaySettingPassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getPresentList")
    Call<ResponseBody> getPresentList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getPunchTheClockList")
    Call<ResponseBody> getPunchTheClockList(@FieldMap HashMap<String, String> params);

    /**
     * The detail arrives parsed as PushMessageDetailResponse. The list it belongs to comes from
     * getPushList below, which instead returns the raw body.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getPushDetail")
    Observable<PushMessageDetailResponse> getPushDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getPushList")
    Call<ResponseBody> getPushList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getServiceNoChild")
    Call<ResponseBody> getServiceNoChild(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into BindRankModularData, which differs from the BindRankModilarConfig
     * model that getBindRankConfig returns.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getUserBindRank")
    Observable<BindRankModularData> getUserBindRank(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/getUserInfo")
    Call<ResponseBody> getUserInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/isNeedMerge")
    Call<ResponseBody> isNeedMerge(@FieldMap HashMap<String, String> params);

    /**
     * This GET carries the same two headers as getO2oObj. Its raw body is handed back whole, so
     * working out a yes or no from it is left to the caller.
     */
    @GET
    Call<ResponseBody> isO2oAdmin(@Url String url,
                                  @Header("utoken") String utoken,
                                  @Header("lesseeCode") String lesseeCode);

    /**
     * Any URL works here as long as its body parses into AppServiceResult. A failure to reach or
     * to parse it is delivered through onError.
     */
    @GET
    Observable<AppServiceResult> json(@Url String url);

    /**
     * The login fields travel as ordinary url-encoded form fields. This declaration adds no
     * headers to them.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/login")
    Call<ResponseBody> login(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/loginByCode")
    Call<ResponseBody> loginByCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/loginThirdParty")
    Call<ResponseBody> loginThirdParty(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/logout")
    Call<ResponseBody> logout(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/modifyPassword")
    Call<ResponseBody> modifyPassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/modifyUserInfo")
    Call<ResponseBody> modifyUserInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/payContentOrder")
    Call<ResponseBody> payContentOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/payForContent")
    Call<ResponseBody> payForContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/payQuestionFee")
    Call<ResponseBody> payQuestionFee(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/payQuestionWatch")
    Call<ResponseBody> payQuestionWatch(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/payReward")
    Call<ResponseBody> payReward(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/payRewardWithWallet")
    Call<ResponseBody> payRewardWithWallet(@FieldMap HashMap<String, String> params);

    /**
     * The request posts to the member service's post path and parses the reply as BaseResponse.
     * ApiService.post shares the name but takes a full URL and a single params field, so the two
     * cannot stand in for each other.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/post")
    Observable<BaseResponse> post(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/punchTheClock")
    Call<ResponseBody> punchTheClock(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/queryPayResult")
    Call<ResponseBody> queryPayResult(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/queryPayStatus")
    Call<ResponseBody> queryPayStatus(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/register")
    Call<ResponseBody> register(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/registerByPhone")
    Call<ResponseBody> registerByPhone(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/retrievePassword")
    Call<ResponseBody> retrievePassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/sendCode")
    Call<ResponseBody> sendCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/setInviteCode")
    Call<ResponseBody> setInviteCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/setMediaPay")
    Call<ResponseBody> setMediaPay(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/setPassword")
    Call<ResponseBody> setPassword(@FieldMap HashMap<String, String> params);

    /**
     * This method is not form-encoded: body is sent exactly as built, with its own content type.
     * The caller decides whether it is multipart or something else and packs every field into it.
     */
    @POST("memberapi/api/member/submitFeedBack")
    Call<ResponseBody> submitFeedBack(@Body RequestBody body);

    /**
     * Listing uses form fields, while submitting feedback above takes a prebuilt body. The two
     * therefore need different request building.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getFeedBackList")
    Call<ResponseBody> getFeedBackList(@FieldMap HashMap<String, String> params);

    /**
     * Besides the form fields, the value of baseUrlName goes out as an HTTP header named
     * BaseUrlName. The path itself stays relative to the base URL, and a null value leaves the
     * header out.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/switchRecommend")
    Observable<BaseResponse> switchRecommend(@Header("BaseUrlName") String baseUrlName,
                                             @FieldMap HashMap<String, String> params);

    /**
     * This is a plain form POST whose raw reply is read by the caller.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/topUpLive")
    Call<ResponseBody> topUpLive(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/updatePaySettingPassword")
    Call<ResponseBody> updatePaySettingPassword(@FieldMap HashMap<String, String> params);

    @POST("memberapi/api/member/uploadHeadImg")
    Call<ResponseBody> uploadHeadImg(@Body RequestBody body);

    /**
     * This is a form POST again: unlike uploadHeadImg, it carries no file part, only the fields in
     * params.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/uploadReporter")
    Call<ResponseBody> uploadReporter(@FieldMap HashMap<String, String> params);
}
