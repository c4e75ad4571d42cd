/*
 * Retrofit endpoints of the community circle (posts, comments, topics, follows, profiles), as
 * suspend calls for PostRepository. Every call posts its parameters as a form, except the file
 * upload, which sends a multipart body.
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

interface PostApiService {

    @FormUrlEncoded
    @POST("communityapi/api/post/getUserPostList")
    suspend fun getUserPostList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/api/attention/haveAttention")
    suspend fun getHaveAttention(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): HaveAttentionResponse

    @FormUrlEncoded
    @POST("communityapi/api/plate/getCommunityChannel")
    suspend fun getCommunityChannel(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): CommunityChannelBean

    @FormUrlEncoded
    @POST("communityapi/api/post/publish")
    suspend fun publishPost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/getPostListByCodeAndUser")
    suspend fun getPostListByCodeAndUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/api/audit/smartAudit")
    suspend fun smartAudit(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): TXSmartAuditResponse

    @POST("communityapi/api/file/uploadFiles")
    suspend fun uploadFiles(@Body body: RequestBody): UploadFileResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/comment/submit")
    suspend fun submitComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/collect")
    suspend fun collectPost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /** Likes a post; the reply tells in its object whether the like was taken. */
    @FormUrlEncoded
    @POST("communityapi/api/post/like")
    suspend fun likePost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostPraiseResponse

    /** Takes a like back; same reply as likePost. */
    @FormUrlEncoded
    @POST("communityapi/api/post/cancelLike")
    suspend fun cancelPostLike(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostPraiseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/addShareCount")
    suspend fun addShareCount(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/cancelLike")
    suspend fun cancelLike(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/topic/follow")
    suspend fun followTopic(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/user/follow")
    suspend fun followUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/topic/unfollow")
    suspend fun unfollowTopic(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/user/unfollow")
    suspend fun unfollowUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/comment/like")
    suspend fun likeComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/comment/cancelLike")
    suspend fun cancelCommentLike(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/delete")
    suspend fun deletePost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/report")
    suspend fun reportContent(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/user/setShowStatus")
    suspend fun setShowStatus(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/getRecommendPosts")
    suspend fun getRecommendPosts(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/comment/getCommentList")
    suspend fun getCommentList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): CommentListResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/comment/getCommentReplies")
    suspend fun getCommentReplies(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): CommentListResponse

    @FormUrlEncoded
    @POST("communityapi/api/topic/getTopicPosts")
    suspend fun getTopicPosts(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/api/subscribe/getRecommendList")
    suspend fun getSubscribeRecommendList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): SubscribeRecommendListResult

    @FormUrlEncoded
    @POST("communityapi/api/topic/getTopicConvList")
    suspend fun getTopicConvList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): TopicConvListResponse

    @FormUrlEncoded
    @POST("communityapi/api/user/getFollowUserList")
    suspend fun getFollowUserList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): FollowUserListResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/getFollowPostList")
    suspend fun getFollowPostList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("integralapi/api/integral/user/query")
    suspend fun getPersonalIntegral(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PersonalIntegralResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/getPostListByCode")
    suspend fun getPostListByCode(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostListResponse

    @FormUrlEncoded
    @POST("communityapi/api/post/getPostDetail")
    suspend fun getPostDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PostDetailResponse

    @FormUrlEncoded
    @POST("communityapi/api/user/getRecommendFriends")
    suspend fun getRecommendFriends(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): RecommendFriendListResponse

    @FormUrlEncoded
    @POST("communityapi/api/topic/getTopicDetail")
    suspend fun getTopicDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): TopicConvResponse

    @FormUrlEncoded
    @POST("communityapi/api/topic/getTopicConvListByPlate")
    suspend fun getTopicConvListByPlate(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): TopicConvListResponse

    @FormUrlEncoded
    @POST("communityapi/api/user/getUserPage")
    suspend fun getUserPage(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): UserPageResponse
}
