/*
 * Declares the Retrofit endpoints for live rooms, shopping sessions, gifts, subscriptions,
 * comments and account queries, from which a Retrofit instance generates an implementation. Nearly
 * every method posts url-encoded form fields taken from the caller's string map and returns an
 * unexecuted Call that parses the reply into the named response type. Nothing goes over the
 * network until the caller executes or enqueues that Call. Two methods send a caller-built request
 * body instead, and three GET methods fetch the host root with a header attached. All relative
 * paths, whether under mpapi, memberapi, sceneapi or supervisionapi, resolve against the one base
 * URL of the Retrofit instance.
 */
package app.api2;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.CreateAVRoomResponse;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.GiftRecordResponse;
import com.dravator.basic.dao.model.response.allive.InvitationResponse;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.OnlineFansResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.allive.SubscribeMediaListResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;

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

/**
 * Implementations come from Retrofit.create, which reads the annotations below. The paths have no
 * leading slash, so they are appended to the base URL's path, and Retrofit's builder rejects a
 * base URL that does not end with a slash.
 */
public interface LiveApi {
    /**
     * FormUrlEncoded with FieldMap turns each map entry into one url-encoded field of the POST
     * body. Retrofit throws IllegalArgumentException if the map, a key or a value is null, so
     * callers must leave out absent parameters rather than put nulls. The same rule holds for
     * every form method in this interface.
     */
    @POST("mpapi/api/mp/showlive/intoImRoom")
    @FormUrlEncoded
    Call<EnterIMRoomResponse> enterImRoom(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/reward/queryFansRank")
    @FormUrlEncoded
    Call<QueryFansRankResponse> queryFansRank(@FieldMap HashMap<String, String> params);

    /**
     * queryShopList and queryUserShopList both parse into ShopListResponse and differ only in
     * path, so one handler can read either reply.
     */
    @POST("mpapi/api/liveShop/queryAll")
    @FormUrlEncoded
    Call<ShopListResponse> queryShopList(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/present/getPresentList")
    @FormUrlEncoded
    Call<GiftListResponse> getGiftList(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/liveShop/queryUserShopList")
    @FormUrlEncoded
    Call<ShopListResponse> queryUserShopList(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/delSubscribe")
    @FormUrlEncoded
    Call<CommonResponse> delSubscribe(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/signOut")
    @FormUrlEncoded
    Call<CommonResponse> signOut(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/addShowLivePrise")
    @FormUrlEncoded
    Call<CommonResponse> addLivePraise(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/sendInvite")
    @FormUrlEncoded
    Call<InvitationResponse> sendInvitation(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/getUserConfig")
    @FormUrlEncoded
    Call<AlLiveUserSigBean> getUserSigConfig(@FieldMap HashMap<String, String> params);

    /**
     * A path starting with a slash replaces the base URL's path, so this GET always goes to the
     * host root. The BaseUrlName header carries the caller's string as given. The raw ResponseBody
     * comes back unparsed and must be closed by the caller.
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPage(@Header("BaseUrlName") String baseUrlName);

    @POST("mpapi/api/liveShop/selectingShop")
    @FormUrlEncoded
    Call<SelectShopResponse> selectShop(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/getIMRequestAddr")
    @FormUrlEncoded
    Call<ALImAddrResponse> getImAddr(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/lm/signOut")
    @FormUrlEncoded
    Call<CommonResponse> signOutMember(@FieldMap HashMap<String, String> params);

    /**
     * createLive and refreshPushUrl both parse into CreateLiveResponse, so a single handler can
     * process the reply of either call.
     */
    @POST("mpapi/api/mp/showlive/createShowLive")
    @FormUrlEncoded
    Call<CreateLiveResponse> createLive(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/reGetPushUrl")
    @FormUrlEncoded
    Call<CreateLiveResponse> refreshPushUrl(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/pkend")
    @FormUrlEncoded
    Call<CommonResponse> endPk(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/lm/fansJoinAvRoom")
    @FormUrlEncoded
    Call<CommonResponse> fansJoinAvRoom(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/liveShop/startLive")
    @FormUrlEncoded
    Call<CommonResponse> startShopLive(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/getAvRoomLivingInfo")
    @FormUrlEncoded
    Call<AvRoomLivingInfoResponse> getAvRoomLivingInfo(@FieldMap HashMap<String, String> params);

    /**
     * getStopLiveInfo and closeLive both parse into ALLiveFinishResponse, so a change to that
     * class affects the replies of both calls.
     */
    @POST("mpapi/api/mp/showlive/getStopShowliveInfo")
    @FormUrlEncoded
    Call<ALLiveFinishResponse> getStopLiveInfo(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/lm/sendInvite")
    @FormUrlEncoded
    Call<CommonResponse> sendAvInvite(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/lm/kickMemberCancel")
    @FormUrlEncoded
    Call<CommonResponse> cancelKickMember(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/closeShowLive")
    @FormUrlEncoded
    Call<ALLiveFinishResponse> closeLive(@FieldMap HashMap<String, String> params);

    /**
     * Sends the same request as getBaseUrlPage, a root GET with the BaseUrlName header; only the
     * method name differs.
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlHome(@Header("BaseUrlName") String baseUrlName);

    @POST("mpapi/api/mp/showlive/getSubscribeMedia")
    @FormUrlEncoded
    Call<SubscribeMediaListResponse> getSubscribedMedia(@FieldMap HashMap<String, String> params);

    /**
     * The memberapi prefix resolves against the same base URL as the mpapi calls, so for a given
     * Retrofit instance both prefixes go to one host.
     */
    @POST("memberapi/api/recharge/queryMyAccount")
    @FormUrlEncoded
    Call<QueryMyAccountResponse> queryMyAccount(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/whoIsLiving")
    @FormUrlEncoded
    Call<CommonResponse> whoIsLiving(@FieldMap HashMap<String, String> params);

    /**
     * sendPkGift and giveGift both return SendGiftResponse, so the gift reply is parsed the same
     * way whichever path sent it.
     */
    @POST("mpapi/api/mp/showlive/sendPkPresent")
    @FormUrlEncoded
    Call<SendGiftResponse> sendPkGift(@FieldMap HashMap<String, String> params);

    @POST("sceneapi/api/scene/live/giftRecordList20")
    @FormUrlEncoded
    Call<RewardGiftRankResponse> getRewardGiftRank(@FieldMap HashMap<String, String> params);

    /**
     * Not form-encoded: the RequestBody is sent as the whole POST body with its own content type.
     * The caller must build it, content type included, before calling, and Retrofit adds no fields
     * to it.
     */
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputFileResponse> uploadFile(@Body RequestBody file);

    /**
     * getMyLiveList, getMediaLiveList and getLiveList all parse into ALLiveListResponse. Retrofit
     * sends each path string verbatim, so it must match the server route character for character.
     */
    @POST("mpapi/api/mp/showlive/getMyShowLive")
    @FormUrlEncoded
    Call<ALLiveListResponse> getMyLiveList(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/getMediaShowLiveListe")
    @FormUrlEncoded
    Call<ALLiveListResponse> getMediaLiveList(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/getShowLiveList")
    @FormUrlEncoded
    Call<ALLiveListResponse> getLiveList(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    @FormUrlEncoded
    Call<CommentListResponse> getPlaybackComments(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/lm/createAvRoom")
    @FormUrlEncoded
    Call<CreateAVRoomResponse> createAvRoom(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/pkinto")
    @FormUrlEncoded
    Call<CommonResponse> joinPk(@FieldMap HashMap<String, String> params);

    /**
     * Identical to getBaseUrlPage and getBaseUrlHome in path, header and return type, so the three
     * produce the same request for the same header value.
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlRoot(@Header("BaseUrlName") String baseUrlName);

    @POST("mpapi/api/mp/showlive/pkClose")
    @FormUrlEncoded
    Call<CommonResponse> closePk(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/addCommentV2")
    @FormUrlEncoded
    Call<CommonResponse> addComment(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    @FormUrlEncoded
    Call<AlLiveDetailResponse> getLiveDetail(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/present/getContentPresentList")
    @FormUrlEncoded
    Call<GiftRecordResponse> getContentGiftRecords(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/lm/kickMember")
    @FormUrlEncoded
    Call<CommonResponse> kickMember(@FieldMap HashMap<String, String> params);

    /**
     * Like uploadFile, this posts a caller-built RequestBody unchanged, here under the
     * supervisionapi prefix. The parameter is named file, but any body type is accepted.
     */
    @POST("supervisionapi/api/supervision/tipOff/addTipOff")
    Call<CommonResponse> addTipOff(@Body RequestBody file);

    @POST("mpapi/api/mp/media/isSubscribe")
    @FormUrlEncoded
    Call<IsSubscribeResponse> isSubscribed(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/cancel")
    @FormUrlEncoded
    Call<CommonResponse> cancelLive(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/canLive")
    @FormUrlEncoded
    Call<CommonResponse> checkCanLive(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/shutUpUsers")
    @FormUrlEncoded
    Call<CommonResponse> muteUsers(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/confirm")
    @FormUrlEncoded
    Call<CommonResponse> confirmLive(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/deleteShowLive")
    @FormUrlEncoded
    Call<CommonResponse> deleteLive(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/liveShop/stopLive")
    @FormUrlEncoded
    Call<CommonResponse> stopShopLive(@FieldMap HashMap<String, String> params);

    @POST("memberapi/api/recharge/getRechargePreset")
    @FormUrlEncoded
    Call<RechargePresetResponse> getRechargePresets(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/getOnlineFans")
    @FormUrlEncoded
    Call<OnlineFansResponse> getOnlineFans(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/present/givePresent")
    @FormUrlEncoded
    Call<SendGiftResponse> giveGift(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/showlive/isInShutupList")
    @FormUrlEncoded
    Call<IsInShutupListResponse> isInMuteList(@FieldMap HashMap<String, String> params);

    /**
     * addSubscribe and delSubscribe are separate calls that both return only CommonResponse. This
     * interface keeps no subscription state, so the caller tracks which one applies.
     */
    @POST("mpapi/api/mp/showlive/addSubscribe")
    @FormUrlEncoded
    Call<CommonResponse> addSubscribe(@FieldMap HashMap<String, String> params);
}
