/*
 * Wraps the post, comment, topic, follow and profile endpoints of PostApiService as suspend calls
 * that each build a parameter map and return the service's response. Every method starts from
 * BaseParam, or BaseListParam(pageNum) when the result is paged. It then either writes extra keys
 * straight into that object's map or passes a separate map to ParamMerger.merge along with the
 * base params. Two calls also attach the logged-in user's ID from UserManager when one exists.
 * Besides the service instance there is no shared state, so calls need no particular order, and
 * any exception from the service reaches the caller unchanged.
 */
package app.api3

import android.text.TextUtils
import app.user.UserManager
import com.dravator.basic.common.base.BaseResponse
import viewmodel.SubmitCommentResponse
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.params.BaseParam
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
import network.HttpClientManager
import network.MultipartUtils
import api.PostApiService
import requestparams.ParamMerger

class PostRepository {

    /**
     * Built from the shared HttpClientManager when the repository is created; being a var, it can
     * be replaced with another PostApiService implementation after construction.
     */
    var apiService: PostApiService = HttpClientManager.getInstance().createService(PostApiService::class.java)

    // 获取用户帖子列表
    suspend fun getUserPostList(pageNum: Int, userId: String): PostListResponse {
        val params = BaseListParam(pageNum)
        val paramsMap = params.map
        // Removing the key and setting it again leaves userId holding the profile owner passed in,
        // whatever the base map held before.
        paramsMap.remove("userId")
        paramsMap["userId"] = userId
        // 添加 loginUserId 参数，传入当前登录用户 ID
        val currentUserId = UserManager.getInstance().getUserId()
        // loginUserId is sent only when the current ID is neither null nor empty; otherwise the
        // request goes out without that key.
        if (!currentUserId.isNullOrEmpty()) {
            paramsMap["loginUserId"] = currentUserId
        }
        return apiService.getUserPostList(paramsMap)
    }

    // 获取关注情况
    suspend fun getHaveAttention(): HaveAttentionResponse {
        val params = BaseParam()
        return apiService.getHaveAttention(params.map)
    }

    // 获取社区板块
    suspend fun getCommunityChannel(plateId: String): CommunityChannelBean {
        val params = BaseParam()
        val paramsMap = hashMapOf<String, Any>("plateId" to plateId)
        // Extra keys here are kept in their own map and combined with the base params by
        // ParamMerger, not written into params.map directly.
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getCommunityChannel(finalParams)
    }

    // 发布/编辑帖子
    suspend fun publishPost(
        id: String? = null,
        plateCode: String? = null,
        topicIds: String? = null,
        title: String? = null,
        content: String,
        address: String? = null,
        fileIds: String
    ): BaseResponse {
        val params = BaseParam()
        // Optional arguments are added only when non-null, so an empty string is still sent, while
        // null omits the key. content and fileIds are always present. Publish and edit share one
        // endpoint, and the only difference in the map is whether id is present.
        val paramsMap = hashMapOf<String, Any>().apply {
            id?.let { put("id", it) }
            plateCode?.let { put("plateCode", it) }
            topicIds?.let { put("topicIds", it) }
            title?.let { put("title", it) }
            address?.let { put("address", it) }
            put("content", content)
            put("fileIds", fileIds)
        }
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.publishPost(finalParams)
    }

    // 根据版块code和用户ID获取帖子列表
    suspend fun getPostListByCodeAndUser(pageNum: Int, code: String, userId: String): PostListResponse {
        val params = BaseListParam(pageNum)
        val paramsMap = params.map
        // As in getUserPostList, the base userId entry is cleared so the caller's userId is the
        // one sent alongside the plate code.
        paramsMap.remove("userId")
        paramsMap["code"] = code
        paramsMap["userId"] = userId
        return apiService.getPostListByCodeAndUser(paramsMap)
    }

    // 智能审核
    suspend fun smartAudit(content: String): TXSmartAuditResponse {
        val params = BaseParam()
        val paramsMap = hashMapOf<String, Any>("content" to content)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.smartAudit(finalParams)
    }

    // 文件上传
    suspend fun uploadFiles(files: List<String>, plateCode: String): UploadFileResponse {
        // Text fields (the base params plus plateCode) and the file paths under "files" are passed
        // to MultipartUtils as separate maps; the third argument is null in this call.
        val params = BaseParam().map
        params["plateCode"] = plateCode
        val multipartParams = MultipartUtils.createProgressBody(
            params,
            hashMapOf<String, Any>("files" to files),
            null
        )
        return apiService.uploadFiles(multipartParams)
    }

