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
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.params.BaseParam
import entity.Attention
import requestparams.ParamMerger
import utils.AppContext

class PostViewModel : StraitCircleViewModel() {

    fun getPostDetail(contentId: String): LiveData<ApiResult<PostDetailResponse>> =
        requestFlow { this.getPostDetail(contentId) }.asLiveData()

    /**
     * follow true follows the user, false unfollows. A change the server took is kept in the local
     * attention table (type 1), which the follow buttons read.
     */
    fun followUser(targetUserId: String?, follow: Boolean): LiveData<ApiResult<BaseResponse>> =
        requestFlow {
            val response = if (follow) this.followUser(targetUserId ?: "") else this.unfollowUser(targetUserId ?: "")
            val attentionDao = AppDataBase.getInstance(AppContext.getContext()).attentionDao
            if (response.isSuccess) Attention(1, targetUserId ?: "").let { if (follow) attentionDao.insert(it) else attentionDao.delete(it) }
            response
        }.asLiveData()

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
