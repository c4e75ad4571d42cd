/*
 * Reply to posting a comment on a community post (PostApiService.submitComment): object is the
 * comment as stored, whose checkStatus 0 means it waits for review before it is shown.
 */
package viewmodel

import com.dravator.basic.common.base.BaseResponse

class SubmitCommentResponse : BaseResponse() {
    var `object`: CommentResult? = null

    class CommentResult {
        var checkStatus: Int = 0
    }
}