    // 评论
    suspend fun submitComment(
        content: String,
        contentId: String,
        pid: String,
        sensitiveLabel: String?,
        sensitiveList: String?
    ): SubmitCommentResponse {
        val params = BaseParam()
        val paramsMap = hashMapOf<String, Any>(
            "content" to content,
            "contentId" to contentId,
            "pid" to pid
        )
        // TextUtils.isEmpty is true for both null and "", so each optional field is omitted in
        // those cases and the following !! is reached only with a non-null value.
        if (!TextUtils.isEmpty(sensitiveLabel)) {
            paramsMap["sensitiveLabel"] = sensitiveLabel!!
        }
        if (!TextUtils.isEmpty(sensitiveList)) {
            paramsMap["sensitiveList"] = sensitiveList!!
        }
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.submitComment(finalParams)
    }

     // 收藏内容
    suspend fun collectPost(contentId: String): BaseResponse {
        // Written directly into the base map rather than merged; the request carries the base
        // params plus contentId.
        val params = BaseParam().map
        params["contentId"] = contentId
        return apiService.collectPost(params)
    }

    // 取消点赞
    suspend fun cancelLike(contentId: String): BaseResponse {
        val params = BaseParam()
        val paramsMap = hashMapOf<String, Any>("contentId" to contentId)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.cancelLike(finalParams)
    }

    // 关注话题
    suspend fun followTopic(topicId: String): BaseResponse {
        val params = BaseParam()
        val paramsMap = hashMapOf<String, Any>("topicId" to topicId)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.followTopic(finalParams)
    }

    // 关注用户
    suspend fun followUser(targetUserId: String): BaseResponse {
        // Follow and unfollow of users both send only targetUserId on top of the base params; the
        // same shape is used at unfollowUser.
        val params = BaseParam().map
        params["targetUserId"] = targetUserId
        return apiService.followUser(params)
    }

    // 取消关注话题
    suspend fun unfollowTopic(topicId: String): BaseResponse {
        val params = BaseParam()
        val paramsMap = hashMapOf<String, Any>("topicId" to topicId)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.unfollowTopic(finalParams)
    }

    // 取消关注用户
    suspend fun unfollowUser(targetUserId: String): BaseResponse {
        val params = BaseParam().map
        params["targetUserId"] = targetUserId
        return apiService.unfollowUser(params)
    }

    // 评论点赞/取消点赞
    suspend fun commentLike(commentId: String, isLike: Boolean): BaseResponse {
        val params = BaseParam()
        val paramsMap = hashMapOf<String, Any>("commentId" to commentId)
        val finalParams = ParamMerger.merge(params, paramsMap)
        // isLike picks between two endpoints with identical parameters; for example,
        // commentLike("c1", false) calls cancelCommentLike with commentId "c1".
        return if (isLike) {
            apiService.likeComment(finalParams)
        } else {
            apiService.cancelCommentLike(finalParams)
        }
    }

    // 删除帖子
    suspend fun deletePost(contentId: String): BaseResponse {
        // The base params plus contentId are sent; the response is returned as is, without
        // checking its result here.
        val params = BaseParam().map
        params["contentId"] = contentId
        return apiService.deletePost(params)
    }

    // 举报内容
    suspend fun reportContent(contentId: String): BaseResponse {
        val params = BaseParam()
        val paramsMap = hashMapOf<String, Any>("contentId" to contentId)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.reportContent(finalParams)
    }

    // 设置是否展示
    suspend fun setShowStatus(isShow: Int): BaseResponse {
        val params = BaseParam().map
        // isShow is sent as its decimal string, so 1 becomes "1", whereas "type" in
        // getRecommendPosts stays an Int value.
        params["isShow"] = isShow.toString()
        return apiService.setShowStatus(params)
    }

    // 获取推荐帖子列表
    suspend fun getRecommendPosts(pageNum: Int): PostListResponse {
        val params = BaseListParam(pageNum)
        // type is fixed to 0 for this list, and the page number comes from BaseListParam.
        val paramsMap = hashMapOf<String, Any>("type" to 0)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getRecommendPosts(finalParams)
    }

    // 获取评论列表
    suspend fun getCommentList(pageNum: Int, contentId: String): CommentListResponse {
        val params = BaseListParam(pageNum)
        // Comments are paged by pageNum and scoped to one post through contentId.
        val paramsMap = hashMapOf<String, Any>(
            "contentId" to contentId
        )
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getCommentList(finalParams)
    }

