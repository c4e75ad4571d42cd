/*
 * Reply to liking a post, taking the like back or deleting it (PostApiService.likePost /
 * cancelPostLike / deleteContent): object.success tells whether the server took the change.
 */
package viewmodel

import com.dravator.basic.common.base.BaseResponse

class PostPraiseResponse : BaseResponse() {
    var `object`: PraiseResult? = null

    class PraiseResult {
        var success: Boolean = false
    }
}
