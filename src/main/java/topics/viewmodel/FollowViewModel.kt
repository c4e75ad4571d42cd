/*
 * Wraps a fetch call for followed users' content, ranked users and a follow-state check in the
 * inherited requestFlow. asLiveData then turns it into a new LiveData on every call, and the
 * request runs once that LiveData is observed.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse

class FollowViewModel : StraitCircleViewModel() {
    fun getAttentionUserContentList(page: Int): LiveData<ApiResult<PostListResponse>> =
        requestFlow { getFollowPostList(page) }.asLiveData()

    fun getRankUser(page: Int): LiveData<ApiResult<RecommendFriendListResponse>> =
        requestFlow { getRecommendFriends(page) }.asLiveData()

    /**
     * Only this call passes sticky = false to requestFlow; the other two keep its default.
     */
    fun isHaveAttention(): LiveData<ApiResult<HaveAttentionResponse>> =
        requestFlow(showLoading = false) { getHaveAttention() }.asLiveData()
}