    // 获取评论的子评论列表
    suspend fun getCommentReplies(id: String): CommentListResponse {
        val params = BaseParam()
        // Replies are fetched by the parent comment's id with BaseParam, so this request carries
        // no page number.
        val paramsMap = hashMapOf<String, Any>(
            "id" to id
        )
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getCommentReplies(finalParams)
    }

    // 获取话题下的帖子列表
    suspend fun getTopicPosts(pageNum: Int, topicId: String, type: Int): PostListResponse {
        val params = BaseListParam(pageNum)
        // Both topicId and the caller's type are merged; type is passed through unchanged as an
        // Int.
        val paramsMap = hashMapOf<String, Any>(
            "topicId" to topicId,
            "type" to type
        )
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getTopicPosts(finalParams)
    }

    // 获取关注推荐列表
    suspend fun getSubscribeRecommendList(pageNum: Int): SubscribeRecommendListResult {
        val params = BaseListParam(pageNum)
        // Only the paged base parameters are sent, with no extra filter keys; the same holds for
        // the topic, followed-user and followed-post lists below.
        return apiService.getSubscribeRecommendList(params.map)
    }

    // 获取话题列表
    suspend fun getTopicConvList(pageNum: Int): TopicConvListResponse {
        val params = BaseListParam(pageNum)
        return apiService.getTopicConvList(params.map)
    }

    // 获取我关注的人列表
    suspend fun getFollowUserList(pageNum: Int): FollowUserListResponse {
        val params = BaseListParam(pageNum)
        return apiService.getFollowUserList(params.map)
    }

    // 获取我关注的人的帖子列表
    suspend fun getFollowPostList(pageNum: Int): PostListResponse {
        val params = BaseListParam(pageNum)
        return apiService.getFollowPostList(params.map)
    }

    // 获取个人积分信息
    suspend fun getPersonalIntegral(): PersonalIntegralResponse {
        // Only the base parameters are sent, so the result depends on whatever identity those
        // params carry.
        val params = BaseParam().map
        return apiService.getPersonalIntegral(params)
    }

    // 根据版块code获取帖子列表
    suspend fun getPostListByCode(pageNum: Int, code: String): PostListResponse {
        val params = BaseListParam(pageNum)
        // Unlike getPostListByCodeAndUser, no userId is added or cleared here; only code is
        // merged.
        val paramsMap = hashMapOf<String, Any>("code" to code)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getPostListByCode(finalParams)
    }

    // 获取帖子详情
    suspend fun getPostDetail(contentId: String): PostDetailResponse {
        val params = BaseParam()
        // Detail lookup is keyed only by contentId on top of the base params.
        val paramsMap = hashMapOf<String, Any>("contentId" to contentId)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getPostDetail(finalParams)
    }

    // 获取推荐好友列表，每页 9 条
    suspend fun getRecommendFriends(pageNum: Int): RecommendFriendListResponse {
        val params = BaseListParam(pageNum)
        // Assigned before params.map is read, so the page size of 9 is in place when the map is
        // taken for the request.
        params.pageSize = 9
        return apiService.getRecommendFriends(params.map)
    }

    // 获取话题详情
    suspend fun getTopicDetail(topicId: String): TopicConvResponse {
        val params = BaseParam()
        // topicId is the only key added; the same pattern is used at getTopicConvListByPlate with
        // plateCode.
        val paramsMap = hashMapOf<String, Any>("topicId" to topicId)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getTopicDetail(finalParams)
    }

    // 获取版块topic列表
    suspend fun getTopicConvListByPlate(pageNum: Int, plateCode: String): TopicConvListResponse {
        val params = BaseListParam(pageNum)
        // Topics are paged by pageNum and limited to one plate through plateCode.
        val paramsMap = hashMapOf<String, Any>("plateCode" to plateCode)
        val finalParams = ParamMerger.merge(params, paramsMap)
        return apiService.getTopicConvListByPlate(finalParams)
    }

    // 获取用户信息页面
    suspend fun getUserPage(userId: String): UserPageResponse {
        // Builds on the base map directly: loginUserId is set first, and only when non-empty, then
        // userId is always set, even if the caller passes an empty string.
        val params = BaseParam().map
        // 添加 loginUserId 参数，传入当前用户 ID
        val currentUserId = UserManager.getInstance().getUserId()
        if (!currentUserId.isNullOrEmpty()) {
            params["loginUserId"] = currentUserId
        }
        params["userId"] = userId
        return apiService.getUserPage(params)
    }

}
