/*
 * The follow page of the bbs tab: people to follow (a grid of nine from FollowViewModel.getRankUser,
 * RecommendFriendAdapter) above the posts of the people the user follows
 * (getAttentionUserContentList, PostListAdapter2 rows). A tap on a person's follow button (after
 * the login check) follows or unfollows them, shows the new state and reloads the posts. Paging,
 * post taps and the rows' follow buttons as in TopicListFragment.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.ApiResult
import app.support.NavigationHelper
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.R
import topic.adapter.PostListAdapter2
import topic.adapter.RecommendFriendAdapter
import topic.fragment.TopicListFragment
import topics.viewmodel.FollowViewModel

@Route(path = "/topics/FollowFragment")
class FollowFragment : TopicListFragment() {

    override val postAdapter = PostListAdapter2("FollowFragment")
    private val friendAdapter = RecommendFriendAdapter()
    private val followViewModel by lazy { ViewModelProvider(this).get(FollowViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.sc_fragment_follow

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val friends = rootView.findViewById<RecyclerView>(R.id.sc_friends)
        friends.layoutManager = GridLayoutManager(context, 3)
        friends.adapter = friendAdapter
        friendAdapter.addChildClickViewIds(R.id.tv_attention)
        friendAdapter.setOnItemChildClickListener { _, _, position ->
            if (!UserManager.getInstance().hasUserId()) {
                NavigationHelper.navigate("/me/loginByPhone")
                return@setOnItemChildClickListener
            }
            val friend = friendAdapter.getItem(position)
            val follow = friend.isAttention != 1
            viewModel.followUser(friend.id, follow).observe(this) { result ->
                if (result is ApiResult.Success) {
                    friend.isAttention = if (follow) 1 else 0
                    friendAdapter.notifyItemChanged(position)
                    refreshLayout?.let { onRefresh(it) }
                }
            }
        }
        followViewModel.getRankUser(1).observe(this) { result ->
            if (result is ApiResult.Success) friendAdapter.setList(result.data.list)
        }
    }

    override fun posts(page: Int): LiveData<ApiResult<PostListResponse>> = followViewModel.getAttentionUserContentList(page)
}
