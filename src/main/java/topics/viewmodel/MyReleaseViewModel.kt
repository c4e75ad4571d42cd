/*
 * Wraps the user's own paged post list and a channel lookup by plateId in the inherited
 * requestFlow, converting each with asLiveData into a new LiveData per call.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostListResponse

class MyReleaseViewModel : StraitCircleViewModel() {
    /**
     * page is forwarded unchanged; paging rules belong to fetchMyContentList.
     */
    fun getMyContentList(page: Int): LiveData<ApiResult<PostListResponse>> =
        requestFlow { fetchMyContentList(page) }.asLiveData()

    fun requestCommunityChannelList(
        plateId: String
    ): LiveData<ApiResult<CommunityChannelBean>> =
        requestFlow { getCommunityChannel(plateId) }.asLiveData()
}
