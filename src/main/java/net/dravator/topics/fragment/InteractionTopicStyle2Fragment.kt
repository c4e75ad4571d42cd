/*
 * The community circle's recommended posts in the second style (subscribe style other than 0):
 * PostListAdapter2 rows with the writer's follow button. Paging, taps and follows as in
 * TopicListFragment.
 */
package net.dravator.topics.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.strait.PostListResponse
import topic.adapter.PostListAdapter2
import topic.fragment.TopicListFragment

@Route(path = "/topics/InteractionTopicStyle2Fragment")
class InteractionTopicStyle2Fragment : TopicListFragment() {

    override val postAdapter = PostListAdapter2("InteractionTopicStyle2Fragment")

    override fun posts(page: Int): LiveData<ApiResult<PostListResponse>> = viewModel.requestFlow(showLoading = false) { getRecommendPosts(page) }.asLiveData()
}
