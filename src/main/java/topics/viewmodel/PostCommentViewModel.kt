/*
 * Wraps comment reads (replies, paged lists), posting, praise toggling and text audit in the
 * inherited requestFlow or requestDataFlow, and each call returns a new LiveData via
 * asLiveData.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import app.api3.StraitCircleViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.user.TXSmartAuditResponse
import viewmodel.SubmitCommentResponse

class PostCommentViewModel : StraitCircleViewModel() {

    /**
     * Replies and audit go through state, not this view model's own fetch methods.
     */
    fun getCommentReply(id: String): LiveData<ApiResult<CommentListResponse>> =
        requestFlow { state.getCommentReplies(id) }.asLiveData()

    fun requestCommentList(page: Int, contentId: String): LiveData<ApiResult<CommentListResponse>> =
        requestFlow {
            getCommentList(page, contentId)
        }.asLiveData()

    /**
     * replyId and atUserId may be null and are forwarded unchanged to postComment.
     */
    fun addContentComment(
        content: String,
        contentId: String,
        pid: String,
        replyId: String?,
        atUserId: String?
    ): LiveData<ApiResult<SubmitCommentResponse>> =
        requestFlow {
            submitComment(content, contentId, pid, replyId, atUserId)
        }.asLiveData()

    /**
     * praise goes to both requestDataFlow and commentLike, and the LiveData carries a
     * Boolean, not a response body.
     */
    fun commentAddOrCancelPraise(commentId: String, praise: Boolean): LiveData<ApiResult<Boolean>> =
        requestDataFlow(data = praise) {
            commentLike(commentId, praise)
        }.asLiveData()

    fun smartAudit(content: String): LiveData<ApiResult<TXSmartAuditResponse>> =
        requestFlow { state.smartAudit(content) }.asLiveData()
}
