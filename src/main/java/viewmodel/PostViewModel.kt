/*
 * Requests of a community post's detail page: the post itself, following its author, liking it
 * and counting a share. Each call returns a new LiveData that runs the request once observed
 * (loading, then the reply or the error), through the inherited requestFlow.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.params.BaseParam
import requestparams.ParamMerger

class PostViewModel : StraitCircleViewModel() {

    fun getPostDetail(contentId: String): LiveData<ApiResult<PostDetailResponse>> =
        requestFlow { this.getPostDetail(contentId) }.asLiveData()

    /** follow true follows the user, false unfollows. */
    fun followUser(targetUserId: String?, follow: Boolean): LiveData<ApiResult<BaseResponse>> =
        requestFlow { if (follow) this.followUser(targetUserId ?: "") else this.unfollowUser(targetUserId ?: "") }.asLiveData()

    /** add true likes the post, false takes the like back. */
    fun praisePost(contentId: String, add: Boolean): LiveData<ApiResult<PostPraiseResponse>> =
        requestFlow {
            val params = ParamMerger.merge(BaseParam(), hashMapOf<String, Any>("contentId" to contentId))
            if (add) this.apiService.likePost(params) else this.apiService.cancelPostLike(params)
        }.asLiveData()

    fun addShareCount(contentId: String): LiveData<ApiResult<BaseResponse>> =
        requestFlow {
            val params = ParamMerger.merge(BaseParam(), hashMapOf<String, Any>("contentId" to contentId))
            this.apiService.addShareCount(params)
        }.asLiveData()
}
