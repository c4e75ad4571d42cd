/*
 * Declares Retrofit endpoints under two path prefixes: communityapi for communities, groups and
 * subscriptions, and bbsapi for plate content, comments and praise. All methods except
 * savePlateContent post url-encoded form fields from the caller's map and return an unexecuted
 * Call parsed into the named type. savePlateContent sends a body the caller has built. Subscribe
 * and unsubscribe, and addPraise and deletePraise, are paired calls that the caller issues
 * separately, and nothing here tracks which one applies.
 */
package app.api2;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommunityApi {
    @POST("communityapi/api/community/attention/info")
    @FormUrlEncoded
    Call<SpecifyStreetResponse> getAttentionStreet(@FieldMap HashMap<String, String> params);

    @POST("bbsapi/api/content/getBbsContentList")
    @FormUrlEncoded
    Call<CommunityListBean> getPlateContentList(@FieldMap HashMap<String, String> params);

    @POST("bbsapi/api/content/getContentDetail")
    @FormUrlEncoded
    Call<CommunityDetailResponse> getContentDetail(@FieldMap HashMap<String, String> params);

    @POST("communityapi/api/community/getSubscribeCommunityList")
    @FormUrlEncoded
    Call<StreetListResponse> getSubscribedCommunities(@FieldMap HashMap<String, String> params);

    @POST("bbsapi/api/contentComment/addContentComment")
    @FormUrlEncoded
    Call<CommonResponse> addContentComment(@FieldMap HashMap<String, String> params);

    @POST("communityapi/api/community/delSubscribeCommunity")
    @FormUrlEncoded
    Call<CommonResponse> unsubscribeCommunity(@FieldMap HashMap<String, String> params);

    /**
     * getChildPlates and getChildPlatesByCode use different paths but share CommunityChannelBean.
     * The interface does not constrain the map's keys, so the caller must supply the fields that
     * each path expects.
     */
    @POST("bbsapi/api/bbsPlate/getChildPlateList")
    @FormUrlEncoded
    Call<CommunityChannelBean> getChildPlates(@FieldMap HashMap<String, String> params);

    @POST("bbsapi/api/content/getSamePlateCodeContentList")
    @FormUrlEncoded
    Call<CommunityListBean> getSamePlateContents(@FieldMap HashMap<String, String> params);

    @POST("bbsapi/api/bbsPlate/getChildPlateListByCode")
    @FormUrlEncoded
    Call<CommunityChannelBean> getChildPlatesByCode(@FieldMap HashMap<String, String> params);

    @POST("communityapi/api/community/addSubscribeCommunity")
    @FormUrlEncoded
    Call<CommonResponse> subscribeCommunity(@FieldMap HashMap<String, String> params);

    @POST("bbsapi/api/contentComment/getContentCommentList")
    @FormUrlEncoded
    Call<NeighborDetailedBean> getContentComments(@FieldMap HashMap<String, String> params);

    @POST("communityapi/api/communityGroup/getCommunityGroupList")
    @FormUrlEncoded
    Call<StreetGroupListResponse> getCommunityGroups(@FieldMap HashMap<String, String> params);

    /**
     * addPraise and deletePraise parse into NeighborDetailedBean, the same type as
     * getContentComments. One parser therefore handles the reply of the comment list and of either
     * praise call.
     */
    @POST("bbsapi/api/contentComment/addPraise")
    @FormUrlEncoded
    Call<NeighborDetailedBean> addPraise(@FieldMap HashMap<String, String> params);

    @POST("communityapi/api/communityGroup/getCommunityListByGroupId")
    @FormUrlEncoded
    Call<StreetListResponse> getCommunitiesByGroup(@FieldMap HashMap<String, String> params);

    @POST("bbsapi/api/contentComment/delPraise")
    @FormUrlEncoded
    Call<NeighborDetailedBean> deletePraise(@FieldMap HashMap<String, String> params);

    /**
     * There is no FormUrlEncoded here, so the RequestBody is sent unchanged with its own content
     * type. The caller builds both the body and its content type, and Retrofit adds nothing.
     */
    @POST("bbsapi/api/content/savePlateContent")
    Call<CommonResponse> savePlateContent(@Body RequestBody body);
}
