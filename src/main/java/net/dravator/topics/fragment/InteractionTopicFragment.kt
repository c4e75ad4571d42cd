/*
 * The community circle's first style (subscribe style 0; also the bbs page of LightHouseActivity):
 * a row of topics (TopicGridAdapter, from getTopicConvList) above the recommended posts in
 * PostListAdapter rows. A topic tap opens the topic's posts (PlateDetailActivity); paging and post
 * taps as in TopicListFragment.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.ApiResult
import app.api3.ResultState
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.activity.PlateDetailActivity
import topic.adapter.TopicGridAdapter
import topic.fragment.TopicListFragment

@Route(path = "/topics/InteractionTopicFragment")
class InteractionTopicFragment : TopicListFragment() {

    private val topicAdapter = TopicGridAdapter()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val topics = RecyclerView(requireContext())
        topics.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        topics.adapter = topicAdapter
        topicAdapter.setOnItemClickListener { _, _, position -> PlateDetailActivity.openTopic(topicAdapter.getItem(position)) }
        postAdapter.addHeaderView(topics)
        viewModel.requestFlow(showLoading = false) { getTopicConvList(1) }.asLiveData().observe(this) { result ->
            if (result is ResultState.Success) topicAdapter.setList(result.data.list)
        }
    }

    override fun posts(page: Int): LiveData<ApiResult<PostListResponse>> =
        viewModel.requestFlow(showLoading = false) { getRecommendPosts(page) }.asLiveData()
}
