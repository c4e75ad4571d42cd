/*
 * Declares the community-circle endpoints: posts (lists by plate, topic, user and follow, detail,
 * publish, delete, audit, uploads), comments and replies with their likes, topics, following of
 * users and topics, recommendations, the user's page and points, liking and sharing a post.
 * Kotlin, because its callers in PostRepository and PostViewModel call it from coroutines: every
 * method is a suspend call that answers with the parsed reply and throws when the HTTP call fails.
 */
package api

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.model.response.user.TXSmartAuditResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import viewmodel.PostPraiseResponse
import viewmodel.SubmitCommentResponse

/**
 * Retrofit builds the implementation from these annotations. The paths have no leading slash, so
 * each one is resolved against the base URL's path rather than the host root.
 */
interface PostApiService {

    @FormUrlEncoded
    @POST("bbsapi/api/post/cancelCommentLike")
    suspend fun cancelCommentLike(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     * Posts to the same path as cancelPostLike below, but parses the reply as a BaseResponse
     * instead of a PostPraiseResponse.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/cancelLike")
    suspend fun cancelLike(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     * Like the other actions typed BaseResponse, this reply has no type of its own, so callers
     * read only what BaseResponse exposes.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/collectPost")
    suspend fun collectPost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     * Shares its path with deleteContent below; the two differ only in the type the reply is
     * parsed into.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/deletePost")
    suspend fun deletePost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     * Undone by unfollowTopic; followUser and unfollowUser form the same pair for users.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/followTopic")
    suspend fun followTopic(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/followUser")
    suspend fun followUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     * Top-level comments and their replies (getCommentReplies) share CommentListResponse, so one
     * list model serves both.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/getCommentList")
    suspend fun getCommentList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): CommentListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getCommentReplies")
    suspend fun getCommentReplies(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): CommentListResponse

    /**
     * The reply is parsed straight into CommunityChannelBean by the converter that the Retrofit
     * instance is configured with.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/getCommunityChannel")
    suspend fun getCommunityChannel(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): CommunityChannelBean

    /**
     * This is one of six calls typed PostListResponse, along with getPostListByCode,
     * getPostListByCodeAndUser, getRecommendPosts, getTopicPosts and getUserPostList, so one reply
     * model carries every post list.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/getFollowPostList")
    suspend fun getFollowPostList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getFollowUserList")
    suspend fun getFollowUserList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): FollowUserListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getHaveAttention")
    suspend fun getHaveAttention(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): HaveAttentionResponse

    /**
     * Its reply type, PersonalIntegralResponse, comes from the user response package rather than
     * the community one.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/getPersonalIntegral")
    suspend fun getPersonalIntegral(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PersonalIntegralResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getPostDetail")
    suspend fun getPostDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostDetailResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getPostListByCode")
    suspend fun getPostListByCode(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getPostListByCodeAndUser")
    suspend fun getPostListByCodeAndUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    /**
     * Friend recommendations and subscription recommendations (getSubscribeRecommendList) use
     * different reply types: RecommendFriendListResponse here and SubscribeRecommendListResult
     * there.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/getRecommendFriends")
    suspend fun getRecommendFriends(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): RecommendFriendListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getRecommendPosts")
    suspend fun getRecommendPosts(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getSubscribeRecommendList")
    suspend fun getSubscribeRecommendList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): SubscribeRecommendListResult

    /**
     * Topic lists, whether whole or by plate, share TopicConvListResponse; getTopicDetail below
     * returns a single TopicConvResponse.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/getTopicConvList")
    suspend fun getTopicConvList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): TopicConvListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getTopicConvListByPlate")
    suspend fun getTopicConvListByPlate(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): TopicConvListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getTopicDetail")
    suspend fun getTopicDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): TopicConvResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getTopicPosts")
    suspend fun getTopicPosts(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    /**
     * Returns the whole UserPageResponse, while that user's posts come separately from
     * getUserPostList as a PostListResponse.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/getUserPage")
    suspend fun getUserPage(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): UserPageResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/getUserPostList")
    suspend fun getUserPostList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    /**
     * Undone by cancelCommentLike. Both reply with BaseResponse, unlike the post-like pair, which
     * replies with PostPraiseResponse.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/likeComment")
    suspend fun likeComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/publishPost")
    suspend fun publishPost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/reportContent")
    suspend fun reportContent(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/setShowStatus")
    suspend fun setShowStatus(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     * The reply is a TXSmartAuditResponse, a type from the user response package.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/smartAudit")
    suspend fun smartAudit(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): TXSmartAuditResponse

    /**
     * Answers with SubmitCommentResponse, whose type lives in the viewmodel package, as
     * PostPraiseResponse does.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/post/submitComment")
    suspend fun submitComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): SubmitCommentResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/unfollowTopic")
    suspend fun unfollowTopic(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/post/unfollowUser")
    suspend fun unfollowUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @POST("bbsapi/api/post/uploadFiles")
    suspend fun uploadFiles(@Body body: RequestBody): UploadFileResponse

    /** Likes a post (contentId); object.success of the reply tells whether the like was taken. */
    @FormUrlEncoded
    @POST("bbsapi/api/post/likePost")
    suspend fun likePost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostPraiseResponse

    /** Takes the like of a post (contentId) back; same reply shape as likePost. */
    @FormUrlEncoded
    @POST("bbsapi/api/post/cancelLike")
    suspend fun cancelPostLike(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostPraiseResponse

    /** Deletes the user's own post (contentId, type); object.success tells whether it was deleted. */
    @FormUrlEncoded
    @POST("bbsapi/api/post/deletePost")
    suspend fun deleteContent(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostPraiseResponse

    /** Counts one share of a post (contentId). */
    @FormUrlEncoded
    @POST("bbsapi/api/post/addShareCount")
    suspend fun addShareCount(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse
}
